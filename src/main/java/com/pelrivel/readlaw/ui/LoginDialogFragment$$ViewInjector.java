/*
 * Wires the phone and password fields of a LoginDialogFragment, and attaches click listeners to
 * its login, forgot-password and register buttons; each listener gets this injector and the
 * target.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class LoginDialogFragment$$ViewInjector<T extends LoginDialogFragment> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.edt_login_phone, "field 'mEdtPhone'");
		target.mEdtPhone = finder.castView(view, R.id.edt_login_phone, "field 'mEdtPhone'");
		view = finder.findRequiredView(source, R.id.edt_login_password, "field 'mEdtPassword'");
		target.mEdtPassword = finder.castView(view, R.id.edt_login_password, "field 'mEdtPassword'");
		// The description strings name the target methods and appear only in the error raised when
		// a required view is missing.
		view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
		view.setOnClickListener(new DialogLoginClickListener(this, target));
		view = finder.findRequiredView(source, R.id.btn_forget_password, "method 'forgetPassword'");
		view.setOnClickListener(new DialogForgetPasswordClickListener(this, target));
		view = finder.findRequiredView(source, R.id.btn_register, "method 'registerAccout'");
		view.setOnClickListener(new DialogRegisterClickListener(this, target));
	}

	@Override
	public void reset(T target) {
		target.mEdtPhone = null;
		target.mEdtPassword = null;
	}
}
