/*
 * Binds the views of KuaixunFragment's layout to its fields by id. inject finds each view in
 * source, casts it to the field's type and assigns it, and reset sets the same four fields back to
 * null. findRequiredView fails when an id is absent, and the quoted field names go into that error
 * message.
 */
package com.lanlelin.yuanyouqihuo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class KuaixunFragment$$ViewInjector<T extends KuaixunFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.bt_cj, "field 'bt_cj'");
    target.bt_cj = finder.castView(view, R.id.bt_cj, "field 'bt_cj'");
    view = finder.findRequiredView(source, R.id.bt_sc, "field 'bt_sc'");
    target.bt_sc = finder.castView(view, R.id.bt_sc, "field 'bt_sc'");
    view = finder.findRequiredView(source, R.id.radiogroup1, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup1, "field 'radiogroup'");
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.bt_cj = null;
    target.bt_sc = null;
    target.radiogroup = null;
  }
}
