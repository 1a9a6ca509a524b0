/*
 * Shows one Game passed in the launching intent: a toolbar and status bar tinted by platform
 * colour, a title, a cover image, a table of details and an HTML description. Rows and cards whose
 * data is missing are hidden. onCreate binds the views and reads the game, then runs toolbar
 * setup, UI fill and click wiring in that order, and all three read the shared mGame field. A
 * floating action menu opens a YouTube search, a store page, the Metacritic page or a plain-text
 * share. When both store URLs exist, a region dialog calls back into onRegionChoseListener to pick
 * one.
 */
package com.dortalio.psplusnotificator.ui.game_detail;

import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dortalio.psplusnotificator.R;
import com.dortalio.psplusnotificator.model.Game;
import com.dortalio.psplusnotificator.ui.base.BaseActivity;
import com.dortalio.psplusnotificator.ui.game_list.IGCFragment;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class GameDetailActivity extends BaseActivity implements SelectRegionDialogFragment.OnRegionChoseListener {
    // ATTRIBUTES
    // Object
    private Game mGame;
    // UI
    @InjectView(R.id.gameTitleTextView) TextView mTitle;
    @InjectView(R.id.gameArtImageView) ImageView mIvImage;
    // Card table
    @InjectView(R.id.table_tv_region) TextView mTvRegion;
    @InjectView(R.id.table_tv_date_in) TextView mTvDateIn;
    @InjectView(R.id.table_tv_date_out) TextView mTvDateOut;
    @InjectView(R.id.table_tv_platform) TextView mTvPlatform;
    @InjectView(R.id.table_tv_genre) TextView mTvGenre;
    @InjectView(R.id.table_tv_developer) TextView mTvDeveloper;
    // Possibly 'gone' fields
    @InjectView(R.id.table_tr_score) TableRow mTrScore;
    @InjectView(R.id.table_tv_score) TextView mTvScore;
    // Possibly 'gone' fields
    @InjectView(R.id.table_tr_game_size) TableRow mTrSize;
    @InjectView(R.id.table_tv_game_size) TextView mTvSize;
    // Possibly 'gone' card
    @InjectView(R.id.gameCvDescription) CardView mCvDescription;
    // WebView that renders the description as html
    @InjectView(R.id.gameDetailWebView) WebView mWVDescription;

    // FAB Menu
    @InjectView(R.id.fab_shadowView) View mFabShadowView;
    @InjectView(R.id.fab_menu) FloatingActionsMenu mFabMenu;
    @InjectView(R.id.fab_play_trailer) FloatingActionButton mFabTrailer;
    @InjectView(R.id.fab_store) FloatingActionButton mFabStore;
    @InjectView(R.id.fab_metacritic) FloatingActionButton mFabMetacritic;
    @InjectView(R.id.fab_share) FloatingActionButton mFabShare;

    // LIFECYCLE
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before initUI and handleClicks, since they touch the bound views. It
        // runs after super.onCreate, which is where BaseActivity sets the layout from
        // initLayoutResource.
        ButterKnife.inject(this);

        // Every later step reads mGame, so the activity needs a Game under EXTRA_GAME. Without
        // that extra, mGame is null and the first use throws.
        mGame = (Game) getIntent().getSerializableExtra(IGCFragment.EXTRA_GAME);

        initToolbar();
        initUI();
        handleClicks();
    }

    @Override
    protected int initLayoutResource() {
        // ac_game_detail must contain every id the injector requires, or ButterKnife.inject in
        // onCreate throws.
        return R.layout.ac_game_detail;
    }

    // METHODS
    private void initToolbar(){
        // Modify the color of system bar depends of the api version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, hence the guard. Older devices keep the
            // theme's status bar colour.
            getWindow().setStatusBarColor(mGame.getPlatformColorDark());
        }
        // Paint the Toolbar with the platform color and set the game title
        if (getSupportActionBar() != null){
            // getSupportActionBar returns null when the activity has no support action bar, and
            // then both calls are skipped.
            getSupportActionBar().setTitle(mGame.getName());
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(mGame.getPlatformColor()));
        }
    }

    /**
     * Called once from onCreate after injection. It only sets contents or hides views and never
     * makes one visible again, so a row hidden for one game would stay hidden if this ran again.
     */
    public void initUI() {
        mTitle.setText(mGame.getName());
        // Load the image
        Glide.with(this)
                .load(mGame.getImage())
                .placeholder(R.drawable.no_image)
                .into(mIvImage);
        // Fill the table
        mTvRegion.setText(mGame.getRegionFull());
        mTvDateIn.setText(mGame.getMonthDateStart());
        mTvDateOut.setText(mGame.getMonthDateEnd());
        mTvGenre.setText(mGame.getGenre());
        mTvDeveloper.setText(mGame.getDeveloper());
        mTvPlatform.setText(mGame.getPlatformTag().toString());
        // Game size
        if (mGame.getGameSize() != null && !mGame.getGameSize().isEmpty()) {
            mTvSize.setText(mGame.getGameSize());
        }
        else {
            // A null or empty size hides the whole row, label included, rather than leaving a
            // blank value.
            mTrSize.setVisibility(View.GONE);
        }
        // Score
        if (mGame.getMetacriticScore() != null && !mGame.getMetacriticScore().equals("--")) {
            // "--" is treated like a missing score. For example, a score of "85" is shown as "85",
            // a space, then the score_text string.
            mTvScore.setText(mGame.getMetacriticScore() + " " + getString(R.string.score_text));
        }
        else {
            mTrScore.setVisibility(View.GONE);
        }
        // Description
        if (mGame.getDescription() != null && !mGame.getDescription().isEmpty()) {
            // Only a non-empty description builds the WebView content. Otherwise the whole card,
            // WebView included, is hidden and the WebView is never loaded.
            initWebView();
        }
        else {
            mCvDescription.setVisibility(View.GONE);
        }

        // Check if the FAB buttons has to be visible or no
        if (mGame.getMetacriticUrl() == null || mGame.getMetacriticUrl().isEmpty()){
            // Hiding the button when there is no URL means goToMetacritic is only reachable with a
            // non-empty URL.
            mFabMetacritic.setVisibility(View.GONE);
        }
        // The store button stays only if at least one regional URL is non-empty, which
        // storeSelection relies on when it falls through to NA.
        if ((mGame.getUrlStoreEU() == null || mGame.getUrlStoreEU().isEmpty()) &&
                (mGame.getUrlStoreNA() == null || mGame.getUrlStoreNA().isEmpty())){
            mFabStore.setVisibility(View.GONE);
        }
    }

    // Modify the webview
    private void initWebView() {
        // A transparent background lets the card behind show through the page.
        mWVDescription.setBackgroundColor(Color.TRANSPARENT);
        String descriptionBody = mGame.getDescription();
        // The description is inserted into the markup as it is, so any HTML tags in it are
        // rendered rather than shown as text.
        String webViewContent = "<html><head><meta charset=UTF-8></head>" +
                "<body style='font-family:sans-serif-light;'>" +
                "<p align='justify'>" + descriptionBody + "</p></body></html>";
        mWVDescription.setVerticalScrollBarEnabled(true);
        mWVDescription.setVerticalFadingEdgeEnabled(true);
        // The content is passed as plain UTF-8 text, not URL-encoded, so '#' and '%' in the
        // description are shown as they are and non-ASCII text is decoded as UTF-8.
        mWVDescription.loadDataWithBaseURL(null, webViewContent, "text/html", "UTF-8", null);
    }

    /**
     * Only attaches listeners. Each button's action runs later on tap and reads mGame at that
     * time.
     */
    private void handleClicks() {
        // Click to play the trailer
        mFabTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                playTrailer();
            }
        });

        mFabStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storeSelection();
            }
        });

        mFabMetacritic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMetacritic();
            }
        });

        mFabShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareContent();
            }
        });

        mFabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                // The shadow view is visible only while the menu is expanded and is hidden again
                // on collapse.
                mFabShadowView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                mFabShadowView.setVisibility(View.GONE);
            }
        });
    }

    private void playTrailer(){
        // Check if there is a youtube app installed and open up it with the game search
        try{
            // setPackage limits this search intent to the YouTube app. Without that app,
            // startActivity throws ActivityNotFoundException, which is caught and only logged, so
            // the user sees nothing.
            Intent intent = new Intent(Intent.ACTION_SEARCH);
            intent.setPackage("com.google.android.youtube");
            // "query" is the value of SearchManager.QUERY, the key that search activities read.
            intent.putExtra("query", mGame.getTrailerSearch());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }catch(ActivityNotFoundException e){
            Log.e("VIDEO_ERROR", "No Youtube found");
        }
    }

    private void goToStore(String url){
        // Opens the URL in whichever app handles ACTION_VIEW for it.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    private void goToMetacritic(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mGame.getMetacriticUrl()));
        startActivity(browserIntent);
    }

    private void shareContent() {
        // The intent is passed straight to startActivity, not wrapped in a chooser.
        startActivity(createShareIntent());
    }

    /**
     * When both regional URLs are set, a dialog decides. When only EU is set it opens EU, and in
     * every other case it opens NA. The NA branch is reached only when EU is empty, and the store
     * button is hidden when both are empty, so NA then holds a URL.
     */
    private void storeSelection(){
        // If is release on both store
        if ((mGame.getUrlStoreEU() != null && !mGame.getUrlStoreEU().isEmpty()) &&
                (mGame.getUrlStoreNA() != null && !mGame.getUrlStoreNA().isEmpty())) {
            DialogFragment selectRegionDialog = new SelectRegionDialogFragment();
            selectRegionDialog.show(getFragmentManager(), "region");
        } else if (mGame.getUrlStoreEU() != null && !mGame.getUrlStoreEU().isEmpty()) {
            // only EU
            goToStore(mGame.getUrlStoreEU());
        } else {
            // only NA
            goToStore(mGame.getUrlStoreNA());
        }
    }

    private Intent createShareIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareString());
        return shareIntent;
    }

    @Override
    public String shareString() {
        // Joins the game name and the share_text string with one space between them.
        return mGame.getName() + " " + getResources().getString(R.string.share_text);
    }

    @Override
    public void onRegionChoseListener(String region) {
        // Only the exact string "North America" selects the NA store. Any other region string,
        // including one cased differently, opens the EU store.
        if (region.equals("North America")){
            goToStore(mGame.getUrlStoreNA());
        }
        else {
            goToStore(mGame.getUrlStoreEU());
        }
    }
}
