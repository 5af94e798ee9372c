/*
 * Shows a dialog that offers phone and password login for the login type, or a titled notice with
 * cancel and OK buttons for every other type, with Weibo, QQ and WeChat sign-in icons in both
 * cases. Each social flow first asks the platform SDK for authorization, then fetches the user
 * profile while a single tracked progressDialog is shown. Weibo and QQ continue in listener
 * classes. WeChat returns through a WechatAuthEvent on the EventBus, after which WechatLoginTask
 * turns the code into a SocialAccountInfo stored in socialAccount. Work that must reach the UI is
 * posted to handler, and password login passes the entered values to the account service.
 */
package com.pelrivel.readlaw.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk2.openapi.UsersAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.SocialAccountInfo;
import com.pelrivel.readlaw.event.WechatAuthEvent;
import com.pelrivel.readlaw.share.QQUserInfo;
import com.pelrivel.readlaw.share.ShareInfo;
import com.pelrivel.readlaw.share.WeChatTokenInfo;
import com.pelrivel.readlaw.share.WechatHelper;
import com.pelrivel.readlaw.task.CommentRequestCallback;
import com.quavoria.user.RegisterActivity;
import com.yangpeiyong.common.util.DialogUtils;
import com.yangpeiyong.common.util.LogUtil;

import de.greenrobot.event.EventBus;

