/*
 * Fills RegisterActivity's six view fields from the layout by id and nulls them all in reset.
 * Field and id names mostly match; the register button is the exception.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.lanlelin.yuanyouqihuo.R;

public class RegisterActivity$$ViewInjector<T extends com.lanlelin.yuanyouqihuo.activity.RegisterActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.register_password, "field 'register_password'");
    target.register_password = finder.castView(view, R.id.register_password, "field 'register_password'");
    view = finder.findRequiredView(source, R.id.register_telephone, "field 'register_telephone'");
    target.register_telephone = finder.castView(view, R.id.register_telephone, "field 'register_telephone'");
    // The field register is bound to R.id.bt_register. The description string names the field, so
    // error messages read 'register', not the id.
    view = finder.findRequiredView(source, R.id.bt_register, "field 'register'");
    target.register = finder.castView(view, R.id.bt_register, "field 'register'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
    view = finder.findRequiredView(source, R.id.send_yzm, "field 'send_yzm'");
    target.send_yzm = finder.castView(view, R.id.send_yzm, "field 'send_yzm'");
  }

  /**
   * Nulls the same six fields that inject sets, so no view references outlive the layout.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.register_password = null;
    target.register_telephone = null;
    target.register = null;
    target.yzm = null;
    target.send_yzm = null;
  }
}
