/*
 * Binds the list view and the loading bar of a YuanyouFragment layout to its fields by resource
 * id, and sets both fields back to null on reset.
 */
package com.lanlelin.yuanyouqihuo.itemfragment;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class YuanyouFragment$$ViewInjector<T extends YuanyouFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field name if the layout lacks the id, so both views
    // must exist in the inflated layout.
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
  }

  @Override public void reset(T target) {
    target.listview = null;
    target.loading = null;
  }
}
