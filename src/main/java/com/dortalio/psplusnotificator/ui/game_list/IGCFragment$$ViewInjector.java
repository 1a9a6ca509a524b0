package com.dortalio.psplusnotificator.ui.game_list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dortalio.psplusnotificator.R;

/**
 * Binds the RecyclerView field after the fragment layout is inflated.
 */
public class IGCFragment$$ViewInjector<T extends IGCFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rv_game_list must exist in fr_game_list, or the lookup fails.
    view = (View) finder.findRequiredView(source, R.id.rv_game_list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_game_list, "field 'mRecyclerView'");
  }

  /**
   * Drops the view reference held by the fragment.
   */
  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
