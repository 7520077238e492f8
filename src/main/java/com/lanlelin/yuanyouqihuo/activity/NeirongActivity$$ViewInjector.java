/*
 * Fills NeirongActivity's text, back and loading fields from the inflated views with the matching
 * ids, and nulls all three in reset. Each field must exist in the layout, or findRequiredView
 * fails.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class NeirongActivity$$ViewInjector<T extends com.lanlelin.yuanyouqihuo.activity.NeirongActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
  }

  @Override public void reset(T target) {
    target.text = null;
    target.back = null;
    target.loading = null;
  }
}
