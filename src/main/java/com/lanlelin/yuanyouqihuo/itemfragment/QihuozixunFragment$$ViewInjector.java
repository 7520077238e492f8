/*
 * Binds QihuozixunFragment's tabLayout to the view with id tab and mViewPager to the one with id
 * viewpager when ButterKnife.inject runs, failing if either is absent or of the wrong type; reset
 * sets both back to null.
 */
package com.lanlelin.yuanyouqihuo.itemfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class QihuozixunFragment$$ViewInjector<T extends QihuozixunFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
