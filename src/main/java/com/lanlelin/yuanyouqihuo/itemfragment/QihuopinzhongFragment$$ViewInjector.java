/*
 * Binds the eight view fields of QihuopinzhongFragment to the views with matching ids inside a
 * given root, and clears them again. ButterKnife.inject, which the fragment calls from initView,
 * runs inject; reset sets every bound field back to null.
 */
package com.lanlelin.yuanyouqihuo.itemfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class QihuopinzhongFragment$$ViewInjector<T extends QihuopinzhongFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, naming the field through the
    // description string. castView then casts to the field's declared type, so a layout holding a
    // different view class fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.doulei, "field 'doulei'");
    target.doulei = finder.castView(view, R.id.doulei, "field 'doulei'");
    view = finder.findRequiredView(source, R.id.nyhg, "field 'nyhg'");
    target.nyhg = finder.castView(view, R.id.nyhg, "field 'nyhg'");
    view = finder.findRequiredView(source, R.id.gjs, "field 'gjs'");
    target.gjs = finder.castView(view, R.id.gjs, "field 'gjs'");
    view = finder.findRequiredView(source, R.id.img_doulei, "field 'img_doulei'");
    target.img_doulei = finder.castView(view, R.id.img_doulei, "field 'img_doulei'");
    view = finder.findRequiredView(source, R.id.img_nyhg, "field 'img_nyhg'");
    target.img_nyhg = finder.castView(view, R.id.img_nyhg, "field 'img_nyhg'");
    view = finder.findRequiredView(source, R.id.img_gjs, "field 'img_gjs'");
    target.img_gjs = finder.castView(view, R.id.img_gjs, "field 'img_gjs'");
    // The id is listview while the field is listView; the description names the field, not the id.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
  }

  /**
   * The fragment's click handlers and presenter callbacks dereference these fields, so none of
   * them may run after reset until inject runs again.
   */
  @Override public void reset(T target) {
    target.doulei = null;
    target.nyhg = null;
    target.gjs = null;
    target.img_doulei = null;
    target.img_nyhg = null;
    target.img_gjs = null;
    target.listView = null;
    target.loading = null;
  }
}
