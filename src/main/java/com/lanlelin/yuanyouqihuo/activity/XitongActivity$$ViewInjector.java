/*
 * Binds tv_title of XitongActivity to R.id.tv_title when ButterKnife.inject runs, failing with the
 * field name if the view is absent, and sets it back to null in reset.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class XitongActivity$$ViewInjector<T extends XitongActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    }

    @Override public void reset(T target) {
        target.tv_title = null;
    }
}
