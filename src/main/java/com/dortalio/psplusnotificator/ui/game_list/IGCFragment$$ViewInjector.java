/*
 * Binds the fragment's RecyclerView field to the view with id rv_game_list, casting it to the
 * field's type, and sets that field back to null on reset.
 */
package com.dortalio.psplusnotificator.ui.game_list;

import android.view.View;

import butterknife.ButterKnife;

import com.dortalio.psplusnotificator.R;

public class IGCFragment$$ViewInjector<T extends IGCFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_game_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_game_list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
  }
}
