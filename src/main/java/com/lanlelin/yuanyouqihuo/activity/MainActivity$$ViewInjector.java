/*
 * Binds MainActivity's bottom_bar field to the view with id bottom_bar through ButterKnife's
 * finder, and clears that field again in reset.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.view.BottomBar;

public class MainActivity$$ViewInjector<T extends com.lanlelin.yuanyouqihuo.activity.MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the description string if the layout has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.bottom_bar, "field 'bottom_bar'");
    target.bottom_bar = finder.castView(view, R.id.bottom_bar, "field 'bottom_bar'");
  }

  @Override public void reset(T target) {
    target.bottom_bar = null;
  }
}