public class LoginDialogFragment extends DialogFragment implements
		View.OnClickListener {
	public static final int DIALOG_TYPE_LOGIN = 1;
	public static final int DIALOG_TYPE_BIND_WEIBO = 3;
	public static final int DIALOG_TYPE_BIND_WECHAT = 4;
	public static final int DIALOG_TYPE_BIND_QQ = 5;
	public static final int DIALOG_TYPE_UNBIND_WEIBO = 6;
	public static final int DIALOG_TYPE_UNBIND_WECHAT = 7;
	public static final int DIALOG_TYPE_UNBIND_QQ = 8;
	/**
	 * Read from the arguments in onCreateView; it decides which region of the layout is visible.
	 */
	int dialogType;
	static final String TAG = LoginDialogFragment.class.getSimpleName();
	/**
	 * Shared by the social flows: startQqSso creates it up front, and the WeChat task sets it once
	 * the profile is loaded.
	 */
	SocialAccountInfo socialAccount;
	/**
	 * At most one progress dialog is tracked, because each fetch method dismisses the previous one
	 * before showing its own.
	 */
	ProgressDialog progressDialog;
	private Context context;
	/**
	 * Created together with the fragment, so its runnables run on the looper of the thread that
	 * built the fragment.
	 */
	Handler handler = new Handler();

	CommentRequestCallback wechatLoginCallback = new WechatLoginCallback(this);
	CommentRequestCallback userInfoCallback = new UserInfoCallback(this);
	@InjectView(R.id.edt_login_phone)
	EditText mEdtPhone;

	@InjectView(R.id.edt_login_password)
	EditText mEdtPassword;

	/**
	 * The values go into the arguments bundle, not into fields, so they are still there when the
	 * framework recreates the fragment.
	 */
	public static LoginDialogFragment newInstance(int dialogType, String title,
			String message) {
		LoginDialogFragment frag = new LoginDialogFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);
		args.putInt("dialogType", dialogType);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public void onStart() {
		super.onStart();
		// dim the content behind the dialog
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		// 0.5 darkens the content behind the dialog by half.
		params.dimAmount = 0.5f;
		params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		window.setAttributes(params);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog window has no title bar.
		setStyle(1,
				android.R.style.Theme_Holo_Light_Dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		String title = getArguments().getString("title");
		String message = getArguments().getString("message");
		dialogType = getArguments().getInt("dialogType");

		View view = inflater.inflate(R.layout.fragment_choose_login, container,
				false);
		ButterKnife.inject(this, view);

		View loginView = view.findViewById(R.id.region_login);
		View view2 = view.findViewById(R.id.region_notice);
		// The login type hides the notice region; every other value, including ones not listed in
		// the constants, hides the login region and shows the title and message instead.
		if (this.dialogType == DIALOG_TYPE_LOGIN) {
			view2.setVisibility(View.GONE);
		} else {
			loginView.setVisibility(View.GONE);
			// 初始化相关UI控件
			TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
			tvTitle.setText(title);
			TextView tvMessage = (TextView) view.findViewById(R.id.tv_message);
			tvMessage.setText(message);

			// 取消
			view.findViewById(R.id.btn_cancel).setOnClickListener(
					new CancelClickListener(this));
			// 登录
			view.findViewById(R.id.btn_ok).setOnClickListener(
					new OkClickListener(this));
		}

		// 新浪登录
		View imgBtnSina = view
				.findViewById(R.id.image_weibo_login);
		// The three sign-in icons are wired to onClick for every dialog type.
		imgBtnSina.setOnClickListener(this);

		// 微信登录
		View imageWechatLogin = view
				.findViewById(R.id.image_wechat_login);
		imageWechatLogin.setOnClickListener(this);

		// QQ登录
		View imgQq = view
				.findViewById(R.id.image_qq_login);
		imgQq.setOnClickListener(this);
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The application context is kept because WechatLoginTask uses it off the main thread,
		// where the activity may already be gone.
		context = activity.getApplicationContext();
		LogUtil.debug(TAG, "register eventBus");
		// Paired with unregister in onDetach; without this, onEventMainThread would not receive
		// WeChat results.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		LogUtil.debug(TAG, "unregister eventBus");
		EventBus.getDefault().unregister(this);
	}

	final void startWeiboSso() {
		LogUtil.debug(TAG, "weiboSSO");
		// The handler is stored in the static ShareInfo so that onActivityResult can pass it the
		// authorization result.
		ShareInfo.mSsoHandler = new SsoHandler(getActivity(), AppContext
				.getInstance().getAuthInfo(getActivity()));
		ShareInfo.mSsoHandler.authorize(new WeiboAuthListener(this));
	}

	void fetchWeiboUserInfo(String uid) {
		LogUtil.debug(TAG, "getWeiboUserInfo");
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = DialogUtils.showProgressDialog(getActivity(),
				getString(R.string.progress_please_wait), null);
		UsersAPI usersAPI = new UsersAPI(ShareInfo.mAccessToken);
		// The uid must be a decimal number, because Long.parseLong throws NumberFormatException
		// otherwise.
		usersAPI.show(Long.parseLong(uid),
				new WeiboUserInfoListener(this));
	}

	final void startQqSso() {
		LogUtil.debug("QQ", "qqSSO");
		// A fresh account object is created before login so that the listener can fill it in.
		socialAccount = new SocialAccountInfo();
		socialAccount.platform = 3;
		ShareInfo.mTencent.login(getActivity(), "",
				new QqLoginListener(this));
	}

	final void fetchQqUserInfo() {
		LogUtil.debug("QQ", "getQQUserInfo");
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = DialogUtils.showProgressDialog(getActivity(),
				getString(R.string.progress_please_wait), null);
		QQUserInfo qqUserInfo = new QQUserInfo(getActivity(),
				ShareInfo.mTencent.getQQToken());
		qqUserInfo.getUserInfo(new QqUserInfoListener(this));
	}

	final void startWechatSso() {
		LogUtil.debug(TAG, "wechatSSO");
		SendAuth.Req req = new SendAuth.Req();
		// Requests the user-info scope; the answer arrives later as a WechatAuthEvent.
		req.scope = "snsapi_userinfo";
		req.state = "quavoria_login";
		ShareInfo.mWechatAPI.sendReq(req);
	}

	private void fetchWechatUserInfo(String authCode) {
		LogUtil.debug(TAG, "getWechatUserInfo");
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = DialogUtils.showProgressDialog(getActivity(),
				getString(R.string.progress_please_wait), null);

		// The code-to-token exchange and the profile request run in doInBackground, off the main
		// thread.
		WechatLoginTask wechatLoginTask = new WechatLoginTask();
		wechatLoginTask.execute(authCode);
	}

	/**
	 * EventBus delivers this on the main thread. Code 0 continues with the auth code, -2 is shown
	 * as cancelled, and any other code is shown as an auth error.
	 */
	public void onEventMainThread(WechatAuthEvent wechatAuthResp) {
		LogUtil.debug(TAG, "onEvent:EventWechatAuthResult");
		if (wechatAuthResp.errCode == 0) {
			fetchWechatUserInfo(wechatAuthResp.code);
		} else if (wechatAuthResp.errCode == -2) {
			Toast.makeText(getActivity(), R.string.login_cancel,
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(getActivity(), R.string.auth_error,
					Toast.LENGTH_SHORT).show();
		}
	}

	final void onWechatAccountReady() {
		// Nothing is posted when no account has been loaded.
		if (socialAccount != null) {
			handler.post(new AccountReadyRunnable(this));
		}
	}

	@Override
	public void onClick(View view) {
		// Clicks from any other view fall through and are ignored.
		switch (view.getId()) {
		case R.id.image_weibo_login:
			startWeiboSso();
			break;
		case R.id.image_qq_login:
			startQqSso();
			break;
		case R.id.image_wechat_login:
			startWechatSso();
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result closes this dialog, and the result is still passed on to the Weibo
		// handler below.
		if (resultCode == Activity.RESULT_CANCELED && getDialog() != null) {
			getDialog().dismiss();
		}
		LogUtil.debug("weibo", "onActivityResult");
		if (ShareInfo.mSsoHandler != null) {
			ShareInfo.mSsoHandler.authorizeCallBack(requestCode,
					resultCode, data);
		}
	}

	final void dismissDialogLater() {
		// Posting lets background callbacks close the dialog on the handler's thread.
		handler.post(new DismissDialogRunnable(this));
	}

	final void notifyLoginFailed() {
		handler.post(new NotifyLoginFailedRunnable(this));
	}

	@OnClick(R.id.btn_login)
	public void login() {
		String phone = mEdtPhone.getText().toString();
		String password = mEdtPassword.getText().toString();
		// The phone is checked before the password, and the request goes out only when both are
		// filled, with a progress dialog passed to PasswordLoginCallback.
		if (TextUtils.isEmpty(phone)) {
			showToastMessage(getString(R.string.phone_no_empty));
			return;
		}

		if (TextUtils.isEmpty(password)) {
			showToastMessage(getString(R.string.password_no_empty));
			return;
		}

		ProgressDialog dialog = DialogUtils.showProgressDialog(getActivity(), "正在登录", null);
		AppContext.getInstance().getAccountService()
				.login(new PasswordLoginCallback(this, dialog), phone, password);
	}

	private void showToastMessage(String message) {
		// runOnUiThread lets this be called from callback threads as well.
		getActivity().runOnUiThread(
				new FragmentToastRunnable(this, message));
	}
	
	@OnClick(R.id.btn_forget_password)
	public void forgetPassword() {
		startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
		// The dialog closes once the next screen has been started.
		dismiss();
	}

	@OnClick(R.id.btn_register)
	public void registerAccout(View v) {
		startActivity(new Intent(getActivity(), RegisterActivity.class));
		dismiss();
	}

	private class WechatLoginTask extends AsyncTask<String, Void, SocialAccountInfo> {

		@Override
		protected SocialAccountInfo doInBackground(String... params) {
			return fetchWechatAccount(params);
		}
		
		@Override
		protected void onPostExecute(SocialAccountInfo result) {
			handleAccount(result);
		}
		
		/**
		 * Exchanges the code for a token, then loads the profile with the token and openid. A null
		 * at either step returns null, and a loaded account also keeps the access token.
		 */
		protected SocialAccountInfo fetchWechatAccount(String... params) {
			SocialAccountInfo socailAccountInfo = null;
			String auth_code = params[0];
			WechatHelper wechatHelper = new WechatHelper(context);
			WeChatTokenInfo wechtTokenInfo = wechatHelper.getToken(auth_code);
			if (wechtTokenInfo != null) {
				socailAccountInfo = wechatHelper.getAccountInfo(
						wechtTokenInfo.access_token, wechtTokenInfo.openid);
				if (socailAccountInfo == null) {
					LogUtil.debug("wechat", "socailAccountInfo=null");
				} else {
					socailAccountInfo.token = wechtTokenInfo.access_token;
				}
			}
			return socailAccountInfo;
		}
		
		/**
		 * Runs on the main thread. A loaded account replaces socialAccount and triggers
		 * onWechatAccountReady; a null result dismisses the progress dialog and shows an error
		 * toast.
		 */
		protected void handleAccount(SocialAccountInfo socailAccountInfo) {
			super.onPostExecute(socailAccountInfo);
			if (socailAccountInfo != null) {
				socialAccount = socailAccountInfo;

				LogUtil.debug("wechat", "wechat.openId:" + socialAccount.pid);
				onWechatAccountReady();
			} else {
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
