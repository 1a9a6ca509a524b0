/*
 * Binds the views of the game detail layout to the matching fields of a GameDetailActivity and
 * later clears them. inject looks up each view by resource id in the given source, casts it to the
 * field's type and assigns it. reset sets the same twenty fields back to null. inject can only run
 * once the layout is in place, because every lookup is required. reset mirrors inject field for
 * field, so a field added to one needs adding to the other.
 */
package com.dortalio.psplusnotificator.ui.game_detail;

import android.support.v7.widget.CardView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dortalio.psplusnotificator.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

/**
 * Generic over T, so it also serves subclasses of GameDetailActivity. It writes the fields
 * directly, which works because they are package-private and this class is in their package.
 */
public class GameDetailActivity$$ViewInjector<T extends com.dortalio.psplusnotificator.ui.game_detail.GameDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * source is what the finder searches, such as the activity itself, and the local view is reused
   * for each lookup. When an id is absent, findRequiredView throws an error naming the field from
   * its last argument. That stops injection at that point, with earlier fields already set and
   * later ones left untouched.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gameTitleTextView, "field 'mTitle'");
    // castView casts to the type of the field being assigned, here TextView. A view of another
    // type under this id fails with the same field text in its message.
    target.mTitle = finder.castView(view, R.id.gameTitleTextView, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.gameArtImageView, "field 'mIvImage'");
    target.mIvImage = finder.castView(view, R.id.gameArtImageView, "field 'mIvImage'");
    view = finder.findRequiredView(source, R.id.table_tv_region, "field 'mTvRegion'");
    target.mTvRegion = finder.castView(view, R.id.table_tv_region, "field 'mTvRegion'");
    view = finder.findRequiredView(source, R.id.table_tv_date_in, "field 'mTvDateIn'");
    target.mTvDateIn = finder.castView(view, R.id.table_tv_date_in, "field 'mTvDateIn'");
    view = finder.findRequiredView(source, R.id.table_tv_date_out, "field 'mTvDateOut'");
    target.mTvDateOut = finder.castView(view, R.id.table_tv_date_out, "field 'mTvDateOut'");
    view = finder.findRequiredView(source, R.id.table_tv_platform, "field 'mTvPlatform'");
    target.mTvPlatform = finder.castView(view, R.id.table_tv_platform, "field 'mTvPlatform'");
    view = finder.findRequiredView(source, R.id.table_tv_genre, "field 'mTvGenre'");
    target.mTvGenre = finder.castView(view, R.id.table_tv_genre, "field 'mTvGenre'");
    view = finder.findRequiredView(source, R.id.table_tv_developer, "field 'mTvDeveloper'");
    target.mTvDeveloper = finder.castView(view, R.id.table_tv_developer, "field 'mTvDeveloper'");
    view = finder.findRequiredView(source, R.id.table_tr_score, "field 'mTrScore'");
    target.mTrScore = finder.castView(view, R.id.table_tr_score, "field 'mTrScore'");
    view = finder.findRequiredView(source, R.id.table_tv_score, "field 'mTvScore'");
    target.mTvScore = finder.castView(view, R.id.table_tv_score, "field 'mTvScore'");
    view = finder.findRequiredView(source, R.id.table_tr_game_size, "field 'mTrSize'");
    target.mTrSize = finder.castView(view, R.id.table_tr_game_size, "field 'mTrSize'");
    view = finder.findRequiredView(source, R.id.table_tv_game_size, "field 'mTvSize'");
    target.mTvSize = finder.castView(view, R.id.table_tv_game_size, "field 'mTvSize'");
    view = finder.findRequiredView(source, R.id.gameCvDescription, "field 'mCvDescription'");
    target.mCvDescription = finder.castView(view, R.id.gameCvDescription, "field 'mCvDescription'");
    view = finder.findRequiredView(source, R.id.gameDetailWebView, "field 'mWVDescription'");
    target.mWVDescription = finder.castView(view, R.id.gameDetailWebView, "field 'mWVDescription'");
    view = finder.findRequiredView(source, R.id.fab_shadowView, "field 'mFabShadowView'");
    // There is no cast here because mFabShadowView is declared as a plain View, so any view type
    // under this id fits.
    target.mFabShadowView = view;
    view = finder.findRequiredView(source, R.id.fab_menu, "field 'mFabMenu'");
    target.mFabMenu = finder.castView(view, R.id.fab_menu, "field 'mFabMenu'");
    view = finder.findRequiredView(source, R.id.fab_play_trailer, "field 'mFabTrailer'");
    target.mFabTrailer = finder.castView(view, R.id.fab_play_trailer, "field 'mFabTrailer'");
    view = finder.findRequiredView(source, R.id.fab_store, "field 'mFabStore'");
    target.mFabStore = finder.castView(view, R.id.fab_store, "field 'mFabStore'");
    view = finder.findRequiredView(source, R.id.fab_metacritic, "field 'mFabMetacritic'");
    target.mFabMetacritic = finder.castView(view, R.id.fab_metacritic, "field 'mFabMetacritic'");
    view = finder.findRequiredView(source, R.id.fab_share, "field 'mFabShare'");
    target.mFabShare = finder.castView(view, R.id.fab_share, "field 'mFabShare'");
  }

  /**
   * Drops every reference that inject set, so the activity holds no views afterwards. It only
   * assigns null and leaves listeners and view state as they are.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mIvImage = null;
    target.mTvRegion = null;
    target.mTvDateIn = null;
    target.mTvDateOut = null;
    target.mTvPlatform = null;
    target.mTvGenre = null;
    target.mTvDeveloper = null;
    target.mTrScore = null;
    target.mTvScore = null;
    target.mTrSize = null;
    target.mTvSize = null;
    target.mCvDescription = null;
    target.mWVDescription = null;
    target.mFabShadowView = null;
    target.mFabMenu = null;
    target.mFabTrailer = null;
    target.mFabStore = null;
    target.mFabMetacritic = null;
    target.mFabShare = null;
  }
}
