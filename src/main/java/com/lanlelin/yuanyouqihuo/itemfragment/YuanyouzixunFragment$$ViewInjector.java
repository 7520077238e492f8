/*
 * Binds the ChildViewPage and the TabLayout of a YuanyouzixunFragment layout to its fields by
 * resource id, failing if either is absent, and nulls both on reset.
 */
package com.lanlelin.yuanyouqihuo.itemfragment;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class YuanyouzixunFragment$$ViewInjector<T extends YuanyouzixunFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.viewpager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    target.tab = finder.castView(finder.findRequiredView(source, R.id.tab, "field 'tab'"), R.id.tab, "field 'tab'");
  }

  @Override public void reset(T target) {
    target.viewpager = null;
    target.tab = null;
  }
}
