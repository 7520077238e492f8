/*
 * Assigns QihuokxFragment's list, loading view and refresh layout from the inflated layout by id.
 * inject fails if any of the three ids is missing and names the field in the error. reset nulls
 * all three, so the fragment keeps no reference to those views.
 */
package com.lanlelin.yuanyouqihuo.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class QihuokxFragment$$ViewInjector<T extends QihuokxFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_huanqiu, "field 'list_huanqiu'");
    target.list_huanqiu = finder.castView(view, R.id.list_huanqiu, "field 'list_huanqiu'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override public void reset(T target) {
    target.list_huanqiu = null;
    target.loading = null;
    target.refresh = null;
  }
}
