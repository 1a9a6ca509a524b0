/*
 * Unit tests of Game's derived values, each building a Game through the setters with only the
 * fields that the rule under test reads. The helpers game, startedDaysAgo and scoreBg shorten that
 * setup, and startedDaysAgo dates its game relative to today so the highlight checks hold on any
 * day they run.
 */
package com.dortalio.psplusnotificator.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dortalio.psplusnotificator.R;
import com.dortalio.psplusnotificator.utils.Colors;
import com.dortalio.psplusnotificator.utils.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The rules that the list and the detail screen rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    private static Game game(String name, String dateStart) {
        Game game = new Game();
        game.setName(name);
        game.setDateStart(dateStart);
        return game;
    }

    private static boolean startedDaysAgo(int days) {
        // LocalDate.toString gives yyyy-MM-dd, the pattern Game parses; a negative count gives a
        // future date.
        return game("Game", LocalDate.now().minusDays(days).toString()).isHighlighted();
    }

    private static int scoreBg(String score) {
        Game game = new Game();
        game.setMetacriticScore(score);
        return game.getDrawableBg();
    }

    @Test
    public void comparatorPutsNewestFirstThenNamesAToZ() {
        // Beta has the later date so it comes first even though B follows a; alpha and zeta share
        // a day and fall to name order.
        List<Game> games = new ArrayList<>(Arrays.asList(game("zeta", "2024-05-01"),
                game("Beta", "2024-06-01"), game("alpha", "2024-05-01")));
        Collections.sort(games, new Game.GameComparator());
        assertEquals("Beta", games.get(0).getName());
        assertEquals("alpha", games.get(1).getName());
        assertEquals("zeta", games.get(2).getName());
    }

    @Test
    public void gameIsNewUpToDaysToBeNewAfterItsStart() {
        // Three days ahead, today, and exactly DAYS_TO_BE_NEW days back are new; one day more is
        // not. "soon" fails to parse and null is missing, and both count as not new.
        assertTrue(startedDaysAgo(-3));
        assertTrue(startedDaysAgo(0));
        assertTrue(startedDaysAgo(Environment.DAYS_TO_BE_NEW));
        assertFalse(startedDaysAgo(Environment.DAYS_TO_BE_NEW + 1));
        assertFalse(game("Game", "soon").isHighlighted());
        assertFalse(game("Game", null).isHighlighted());
    }

    @Test
    public void regionCodesAreWrittenOut() {
        Game game = new Game();
        game.setRegion("EU");
        assertEquals("Europe", game.getRegionFull());
        game.setRegion("NA");
        assertEquals("North America", game.getRegionFull());
        game.setRegion("JP");
        assertEquals("JP", game.getRegionFull());
    }

    @Test
    public void scoreBackgroundFollowsTheScore() {
        // Each boundary is checked on both sides, 75 green and 74 yellow, 50 yellow and 49 red; a
        // non-number, empty text and null are grey.
        assertEquals(R.drawable.bg_score_green, scoreBg("75"));
        assertEquals(R.drawable.bg_score_yellow, scoreBg("74"));
        assertEquals(R.drawable.bg_score_yellow, scoreBg("50"));
        assertEquals(R.drawable.bg_score_red, scoreBg("49"));
        assertEquals(R.drawable.bg_score_grey, scoreBg("--"));
        assertEquals(R.drawable.bg_score_grey, scoreBg(""));
        assertEquals(R.drawable.bg_score_grey, scoreBg(null));
    }

    @Test
    public void platformGivesItsTagAndColors() {
        // Lower-case "vita" checks that the lookup ignores case; both arrays follow the declared
        // order of PlatformTag, so values()[i] matches platforms[i].
        String[] platforms = {"vita", "PS3", "PS4", "CROSS"};
        int[][] colors = {{Colors.COLOR_TAG_VITA, Colors.COLOR_TAG_VITA_DARK},
                {Colors.COLOR_TAG_PS3, Colors.COLOR_TAG_PS3_DARK},
                {Colors.COLOR_TAG_PS4, Colors.COLOR_TAG_PS4_DARK},
                {Colors.COLOR_TAG_CROSS, Colors.COLOR_TAG_CROSS_DARK}};
        Game game = new Game();
        for (int i = 0; i < platforms.length; i++) {
            game.setPlatform(platforms[i]);
            assertEquals(Game.PlatformTag.values()[i], game.getPlatformTag());
            assertEquals(colors[i][0], game.getPlatformColor());
            assertEquals(colors[i][1], game.getPlatformColorDark());
        }
    }

    @Test
    public void datesShowTheMonthNameOrAsStored() {
        // Fixes the month names to English, since toMonthDate formats with the default locale;
        // this changes the default for the rest of the JVM.
        Locale.setDefault(Locale.US);
        Game game = game("Game", "2024-03-05");
        game.setDateEnd("soon");
        assertEquals("March 5, 2024", game.getMonthDateStart());
        // An unparsable end date comes back exactly as stored.
        assertEquals("soon", game.getMonthDateEnd());
        assertEquals("March 5, 2024 - soon", game.getDateInfo());
    }
}
