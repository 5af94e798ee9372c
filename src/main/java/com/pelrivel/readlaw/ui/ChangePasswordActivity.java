/*
 * Resets a password by phone number, using the verify-code flow inherited from VerifyCodeActivity.
 * sendVerifyCode overrides the parent's hook and requests a code for the typed phone. sumbit
 * requires phone, new password and code to be filled, hides the keyboard and calls changePassword
 * with a ChangePasswordCallback. The menu action also routes through sumbit, so every submission
 * passes the same checks.
 */
package com.pelrivel.readlaw.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.yangpeiyong.common.util.DialogUtil;

public class ChangePasswordActivity extends VerifyCodeActivity {

	@InjectView(R.id.edt_phone_number)
	EditText mEditTextPhone;
	@InjectView(R.id.edt_new_password)
	EditText mEditTextPassword;
    @InjectView(R.id.edt_verify_code)
    EditText mEditTextVerify;

	ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		// getSupportActionBar() is checked for null because it can return none.
		if (getSupportActionBar() != null){
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		ButterKnife.inject(this);
		hideVoiceRegion();
	}

	@Override
	protected void sendVerifyCode(int type) {
		String phone = mEditTextPhone.getText().toString();
		if(TextUtils.isEmpty(phone)){
			Toast.makeText(this, R.string.phone_no_empty,Toast.LENGTH_SHORT).show();
		} else {
			// The same type is passed to both the request and the callback, so the callback sees
			// which kind of code was asked for.
			AppContext.getInstance().getApi().requestVerifyCode(new ChangePasswordVerifyCodeCallback(this, type), 2,
					phone, type);
		}
	}

	/**
	 * Takes a View so it can serve as a click handler; the menu action passes null, which works
	 * because the parameter is never read.
	 */
	public void sumbit(View view) {
		String phone = mEditTextPhone.getText().toString();
		String password = mEditTextPassword.getText().toString();
        String verifyCode = mEditTextVerify.getText().toString();
		if(TextUtils.isEmpty(phone)){
			Toast.makeText(this, R.string.phone_no_empty, Toast.LENGTH_SHORT).show();
		} else if(TextUtils.isEmpty(password)){
			Toast.makeText(this, R.string.password_no_empty, Toast.LENGTH_SHORT).show();
		} else if(TextUtils.isEmpty(verifyCode)){
            Toast.makeText(this, R.string.verify_no_empty, Toast.LENGTH_SHORT).show();
        } else {
			// A dialog is created only while the field is null, and this method never clears it,
			// so repeated submits reuse one dialog instead of stacking new ones.
			if (progressDialog == null)
				progressDialog = DialogUtil.showProgressDialog(this, getString(R.string.progress_please_wait), null);

            // The keyboard is hidden through each field's window token before the request goes
            // out.
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEditTextPhone.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(mEditTextPassword.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(mEditTextVerify.getWindowToken(), 0);
            AppContext.getInstance().getApi().changePassword(new ChangePasswordCallback(this), phone,
					password,verifyCode);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public void close(View view) {
		finish();
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_register, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The register-menu action submits the form; any other item, such as the up arrow enabled
        // in onCreate, falls to the default handling.
        if (id == R.id.action_register) {
            sumbit(null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
