/*
 * Binds five views (list, loading panel, refresh layout, title and back area) from a BaikeActivity
 * layout into the activity's fields, and sets all five back to null on reset. Each lookup is
 * required, so a layout lacking any of the ids makes inject fail instead of leaving a null field.
 */
package com.lanlelin.yuanyouqihuo.activity;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class BaikeActivity$$ViewInjector<T extends BaikeActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Simple field with binding
        target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
        // Simple field with binding
        target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
        // Simple field with binding
        target.refresh = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'refresh'"), R.id.refresh, "field 'refresh'");
        // Simple field with binding
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        // Simple field with binding
        target.back = finder.castView(finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
    }

    /**
     * Only drops the activity's references; the views and any listeners set on them are untouched.
     */
    @Override
    public void reset(T target) {
        target.listview = null;
        target.loading = null;
        target.refresh = null;
        target.tv_title = null;
        target.back = null;
    }
}
