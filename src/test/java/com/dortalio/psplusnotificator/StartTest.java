/*
 * Checks a cold start of MainActivity: the toolbar carries the app name, the tab bar holds exactly
 * one tab titled tab_igc, and the game list is not empty.
 */
package com.dortalio.psplusnotificator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.dortalio.psplusnotificator.ui.main_tabs.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, on the database that firebase.database names (by default
 * the stand-in's stubs/database.json).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void mainActivityOpensWithToolbarTabAndGameList() {
        // AppTest.start also runs the main looper, so the list is filled before its count is read.
        MainActivity activity = AppTest.start();
        Toolbar toolbar = activity.findViewById(R.id.main_toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        TabLayout tabs = activity.findViewById(R.id.main_tabs_navigation);
        assertEquals(1, tabs.getTabCount());
        assertEquals(activity.getString(R.string.tab_igc), tabs.getTabAt(0).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_game_list);
        // Only a non-empty list is required, so any database file with one game or more passes.
        assertTrue(list.getAdapter().getItemCount() > 0);
    }
}
