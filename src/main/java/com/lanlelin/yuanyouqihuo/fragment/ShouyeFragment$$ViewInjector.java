/*
 * Binds the seven view fields of ShouyeFragment from a layout root. inject looks up each id in
 * source through the ButterKnife finder, casts the view to the field's declared type and assigns
 * it, and reset sets the same fields back to null.
 */
package com.lanlelin.yuanyouqihuo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class ShouyeFragment$$ViewInjector<T extends ShouyeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure. Ids and field names need not match: viewPager1 feeds ViewPager_bt.
    view = finder.findRequiredView(source, R.id.lb_viewpager, "field 'lb_viewpager'");
    target.lb_viewpager = finder.castView(view, R.id.lb_viewpager, "field 'lb_viewpager'");
    view = finder.findRequiredView(source, R.id.ll_dot, "field 'mLlDot'");
    target.mLlDot = finder.castView(view, R.id.ll_dot, "field 'mLlDot'");
    view = finder.findRequiredView(source, R.id.tab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.viewPager1, "field 'ViewPager_bt'");
    target.ViewPager_bt = finder.castView(view, R.id.viewPager1, "field 'ViewPager_bt'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.iv_red, "field 'mIvRed'");
    target.mIvRed = finder.castView(view, R.id.iv_red, "field 'mIvRed'");
  }

  /**
   * Clears exactly the fields that inject set, so no view references are kept after this call.
   */
  @Override public void reset(T target) {
    target.lb_viewpager = null;
    target.mLlDot = null;
    target.tabLayout = null;
    target.title = null;
    target.ViewPager_bt = null;
    target.refresh = null;
    target.mIvRed = null;
  }
}
