/*
 * Binds six LoginActivity views into their fields and nulls all six on reset. Field names do not
 * always follow the ids: login comes from R.id.bt_login and wjmm from R.id.wjmi. Every lookup is
 * required, so a layout missing one of these ids makes inject fail.
 */
package com.lanlelin.yuanyouqihuo.activity;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Simple field with binding
        target.back = finder.castView(finder.findRequiredView(source, R.id.back, "field 'back'"), R.id.back, "field 'back'");
        // Simple field with binding
        target.lj_register = finder.castView(finder.findRequiredView(source, R.id.lj_register, "field 'lj_register'"), R.id.lj_register, "field 'lj_register'");
        // Simple field with binding
        target.login_password = finder.castView(finder.findRequiredView(source, R.id.login_password, "field 'login_password'"), R.id.login_password, "field 'login_password'");
        // Simple field with binding
        target.login_telephone = finder.castView(finder.findRequiredView(source, R.id.login_telephone, "field 'login_telephone'"), R.id.login_telephone, "field 'login_telephone'");

        // Simple field with binding
        target.login = finder.castView(finder.findRequiredView(source, R.id.bt_login, "field 'login'"), R.id.bt_login, "field 'login'");
        target.wjmm = finder.castView(finder.findRequiredView(source,R.id.wjmi,"field 'wjmm'"),R.id.wjmi,"field 'wjmm'");
    }

    /**
     * Only drops the activity's references; the click listeners set on the views stay in place.
     */
    @Override
    public void reset(T target) {
        target.back = null;
        target.lj_register = null;
        target.login_password = null;
        target.login_telephone = null;
        target.login = null;
        target.wjmm = null;
    }
}
