/*
 * Runs the app end to end under Robolectric on a JSON database file. Before each test a file is
 * written into a temporary folder and the firebase.database system property set to its path, which
 * FirebaseDatabase.getReference reads; after each test the property is cleared. The helpers stack:
 * start builds MainActivity and runs the main looper so the posted database read reaches the list,
 * list lays out the RecyclerView so rows exist, tapRow clicks a row and returns the Intent it
 * started, and detail launches GameDetailActivity with that Intent. Shadows record started
 * Intents, toasts and dialogs for the assertions.
 */
package com.dortalio.psplusnotificator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dortalio.psplusnotificator.model.Game;
import com.dortalio.psplusnotificator.ui.game_detail.GameDetailActivity;
import com.dortalio.psplusnotificator.ui.main_tabs.MainActivity;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

/**
 * The app's jobs, from MainActivity through the Firebase stand-in to the detail screen, on a
 * database file written by each test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Dated relative to today so results do not depend on the run date: two days back must show as
     * a new row and thirty days back as an old one.
     */
    private static final String NEW = LocalDate.now().minusDays(2).toString();
    private static final String OLD = LocalDate.now().minusDays(30).toString();
    /**
     * Three games keyed "1" to "3"; sorted newest first and then by name they show as New Game,
     * Bare Game, Old Game, the positions that tapRow and detail use. Bare Game has "--" for its
     * score and none of the optional keys.
     */
    private static final String GAMES = "{\"gameCollection\": {"
            + "\"1\": " + game("Old Game", OLD, "VITA", "\"metacriticScore\": \"45\", \"urlStoreEU\": \"https://eu/old\"")
            + ", \"2\": " + game("Bare Game", OLD, "PS3", "\"metacriticScore\": \"--\"")
            + ", \"3\": " + game("New Game", NEW, "PS4", "\"metacriticScore\": \"82\", \"gameSize\": \"12 GB\","
            + " \"description\": \"Fast <b>cars</b>, #1 at 100%\", \"metacriticUrl\": \"https://mc/new\","
            + " \"urlStoreEU\": \"https://eu/new\", \"urlStoreNA\": \"https://na/new\"")
            + "}}";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Every game gets region EU, end 2099-01-01 and an unknownKey that Game has no property for,
     * so the mapping must ignore unknown keys; more is pasted in raw and must be comma-separated
     * JSON members.
     */
    private static String game(String name, String start, String platform, String more) {
        return "{\"name\": \"" + name + "\", \"region\": \"EU\", \"platform\": \"" + platform
                + "\", \"dateStart\": \"" + start + "\", \"dateEnd\": \"2099-01-01\", \"genre\": \"Racing\","
                + " \"developer\": \"Dev\", \"unknownKey\": 1, " + more + "}";
    }

    @Before
    public void useDatabase() throws Exception {
        database(GAMES);
    }

    @After
    public void dropDatabase() {
        // Puts other test classes, such as StartTest, back on the default database file.
        System.clearProperty("firebase.database");
    }

    private void database(String json) throws Exception {
        File file = new File(folder.getRoot(), "database.json");
        // Overwrites any earlier file, so a test can call database again to change what later
        // reads see.
        Files.writeString(file.toPath(), json);
        System.setProperty("firebase.database", file.getPath());
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-looper messages, among them the database read posted by
        // DatabaseReference, so the list is filled when start returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_game_list);
        // A RecyclerView makes its rows only during layout, so a fixed 480 by 1600 pixel pass is
        // forced; getChildAt then returns rows by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Intent tapRow(int position) {
        MainActivity activity = start();
        // The click goes to the row_ly_game view inside the row; getNextStartedActivity gives null
        // if nothing was started.
        list(activity).getChildAt(position).findViewById(R.id.row_ly_game).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the detail screen of the row at that position: 0 New Game, 1 Bare Game, 2 Old Game. */
    private static GameDetailActivity detail(int position) {
        return Robolectric.buildActivity(GameDetailActivity.class, tapRow(position)).setup().get();
    }

    private static Intent click(GameDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets anything the click posted, such as a dialog, happen before the started Intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listShowsGamesInOrderOnNewAndOldRows() {
        RecyclerView list = list(start());
        View newRow = list.getChildAt(0);
        assertEquals("New Game", text(newRow, R.id.gameTitleTextView));
        // A highlighted row's root is some view other than row_ly_game, while an old row's root is
        // row_ly_game itself.
        assertNotEquals(R.id.row_ly_game, newRow.getId());
        assertEquals("Bare Game", text(list.getChildAt(1), R.id.gameTitleTextView));
        View oldRow = list.getChildAt(2);
        assertEquals(R.id.row_ly_game, oldRow.getId());
        assertEquals("Old Game", text(oldRow, R.id.gameTitleTextView));
        // The view named for the genre shows the written-out region, not "Racing".
        assertEquals("Europe", text(oldRow, R.id.gameGenreTextView));
        assertEquals("PS VITA", text(oldRow, R.id.gamePlatformTextView));
        assertEquals("45", text(oldRow, R.id.gameScoreTextView));
        // The start date's text moves with today's date, so only its year is checked.
        assertTrue(text(oldRow, R.id.gameDateTextView).endsWith(", " + OLD.substring(0, 4) + " - January 1, 2099"));
    }

    @Test
    public void failedLoadShowsToastAndEmptyCollectionShowsNothing() throws Exception {
        // A path to no file makes the read fail, which must raise the internet_problem toast.
        System.setProperty("firebase.database", new File(folder.getRoot(), "missing.json").getPath());
        MainActivity activity = start();
        assertEquals(activity.getString(R.string.internet_problem), ShadowToast.getTextOfLatestToast());

        // The file is still missing, so any read that runs would toast; destroying the activity
        // before the looper runs must drop every pending read, including any posted when the
        // fragment is detached and reattached.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment games = left.get().getSupportFragmentManager().getFragments().get(0);
        games.getFragmentManager().beginTransaction().detach(games).attach(games).commitNow();
        ShadowToast.reset();
        left.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());

        // An empty gameCollection is a successful read: no rows and no toast.
        database("{\"gameCollection\": {}}");
        assertEquals(0, list(start()).getAdapter().getItemCount());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void tappingRowOpensDetailWithGame() {
        Intent intent = tapRow(2);
        assertEquals(GameDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Old Game", ((Game) intent.getSerializableExtra("extra_game")).getName());
    }

    @Test
    public void detailShowsGameAndHidesWhatItLacks() {
        GameDetailActivity full = detail(0);
        assertEquals("New Game", full.getSupportActionBar().getTitle());
        View root = full.getWindow().getDecorView();
        assertEquals("Europe", text(root, R.id.table_tv_region));
        assertEquals("PS4", text(root, R.id.table_tv_platform));
        assertEquals("82 " + full.getString(R.string.score_text), text(root, R.id.table_tv_score));
        assertEquals("12 GB", text(root, R.id.table_tv_game_size));
        assertEquals(View.VISIBLE, full.findViewById(R.id.gameCvDescription).getVisibility());
        WebView description = full.findViewById(R.id.gameDetailWebView);
        // The description reaches the WebView with its markup and the # and % signs unchanged.
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("Fast <b>cars</b>, #1 at 100%"));

        // Bare Game has score "--" and no size, description, Metacritic link or store links, so
        // each matching row and button must be GONE.
        GameDetailActivity bare = detail(1);
        assertEquals(View.GONE, bare.findViewById(R.id.table_tr_score).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.table_tr_game_size).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.gameCvDescription).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.fab_metacritic).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.fab_store).getVisibility());
    }

    @Test
    public void floatingMenuShowsShadowWhileExpanded() {
        GameDetailActivity activity = detail(0);
        FloatingActionsMenu menu = activity.findViewById(R.id.fab_menu);
        menu.expand();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fab_shadowView).getVisibility());
        menu.collapse();
        assertEquals(View.GONE, activity.findViewById(R.id.fab_shadowView).getVisibility());
    }

    @Test
    public void trailerSearchesYoutube() {
        Intent intent = click(detail(0), R.id.fab_play_trailer);
        assertEquals(Intent.ACTION_SEARCH, intent.getAction());
        // The search is aimed at the YouTube app package, with the game name plus " trailer" as
        // its query.
        assertEquals("com.google.android.youtube", intent.getPackage());
        assertEquals("New Game trailer", intent.getStringExtra("query"));
    }

    @Test
    public void storeAsksRegionOnlyWhenBothLinksExist() {
        GameDetailActivity both = detail(0);
        // With both links present the tap starts nothing and opens a region dialog; item 1 leads
        // to the NA link and item 0 to the EU link.
        assertNull(click(both, R.id.fab_store));
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("https://na/new", shadowOf(both).getNextStartedActivity().getDataString());
        click(both, R.id.fab_store);
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        assertEquals("https://eu/new", shadowOf(both).getNextStartedActivity().getDataString());

        // Old Game has only an EU link, so its store button opens it at once.
        assertEquals("https://eu/old", click(detail(2), R.id.fab_store).getDataString());
    }

    @Test
    public void metacriticOpensItsLink() {
        Intent intent = click(detail(0), R.id.fab_metacritic);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://mc/new", intent.getDataString());
    }

    @Test
    public void shareSendsNameWithText() {
        GameDetailActivity activity = detail(0);
        Intent intent = click(activity, R.id.fab_share);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("New Game " + activity.getString(R.string.share_text), intent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
