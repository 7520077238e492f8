/*
 * Binds the tv_title view of an AdviseActivity layout into its field on inject and clears that
 * field on reset. The lookup is required, so a layout without that id makes inject fail.
 */
package com.lanlelin.yuanyouqihuo.activity;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class AdviseActivity$$ViewInjector<T extends AdviseActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Simple field with binding
        target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    }

    @Override
    public void reset(T target) {
        target.tv_title = null;
    }
}
