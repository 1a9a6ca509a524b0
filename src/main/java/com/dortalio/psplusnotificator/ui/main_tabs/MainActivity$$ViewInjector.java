/*
 * Binds MainActivity's tab strip, view pager and toolbar fields to the views with ids
 * main_tabs_navigation, main_tabs_viewpager and main_toolbar. Each view is looked up as a required
 * view and cast to its field's type, and reset sets all three fields back to null.
 */
package com.dortalio.psplusnotificator.ui.main_tabs;

import android.view.View;

import butterknife.ButterKnife;

import com.dortalio.psplusnotificator.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_tabs_navigation, "field 'tabs_layout'");
    target.tabs_layout = finder.castView(view, R.id.main_tabs_navigation, "field 'tabs_layout'");
    view = finder.findRequiredView(source, R.id.main_tabs_viewpager, "field 'tabs_viewpager'");
    target.tabs_viewpager = finder.castView(view, R.id.main_tabs_viewpager, "field 'tabs_viewpager'");
    view = finder.findRequiredView(source, R.id.main_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.main_toolbar, "field 'toolbar'");
  }

  @Override public void reset(T target) {
    target.tabs_layout = null;
    target.tabs_viewpager = null;
    target.toolbar = null;
  }
}
