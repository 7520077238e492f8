/*
 * Binds the seven view fields of WjmmActivity to views in its layout when ButterKnife.inject runs,
 * and clears them again in reset; each resource id and field name pair here must match an
 * @InjectView annotation in the activity.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class WjmmActivity$$ViewInjector<T extends WjmmActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is looked up with findRequiredView, which fails with the quoted field name in its
     * message if the id is absent from source, and is then cast by castView to the field's
     * declared type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.wj_telephone, "field 'wj_telephone'");
        target.wj_telephone = finder.castView(view, R.id.wj_telephone, "field 'wj_telephone'");
        view = finder.findRequiredView(source, R.id.wj_password, "field 'wj_password'");
        target.wj_password = finder.castView(view, R.id.wj_password, "field 'wj_password'");
        view = finder.findRequiredView(source, R.id.wj_password1, "field 'wj_password1'");
        target.wj_password1 = finder.castView(view, R.id.wj_password1, "field 'wj_password1'");
        view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
        target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
        view = finder.findRequiredView(source, R.id.send_yzm, "field 'send_yzm'");
        target.send_yzm = finder.castView(view, R.id.send_yzm, "field 'send_yzm'");
        view = finder.findRequiredView(source, R.id.xiugai, "field 'xiugai'");
        target.xiugai = finder.castView(view, R.id.xiugai, "field 'xiugai'");
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
    }

    /**
     * Sets every bound field back to null so the target no longer holds its views.
     */
    @Override public void reset(T target) {
        target.wj_telephone = null;
        target.wj_password = null;
        target.wj_password1 = null;
        target.yzm = null;
        target.send_yzm = null;
        target.xiugai = null;
        target.back = null;
    }
}
