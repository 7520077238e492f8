/*
 * Binds the MyListView of a ZixunpindaoFragment layout to its listview field by id, failing if it
 * is absent, and nulls it on reset.
 */
package com.lanlelin.yuanyouqihuo.itemfragment;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class ZixunpindaoFragment$$ViewInjector<T extends ZixunpindaoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
  }

  @Override public void reset(T target) {
    target.listview = null;
  }
}
