/*
 * Attaches click listeners to the login and register buttons of a LoginFragment, each holding this
 * injector and the target; no fields are injected.
 */
package com.pelrivel.readlaw.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelrivel.readlaw.R;

public class LoginFragment$$ViewInjector<T extends LoginFragment> implements ButterKnife.Injector<T> {
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.btn_login, "method 'login'");
		view.setOnClickListener(new FragmentLoginClickListener(this, target));
		view = finder.findRequiredView(source, R.id.btn_register, "method 'register'");
		view.setOnClickListener(new FragmentRegisterClickListener(this, target));
	}

	/**
	 * There is nothing to clear, because inject sets no fields.
	 */
	@Override
	public void reset(T target) {
	}
}
