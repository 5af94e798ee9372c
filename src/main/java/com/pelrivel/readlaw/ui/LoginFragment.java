/*
 * Shows two buttons: one opens a LoginDialogFragment of the login type, and the other starts
 * RegisterActivity.
 */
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
import com.quavoria.user.RegisterActivity;

/**
 * Choose login way.
 */
public class LoginFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_login, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@OnClick(R.id.btn_login)
	public void login() {
		FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
		// Any dialog already shown under the "dialog" tag is removed first, so repeated taps leave
		// only one dialog.
		Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("dialog");
		if (prev != null) {
			ft.remove(prev);
		}
		// Adding the transaction to the back stack lets Back close the dialog by reversing it.
		ft.addToBackStack((String) null);
		// Create and show the dialog.
		LoginDialogFragment chooseLoginDialogFragment = LoginDialogFragment
				.newInstance(LoginDialogFragment.DIALOG_TYPE_LOGIN, getString(R.string.user_login), getString(R.string.user_login));
		// Title and message both use user_login, but the login type hides the region that would
		// display them; show commits the transaction.
		chooseLoginDialogFragment.show(ft, "dialog");
	}

	@OnClick(R.id.btn_register)
	public void register() {
		startActivity(new Intent(getActivity(), RegisterActivity.class));
	}

}
