/*
 * Binds the six view fields of WodeFragment from a layout root. inject looks up each id in source,
 * casts the view to the field's type and assigns it, and reset nulls the same six fields.
 */
package com.lanlelin.yuanyouqihuo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class WodeFragment$$ViewInjector<T extends WodeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // R.id.login_register is stored in the field spelled login_registerl. The quoted description
    // names that field if the view is missing.
    view = finder.findRequiredView(source, R.id.login_register, "field 'login_registerl'");
    target.login_registerl = finder.castView(view, R.id.login_register, "field 'login_registerl'");
    view = finder.findRequiredView(source, R.id.quit, "field 'quit'");
    target.quit = finder.castView(view, R.id.quit, "field 'quit'");
    view = finder.findRequiredView(source, R.id.lin_fankui, "field 'lin_fankui'");
    target.lin_fankui = finder.castView(view, R.id.lin_fankui, "field 'lin_fankui'");
    view = finder.findRequiredView(source, R.id.lin_xiaoxi, "field 'lin_xiaoxi'");
    target.lin_xiaoxi = finder.castView(view, R.id.lin_xiaoxi, "field 'lin_xiaoxi'");
    view = finder.findRequiredView(source, R.id.lin_gengxin, "field 'lin_gengxin'");
    target.lin_gengxin = finder.castView(view, R.id.lin_gengxin, "field 'lin_gengxin'");
    view = finder.findRequiredView(source, R.id.lin_guanyu, "field 'lin_guanyu'");
    target.lin_guanyu = finder.castView(view, R.id.lin_guanyu, "field 'lin_guanyu'");
  }

  /**
   * Sets back to null exactly the fields that inject assigned.
   */
  @Override public void reset(T target) {
    target.login_registerl = null;
    target.quit = null;
    target.lin_fankui = null;
    target.lin_xiaoxi = null;
    target.lin_gengxin = null;
    target.lin_guanyu = null;
  }
}
