/*
 * Gives a ViewPager exactly one page, an IGCFragment titled with tab_igc, whatever position is
 * asked for.
 */
package com.dortalio.psplusnotificator.ui.main_tabs;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dortalio.psplusnotificator.R;
import com.dortalio.psplusnotificator.ui.game_list.IGCFragment;

/**
 * The app's one page, the Instant Game Collection list.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept only to look up the page title string.
     */
    private Context mContext;

    public TabsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for the
        // position yet, so a new fragment is not made on every swipe.
        return IGCFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(R.string.tab_igc);
    }
}
