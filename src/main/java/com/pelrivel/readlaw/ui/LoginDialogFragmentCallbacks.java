/*
 * Listeners and runnables that carry LoginDialogFragment through sign-in. A social sign-in fills
 * fragment.socialAccount in two steps, first the platform's id and token and then its user's name
 * and picture, before onWechatAccountReady. A password sign-in reports to PasswordLoginCallback.
 * Each end of a request leads to notifyLoginFailed or dismissDialogLater on the fragment, or to a
 * toast. The runnables check that the fragment is still attached before touching its screen. All
 * of them share the fragment's socialAccount, progressDialog and dialogType fields.
 */
package com.pelrivel.readlaw.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.share.ShareInfo;
import com.pelrivel.readlaw.task.CommentRequestCallback;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/*
 * LoginDialogFragment's listeners. A sign-in through Weibo, WeChat or QQ first fills
 * socialAccount; AccountReadyRunnable then signs in with it (login dialog) or binds it to the
 * signed-in user (the bind dialogs, types 3 to 5).
 */

/** Shows a message on the fragment's screen. */
class FragmentToastRunnable implements Runnable {
    private final LoginDialogFragment fragment;
    /**
     * The text is captured when the runnable is made, so it can be posted and run later.
     */
    private final String message;

    FragmentToastRunnable(LoginDialogFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        // The runnable may run after the fragment has left its activity; there is then no context
        // for a toast, so none is shown.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}

/** Closes the progress dialog and the login dialog. */
class DismissDialogRunnable implements Runnable {
    private final LoginDialogFragment fragment;

    DismissDialogRunnable(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ApiResults.dismiss(fragment.progressDialog);
        // Cleared so the fragment holds no closed dialog.
        fragment.progressDialog = null;
        // dismissAllowingStateLoss also works after the activity has saved its state, where
        // dismiss would throw; a fragment that is not added has nothing to close.
        if (fragment.isAdded()) {
            fragment.dismissAllowingStateLoss();
        }
    }
}

/** Closes the progress dialog and says the sign-in failed. */
class NotifyLoginFailedRunnable implements Runnable {
    private final LoginDialogFragment fragment;

    NotifyLoginFailedRunnable(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The progress dialog closes before the message, whether or not the fragment is still
        // attached.
        ApiResults.dismiss(fragment.progressDialog);
        fragment.progressDialog = null;
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.auth_error, Toast.LENGTH_SHORT).show();
        }
    }
}

/** The social account is known: sign in with it, or bind it in a bind dialog. */
class AccountReadyRunnable implements Runnable {
    private final LoginDialogFragment fragment;

    AccountReadyRunnable(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The type is read when the runnable runs, not when it was made.
        int type = fragment.dialogType;
        // The range test needs the three bind types to be consecutive, with Weibo first and QQ
        // last; any other type signs in instead.
        if (type >= LoginDialogFragment.DIALOG_TYPE_BIND_WEIBO && type <= LoginDialogFragment.DIALOG_TYPE_BIND_QQ) {
            // Both requests report to wechatLoginCallback, so WechatLoginCallback handles binding
            // results as well as sign-ins.
            AppContext.getInstance().getApiClient().bindAccount(fragment.wechatLoginCallback, fragment.socialAccount);
        } else {
            AppContext.getInstance().getApiClient().loginWithSocialAccount(fragment.wechatLoginCallback, fragment.socialAccount);
        }
    }
}

/** The sign-in (or binding) with a social account ended. */
class WechatLoginCallback extends CommentRequestCallback {
    private final LoginDialogFragment fragment;

    WechatLoginCallback(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        // Both outcomes go to fragment methods, so the same handling serves every social platform
        // and both kinds of request.
        if (ApiResults.failed(param)) {
            fragment.notifyLoginFailed();
        } else {
            fragment.dismissDialogLater();
        }
    }
}

/** The signed-in user's details arrived; the dialog has done its work. */
class UserInfoCallback extends CommentRequestCallback {
    private final LoginDialogFragment fragment;

