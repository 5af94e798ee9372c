package com.pelrivel.readlaw.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrivel.readlaw.R;

/**
 * Choose login way.
 */
public class LoginFragment extends Fragment {

	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_login, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@OnClick(R.id.btn_login)
	public void login() {
		// The "dialog" tag is shared. A fragment already holding it is looked up and handled in
		// the same transaction before the new dialog is shown under that tag.
		FragmentTransaction ft = q().i().a();
		Fragment prev = q().i().a("dialog");
		if (prev != null) {
			ft.a(prev);
		}
		ft.a((String) null);
		// Create and show the dialog.
		LoginDialogFragment chooseLoginDialogFragment = LoginDialogFragment
				.newInstance(LoginDialogFragment.DIALOG_TYPE_LOGIN, d(R.string.user_login), d(R.string.user_login));
		chooseLoginDialogFragment.a(ft, "dialog");
	}

	@OnClick(R.id.btn_register)
	public void register() {
		a(new Intent(q(), RegisterActivity.class));
	}

}
