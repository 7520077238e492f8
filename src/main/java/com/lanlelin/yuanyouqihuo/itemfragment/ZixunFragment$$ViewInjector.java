/*
 * Binds the list view and the loading bar of a ZixunFragment layout to its fields by resource id,
 * and nulls both fields on reset.
 */
package com.lanlelin.yuanyouqihuo.itemfragment;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class ZixunFragment$$ViewInjector<T extends ZixunFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup fails, naming the field, if the inflated layout has no view with that id.
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
  }

  @Override public void reset(T target) {
    target.listview = null;
    target.loading = null;
  }
}
