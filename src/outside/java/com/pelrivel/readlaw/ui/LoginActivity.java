/*
 * A full-screen login with phone and password whose buttons call the public methods here by view.
 * A valid entry is sent to the account service while a progress dialog is shown, and the screen
 * closes when an AccountEvent of type 1 arrives. finish adds a slide-out animation to every exit.
 */
package com.pelrivel.readlaw.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.event.AccountEvent;
import com.yangpeiyong.common.util.DialogUtils;
import com.yangpeiyong.common.util.LogUtil;

public class LoginActivity extends BaseActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
		overridePendingTransition(R.anim.push_left_in, R.anim.disappear);
		
        LogUtil.debug(LoginActivity.class.getSimpleName(), "Build.VERSION.SDK_INT="+Build.VERSION.SDK_INT);
        // On API level 10 and below, the login button gets a plain main_green background.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.GINGERBREAD_MR1){
        	Button loginButton = (Button)findViewById(R.id.btn_login);
        	loginButton.setBackgroundColor(getResources().getColor(R.color.main_green));
        }
    }
    
    @Override
	protected void onDestroy() {
    	super.onDestroy();
	}

	public void onEventMainThread(AccountEvent event) {
        // Events of any other type leave the screen open.
        if (event.getType() == 1) {
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish, so the slide-right animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.appear, R.anim.push_right_out);
    }

    public void login(View view) {
        String phone = getFieldText(R.id.editText_login_phone);
        String password = getFieldText(R.id.editText_login_password);
        // The phone is checked before the password, so when both are empty only the phone message
        // is shown.
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.phone_no_empty));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast(getString(R.string.password_no_empty));
            return;
        }

        ProgressDialog dialog = DialogUtils.showProgressDialog(this, "正在登录", null);
        // The dialog is passed to LoginActivityCallback together with this activity.
        AppContext.getInstance().getAccountService().login(new LoginActivityCallback(this, dialog), phone, password);
    }

    public void gotoRegisterActivity(View view) {
		startActivity(new Intent(context, RegisterActivity.class));
	}

    private void showToast(String message) {
        this.runOnUiThread(new ActivityToastRunnable(this, message));
    }

    private String getFieldText(int resId) {
        // The id must refer to an EditText in the current layout, or the cast fails.
        return ((EditText) findViewById(resId)).getText().toString();
    }
    
	public void forgetPassword(View view) {
		startActivity(new Intent(this, ChangePasswordActivity.class));
	}

	public void close(View view) {
    	finish();
    }
}
