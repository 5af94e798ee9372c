/*
 * Lets the logged-in user edit the profile. Nickname and email are saved on the keyboard's Done
 * action, and the avatar is replaced by a cropped photo or a picker choice. Social accounts and
 * the phone are bound or unbound through LoginDialogFragment. All screen state is read from
 * AppSession: refreshUserInfo rewrites the fields, avatar and indicators on create, on resume, on
 * UserUpdateEvent and before each bind decision. Logout clears local session state, posts
 * LogoutEvent and closes the screen. Server calls go through AppSession's API, with listener
 * objects that receive this activity.
 */
package com.pelrivel.readlaw.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.pelrivel.readlaw.AppSession;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.callback.OnDialogResultListener;
import com.pelrivel.readlaw.data.SocialAccountInfo;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.event.AvatarEvent;
import com.pelrivel.readlaw.event.LogoutEvent;
import com.pelrivel.readlaw.event.UserUpdateEvent;
import com.pelrivel.readlaw.share.ShareInfo;
import com.quavoria.user.PhoneBindActivity;
import com.umeng.analytics.MobclickAgent;
import com.yangpeiyong.lib.util.PreferenceUtils;
import com.yangpeiyong.lib.util.RandomUtils;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UserActivity extends BaseActivity implements View.OnFocusChangeListener, TextView.OnEditorActionListener, OnDialogResultListener {
    public static final int REQUEST_CROP_PICTURE = 1001;

    /**
     * Holds the url and local path from the last non-zero AvatarEvent; uploadAvatar sends them
     * together to updateAvatar.
     */
    String avatarPath;
    EditText nicknameEdit;
    String avatarUrl;
    UserInfo userInfo;
    EditText emailEdit;
    private NetworkImageView headImage;
    private Bitmap avatarBitmap;
    private ImageView weiboIndicator;
    private ImageView wechatIndicator;
    private ImageView qqIndicator;
    private ImageView phoneIndicator;
    //临时变量 是否绑定
    boolean wechatBound = false;
    /**
     * refreshUserInfo recomputes all three flags from thirdpartyAccounts. The click handlers call
     * it first, so their choice between the bind and unbind dialog matches the session.
     */
    boolean weiboBound = false;
    boolean qqBound = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // userInfo is dereferenced right after this, so AppSession must hold a user when this
        // activity is created.
        userInfo = AppSession.getInstance().getUserInfo();
        headImage = (NetworkImageView) findViewById(R.id.image_head);
        headImage.setImageUrl(userInfo.originalAvatarUrl, AppSession.getInstance().getImageLoader());

        nicknameEdit = (EditText) findViewById(R.id.edt_nickname);
        emailEdit = (EditText) findViewById(R.id.edt_email);

        // The cursor stays hidden until the field gains focus; onFocusChange toggles it.
        nicknameEdit.setCursorVisible(false);
        nicknameEdit.setText(userInfo.nickname);
        nicknameEdit.setOnFocusChangeListener(this);
        nicknameEdit.setOnEditorActionListener(this);

        emailEdit.setOnFocusChangeListener(this);
        emailEdit.setOnEditorActionListener(this);
        emailEdit.setText(userInfo.email);

        qqIndicator = (ImageView) findViewById(R.id.image_qq_indicator);
        wechatIndicator = (ImageView) findViewById(R.id.image_wechat_indicator);
        weiboIndicator = (ImageView) findViewById(R.id.image_weibo_indicator);
        phoneIndicator = (ImageView) findViewById(R.id.image_phone_indicator);
        // The indicator views must be looked up before this call, because it sets their
        // visibility.
        refreshUserInfo();

        // Registered for UserUpdateEvent and AvatarEvent until onDestroy.
        EventBus.getDefault().register(this);

        RelativeLayout root = (RelativeLayout) findViewById(R.id.main);
        root.getViewTreeObserver()
                .addOnGlobalLayoutListener(new UserLayoutListener(this, root));

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent is passed to a share dialog only if that is what currently holds the
        // "dialog" tag; otherwise it is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialog");
        if (fragment != null && fragment instanceof ShareFragmentDialog) {
            ShareFragmentDialog shareDialog = (ShareFragmentDialog) fragment;
            shareDialog.onWeiboIntent(intent);
        }
    }

    public void onEventMainThread(UserUpdateEvent event) {
        userInfo = AppSession.getInstance().getUserInfo();
        refreshUserInfo();
    }

    /**
     * Rebuilds the screen from the session and overwrites any unsaved text in the nickname and
     * email fields. The flags are reset first, so an account that has left thirdpartyAccounts
     * clears its flag. Platform 1 sets weiboBound, 2 sets wechatBound and 3 sets qqBound; other
     * values are ignored. For example, accounts with platforms [3, 1] leave qqBound and weiboBound
     * true and wechatBound false.
     */
    final void refreshUserInfo() {
        userInfo = AppSession.getInstance().getUserInfo();
        nicknameEdit.setText(userInfo.nickname);
        emailEdit.setText(userInfo.email);
        headImage.setImageUrl(userInfo.originalAvatarUrl, AppSession.getInstance().getImageLoader());
        phoneIndicator.setVisibility(userInfo.phoneBinded ? View.VISIBLE : View.INVISIBLE);

        wechatBound = false;
        weiboBound = false;
        qqBound = false;

        for (SocialAccountInfo socialAccountInfo : userInfo.thirdpartyAccounts) {
            if (socialAccountInfo.platform == 3) {
                qqBound = true;
            }
            if (socialAccountInfo.platform == 2) {
                wechatBound = true;
            }
            if (socialAccountInfo.platform == 1) {
                weiboBound = true;
            }
        }
        wechatIndicator.setVisibility(wechatBound ? View.VISIBLE : View.INVISIBLE);
        weiboIndicator.setVisibility(weiboBound ? View.VISIBLE : View.INVISIBLE);
        qqIndicator.setVisibility(qqBound ? View.VISIBLE : View.INVISIBLE);
    }

    public void close(View view) {
        finish();
    }

    /**
     * Refreshes first so qqBound is current before deciding whether to call
     * ShareInfo.mTencent.logout. The server logout runs on its own thread while local state is
     * cleared at once: the stored user preference is blanked, the session is cleared, LogoutEvent
     * is posted and the screen closes without waiting for that thread.
     */
    public void exitLogin(View view) {
        refreshUserInfo();
        if (qqBound) {
            ShareInfo.mTencent.logout(this);
        }

        new Thread(new LogoutRunnable(this)).start();

        PreferenceUtils.putString(this, FragmentSideMenu.USER_INFO_KEY, "");
        AppSession.getInstance().clearUserInfo();
        EventBus.getDefault().post(new LogoutEvent());
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.keep, R.anim.slide_right_out);
    }

    /**
     * Each bind handler refreshes first so the dialog type matches the session: a bound account
     * gets the unbind dialog and an unbound one gets the bind dialog.
     */
    public void weiboClicked(View view) {

        refreshUserInfo();
        if (weiboBound) {
            showBindDialog(LoginDialogFragment.DIALOG_TYPE_UNBIND_WEIBO, getString(R.string.query_unbind_weibo));
        } else {
            showBindDialog(LoginDialogFragment.DIALOG_TYPE_BIND_WEIBO, getString(R.string.query_bind_weibo));
        }
    }

    public void wechatClicked(View view) {

        refreshUserInfo();

        if (wechatBound) {
            showBindDialog(LoginDialogFragment.DIALOG_TYPE_UNBIND_WECHAT, getString(R.string.query_unbind_wechat));
        } else {
            showBindDialog(LoginDialogFragment.DIALOG_TYPE_BIND_WECHAT, getString(R.string.query_bind_wechat));
        }
    }

    public void qqClicked(View view) {
        refreshUserInfo();

        if (qqBound) {
            showBindDialog(LoginDialogFragment.DIALOG_TYPE_UNBIND_QQ, getString(R.string.query_unbind_qq));
        } else {
            showBindDialog(LoginDialogFragment.DIALOG_TYPE_BIND_QQ, getString(R.string.query_bind_qq));
        }
    }

    /**
     * A bound phone cannot be unbound here and only shows a toast; an unbound one opens
     * PhoneBindActivity.
     */
    public void phoneClicked(View view) {
        refreshUserInfo();

        if (userInfo.phoneBinded) {
            Toast.makeText(UserActivity.this, R.string.unbind_phone_not_support, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, PhoneBindActivity.class));
        }
    }

    /**
     * Replaces any fragment under the "dialog" tag with a LoginDialogFragment of the given type,
     * titled with the bind title. The tag is shared with the avatar picker and share dialog, so
     * onNewIntent and onActivityResult find whichever one is open.
     */
    private void showBindDialog(int dialogType, String message) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        // Create and show the dialog.
        LoginDialogFragment loginDialog = LoginDialogFragment.newInstance(
                dialogType,
                getString(R.string.dialog_title_bind),
                message
        );

        loginDialog.show(ft, "dialog");
    }

    @Override
    public void onDialogResult(int returnCode, Object data) {

    }

    /**
     * 更换头像。如果没有第三方头像，则直接选取本地图库图片。
     *
     * @param view
     */
    public void changeAvatar(View view) {
        // A null or empty account list goes straight to the crop screen. Otherwise the picker
        // dialog is shown, and its choice comes back as an AvatarEvent.
        if (userInfo.thirdpartyAccounts == null || userInfo.thirdpartyAccounts.size() == 0) {
            startActivityForResult(CropPictureActivity.createIntent(this), REQUEST_CROP_PICTURE);
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        PhotoPickerDialog photoListDialog = PhotoPickerDialog.newInstance();
        photoListDialog.show(ft, "dialog");
    }

    /**
     * Type 0 opens the crop screen, as changeAvatar does when there are no accounts. Any other
     * type supplies a url and path, which are shown at once and sent through uploadAvatar.
     */
    public void onEventMainThread(AvatarEvent event) {
        if (event.type == 0) {
            startActivityForResult(CropPictureActivity.createIntent(this), REQUEST_CROP_PICTURE);
        } else {
            avatarUrl = event.url;
            avatarPath = event.path;
            headImage.setImageUrl(avatarUrl, AppSession.getInstance().getImageLoader());
            uploadAvatar();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理用户拍摄的照片
        if (data != null) {
            // A crop result carries the bitmap under "bitmap" inside the "bundle" extra. It is
            // shown at once and then written to storage off the main thread. Any exception here,
            // such as a missing bundle, is swallowed and the displayed avatar stays as it was.
            if (requestCode == REQUEST_CROP_PICTURE) {
                try {
                    Bundle b = data.getBundleExtra("bundle");
                    avatarBitmap = b.getParcelable("bitmap");
                    if (avatarBitmap != null) {
                        headImage.setImageBitmap(avatarBitmap);
                        new AvatarSaveTask()
                                .execute(avatarBitmap);
                    }
                } catch (Exception e) {
                }
            }
        }

        //处理对话框里的请求
        Fragment dialog = getSupportFragmentManager().findFragmentByTag("dialog");
        // Every result, whatever its request code and even with null data, is also forwarded to
        // the fragment holding the "dialog" tag.
        if (dialog != null) {
            dialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends the avatarUrl and avatarPath set by the last non-zero AvatarEvent, with the reply
     * going to AvatarUpdateListener.
     */
    final void uploadAvatar() {
        AppSession.getInstance().getApi().updateAvatar(new AvatarUpdateListener(this), avatarUrl, avatarPath);
    }

    /**
     * An empty nickname is not sent, and the field is reset to the session value instead; any
     * other text is sent and the listener handles the reply.
     */
    private void saveNickname() {
        String userName = nicknameEdit.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            nicknameEdit.setText(userInfo.nickname);
        } else {
            AppSession.getInstance().getApi().updateNickname(new NicknameUpdateListener(this), userName);
        }
    }

    private void saveEmail() {
        String email = emailEdit.getText().toString();
        if (TextUtils.isEmpty(email)) {
            emailEdit.setText(userInfo.email);
        } else {
            AppSession.getInstance().getApi().updateEmail(new EmailUpdateListener(this), email);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that session changes made while this screen was in the
        // background show up.
        userInfo = AppSession.getInstance().getUserInfo();
        refreshUserInfo();
        MobclickAgent.onResume(this);
    }

    /**
     * Writes the cropped bitmap off the main thread and, on success, passes the file path to
     * sendPhoneCode for upload.
     */
    class AvatarSaveTask extends AsyncTask<Bitmap, Void, String> {
        @Override
        protected String doInBackground(Bitmap... params) {
            return saveBitmapToFile(params);
        }

        @Override
        protected void onPostExecute(String path) {
            onAvatarSaved(path);
        }

        /**
         * Compresses only the first bitmap, as JPEG at quality 90, into "head_" plus five random
         * characters plus ".jpg" at the external storage root. On any failure the partial file is
         * deleted and null is returned. The stream is closed in both cases.
         */
        protected String saveBitmapToFile(Bitmap... bitmaps) {
            String sdcard = Environment.getExternalStorageDirectory().toString();
            String randomName = RandomUtils.randomString(5);
            File file = new File(sdcard, "head_" + randomName + ".jpg");
            FileOutputStream os = null;
            try {
                os = new FileOutputStream(file);
                bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 90, os);
            } catch (Exception e) {
                e.printStackTrace();
                file.delete();
                return null;
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return file.getAbsolutePath();
        }

        /**
         * Runs from onPostExecute on the main thread; a null path means the save failed, and
         * nothing is uploaded.
         */
        protected void onAvatarSaved(String path) {
            super.onPostExecute(path);
            if (path != null) {
                sendPhoneCode(path);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == emailEdit) {
            if (hasFocus) {
                emailEdit.setCursorVisible(true);
            } else {
                emailEdit.setCursorVisible(false);
            }
        }

        if (v == nicknameEdit) {
            if (hasFocus) {
                nicknameEdit.setCursorVisible(true);
            } else {
                nicknameEdit.setCursorVisible(false);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean resultCode = false;
        // Only the Done action is consumed: it saves the field that fired it and hides the
        // keyboard. Any other action returns false, so default handling continues.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (v == nicknameEdit) {
                saveNickname();
                imm.hideSoftInputFromWindow(nicknameEdit.getWindowToken(),
                        InputMethodManager.RESULT_UNCHANGED_SHOWN);
            }
            if (v == emailEdit) {
                saveEmail();
                imm.hideSoftInputFromWindow(emailEdit.getWindowToken(),
                        InputMethodManager.RESULT_UNCHANGED_SHOWN);
            }
            resultCode = true;
        }
        return resultCode;
    }

    private void sendPhoneCode(String str) {
        // Uploads the file at the given path through uploadAvatarFile, with the result reported to
        // AvatarUploadListener.
        AppSession.getInstance().getApi().uploadAvatarFile(new AvatarUploadListener(this), str, 1);
    }
}
