/*
 * Hosts the tabbed main screen. onCreate sets the ac_tabs layout, binds the views with
 * ButterKnife, installs the toolbar as the action bar and then fills the pager and its tabs.
 */
package com.dortalio.psplusnotificator.ui.main_tabs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dortalio.psplusnotificator.R;

public class MainActivity extends AppCompatActivity{

    @InjectView(R.id.main_tabs_viewpager)
    ViewPager tabs_viewpager;
    @InjectView(R.id.main_tabs_navigation)
    TabLayout tabs_layout;
    @InjectView(R.id.main_toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.inject must come after setContentView, because it looks up the views in the
        // layout that setContentView installs.
        super.onCreate(savedInstanceState);
        // Set content view
        setContentView(R.layout.ac_tabs);
        // Inject views
        ButterKnife.inject(this);

        initToolbar();
        initTabs();
    }

    public void initTabs(){
        // The pager's adapter is set before setupWithViewPager, because the tabs are built from
        // that adapter's pages; GRAVITY_FILL then spreads the tabs across the full width.
        tabs_viewpager.setAdapter(new TabsPagerAdapter(getSupportFragmentManager(), this));
        tabs_layout.setupWithViewPager(tabs_viewpager);
        tabs_layout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    public void initToolbar(){

        // The toolbar is installed as the action bar only when the field has been bound.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }
}
