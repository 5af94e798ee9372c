/*
 * Extends the VerifyCodeActivity binder with this activity's three required fields: phone, new
 * password and verify code. Both inject and reset call the parent first, so the inherited views
 * are bound or cleared along with these.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class ChangePasswordActivity$$ViewInjector<T extends ChangePasswordActivity> extends VerifyCodeActivity$$ViewInjector<T>  {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds its own views first, so inherited fields are ready before the subclass
    // fields are assigned.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edt_phone_number, "field 'mEditTextPhone'");
    target.mEditTextPhone = finder.castView(view, R.id.edt_phone_number, "field 'mEditTextPhone'");
    view = finder.findRequiredView(source, R.id.edt_new_password, "field 'mEditTextPassword'");
    target.mEditTextPassword = finder.castView(view, R.id.edt_new_password, "field 'mEditTextPassword'");
    view = finder.findRequiredView(source, R.id.edt_verify_code, "field 'mEditTextVerify'");
    target.mEditTextVerify = finder.castView(view, R.id.edt_verify_code, "field 'mEditTextVerify'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mEditTextPhone = null;
    target.mEditTextPassword = null;
    target.mEditTextVerify = null;
  }
}
