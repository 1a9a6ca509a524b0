/*
 * Binds each part of a game list row to the fields of its row holder. Each view is looked up by
 * resource id in the source, then cast to the field's type. The text passed with each lookup names
 * the field being filled, so a missing or wrongly typed view is reported against that field. reset
 * clears the same seven fields.
 */
package com.dortalio.psplusnotificator.ui.game_list;

import android.view.View;

import butterknife.ButterKnife;

import com.dortalio.psplusnotificator.R;

public class GameListRvAdapter$ViewHolder$$ViewInjector<T extends GameListRvAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each find-then-cast pair fills one independent field, so the order of the pairs does not
   * change the result.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.row_ly_game, "field 'lyRow'");
    target.lyRow = finder.castView(view, R.id.row_ly_game, "field 'lyRow'");
    view = finder.findRequiredView(source, R.id.gameTitleTextView, "field 'title'");
    target.title = finder.castView(view, R.id.gameTitleTextView, "field 'title'");
    view = finder.findRequiredView(source, R.id.gameDateTextView, "field 'date'");
    target.date = finder.castView(view, R.id.gameDateTextView, "field 'date'");
    view = finder.findRequiredView(source, R.id.gamePlatformTextView, "field 'platform'");
    target.platform = finder.castView(view, R.id.gamePlatformTextView, "field 'platform'");
    view = finder.findRequiredView(source, R.id.gameScoreTextView, "field 'score'");
    target.score = finder.castView(view, R.id.gameScoreTextView, "field 'score'");
    view = finder.findRequiredView(source, R.id.gameGenreTextView, "field 'genre'");
    target.genre = finder.castView(view, R.id.gameGenreTextView, "field 'genre'");
    view = finder.findRequiredView(source, R.id.gameArtImageView, "field 'image'");
    target.image = finder.castView(view, R.id.gameArtImageView, "field 'image'");
  }

  /**
   * Nulls every field that inject set, so the holder stops referencing its views.
   */
  @Override public void reset(T target) {
    target.lyRow = null;
    target.title = null;
    target.date = null;
    target.platform = null;
    target.score = null;
    target.genre = null;
    target.image = null;
  }
}