    UserInfoCallback(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        // Handled exactly as WechatLoginCallback handles its result.
        if (ApiResults.failed(param)) {
            fragment.notifyLoginFailed();
        } else {
            fragment.dismissDialogLater();
        }
    }
}

/** A password sign-in ended: close the dialogs, or say why it failed. */
class PasswordLoginCallback extends CommentRequestCallback {
    private final LoginDialogFragment fragment;
    /**
     * The dialog this sign-in opened is kept here rather than read from fragment.progressDialog,
     * so only this request's dialog closes.
     */
    private final ProgressDialog dialog;

    PasswordLoginCallback(LoginDialogFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        ApiResults.dismiss(dialog);
        // On failure the login dialog is left open and only the message is shown, and the message
        // appears only while the fragment still has an activity.
        if (ApiResults.failed(param)) {
            if (fragment.getActivity() != null) {
                ApiResults.showFailure(fragment.getActivity(), param);
            }
        } else {
            fragment.dismissDialogLater();
        }
    }
}

/** Weibo sign-in: its user is fetched next. */
class WeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {
    private final LoginDialogFragment fragment;

    WeiboAuthListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Bundle values) {
        ShareInfo.mAccessToken = new Oauth2AccessToken();
        // A fresh account is made on each attempt, so no field from an earlier attempt is carried
        // over; platform 1 marks it as Weibo.
        fragment.socialAccount = new com.pelrivel.readlaw.data.SocialAccountInfo();
        fragment.socialAccount.platform = 1;
        fragment.socialAccount.pid = values.getString("uid");
        fragment.socialAccount.token = values.getString("access_token");
        fragment.fetchWeiboUserInfo(fragment.socialAccount.pid);
    }

    @Override
    public void onWeiboException(WeiboException e) {
        fragment.notifyLoginFailed();
    }

    @Override
    public void onCancel() {
        // Cancelling only shows a message; it does not report a failed sign-in.
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.login_cancel, Toast.LENGTH_SHORT).show();
        }
    }
}

/** The Weibo user's name and picture complete the social account. */
class WeiboUserInfoListener implements RequestListener {
    private final LoginDialogFragment fragment;

    WeiboUserInfoListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(String response) {
        try {
            // A malformed response throws JSONException, which is caught below and reported as a
            // failed sign-in; a missing key gives an empty string through optString.
            JSONObject user = new JSONObject(response);
            fragment.socialAccount.nickname = user.optString("screen_name");
            fragment.socialAccount.originalAvatarUrl = user.optString("avatar_large");
            fragment.onWechatAccountReady();
        } catch (Exception e) {
            fragment.notifyLoginFailed();
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        fragment.notifyLoginFailed();
    }
}

/** QQ sign-in: its open id and token, then its user. */
class QqLoginListener implements IUiListener {
    private final LoginDialogFragment fragment;

    QqLoginListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Object response) {
        // A response that is not a JSONObject is read as an empty one, so pid and token become
        // empty strings.
        JSONObject values = response instanceof JSONObject ? (JSONObject) response : new JSONObject();
        // socialAccount is not created here, so it must already exist from an earlier step, and
        // its platform is left as it was.
        fragment.socialAccount.pid = values.optString("openid");
        fragment.socialAccount.token = values.optString("access_token");
        // Only the token step is done here; the user lookup that follows fills in the name and
        // picture.
        fragment.fetchQqUserInfo();
    }

    @Override
    public void onError(UiError error) {
        fragment.notifyLoginFailed();
    }

    @Override
    public void onCancel() {
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), R.string.login_cancel, Toast.LENGTH_SHORT).show();
        }
    }
}

/** The QQ user's name and picture complete the social account. */
class QqUserInfoListener implements IUiListener {
    private final LoginDialogFragment fragment;

    QqUserInfoListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Object response) {
        JSONObject user = response instanceof JSONObject ? (JSONObject) response : new JSONObject();
        fragment.socialAccount.nickname = user.optString("nickname");
        fragment.socialAccount.originalAvatarUrl = user.optString("figureurl_qq_2");
        // The name and picture are the last fields, so the account is now ready for sign-in or
        // binding.
        fragment.onWechatAccountReady();
    }

    @Override
    public void onError(UiError error) {
        fragment.notifyLoginFailed();
    }

    @Override
    public void onCancel() {
        // Unlike a cancel at the first step, a cancel during the user lookup counts as a failed
        // sign-in.
        fragment.notifyLoginFailed();
    }
}

/** The notice's cancel button closes it. */
class CancelClickListener implements View.OnClickListener {
    private final LoginDialogFragment fragment;

    CancelClickListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismiss();
    }
}

/**
 * The notice's OK button: a bind dialog (3 Weibo, 4 WeChat, 5 QQ) starts that sign-in; an unbind
 * dialog (6, 7, 8) unbinds the account; any other notice closes.
 */
class OkClickListener implements View.OnClickListener {
    private final LoginDialogFragment fragment;

    OkClickListener(LoginDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (fragment.dialogType) {
            case LoginDialogFragment.DIALOG_TYPE_BIND_WEIBO:
                fragment.startWeiboSso();
                break;
            case LoginDialogFragment.DIALOG_TYPE_BIND_WECHAT:
                fragment.startWechatSso();
                break;
            case LoginDialogFragment.DIALOG_TYPE_BIND_QQ:
                fragment.startQqSso();
                break;
            case LoginDialogFragment.DIALOG_TYPE_UNBIND_WEIBO:
            case LoginDialogFragment.DIALOG_TYPE_UNBIND_WECHAT:
            case LoginDialogFragment.DIALOG_TYPE_UNBIND_QQ:
                // The unbind type minus the QQ bind type gives the platform number. With bind
                // types 3 to 5 and unbind types 6 to 8, unbinding Weibo (6) sends 1, the platform
                // WeiboAuthListener gives Weibo.
                AppContext.getInstance().getApiClient().unbindAccount(fragment.wechatLoginCallback,
                        fragment.dialogType - LoginDialogFragment.DIALOG_TYPE_BIND_QQ);
                break;
            default:
                // A dialog of any other type just closes.
                fragment.dismiss();
        }
    }
}

/** ButterKnife's click bindings of the dialog's three buttons. */
class DialogLoginClickListener extends DebouncingOnClickListener {
    private final LoginDialogFragment target;

    DialogLoginClickListener(ButterKnife.Injector<?> injector, LoginDialogFragment target) {
        this.target = target;
    }

    /**
     * DebouncingOnClickListener calls doClick for the first tap and ignores more taps until its
     * reset runs on the main thread, so a double tap signs in once.
     */
    @Override
    public void doClick(View v) {
        target.login();
    }
}

/**
 * Binds the forget-password button to forgetPassword, with the same debouncing.
 */
class DialogForgetPasswordClickListener extends DebouncingOnClickListener {
    private final LoginDialogFragment target;

    DialogForgetPasswordClickListener(ButterKnife.Injector<?> injector, LoginDialogFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.forgetPassword();
    }
}

/**
 * Binds the register button; unlike the other bindings, its target receives the tapped view.
 */
class DialogRegisterClickListener extends DebouncingOnClickListener {
    private final LoginDialogFragment target;

    DialogRegisterClickListener(ButterKnife.Injector<?> injector, LoginDialogFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.registerAccout(v);
    }
}

/** ButterKnife's click bindings of LoginFragment's two buttons. */
class FragmentLoginClickListener extends DebouncingOnClickListener {
    private final LoginFragment target;

    FragmentLoginClickListener(ButterKnife.Injector<?> injector, LoginFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.login();
    }
}

/**
 * Binds LoginFragment's register button to register.
 */
class FragmentRegisterClickListener extends DebouncingOnClickListener {
    private final LoginFragment target;

    FragmentRegisterClickListener(ButterKnife.Injector<?> injector, LoginFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.register();
    }
}
