/*
 * Shows and edits the signed-in user's profile, linked social accounts, avatar and push
 * preferences. onCreate binds the views, reads the user from AppContext and fills the screen
 * through refreshViews. refreshViews runs again on resume, on account events and before each bind
 * or unbind click, so the bound flags stay current. The save methods send edits to the API client
 * and skip unchanged values. A cropped avatar comes back through onActivityResult, is written to a
 * JPEG by AvatarSaveTask and is then uploaded, while bind dialogs share the fragment tag "dialog",
 * which receives forwarded activity results and new intents.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.toolbox.NetworkImageView;
import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.SocialAccountInfo;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.event.AccountEvent;
import com.pelrivel.readlaw.share.ShareInfo;
import com.pelrivel.readlaw.task.BaseTask;
import com.yangpeiyong.common.util.LogUtil;
import com.yangpeiyong.common.util.PreferenceUtil;
import com.yangpeiyong.common.util.RandomUtil;
import com.yangpeiyong.materialdesign.views.CheckBox;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The activity is its own focus and editor-action listener, so one instance serves all three edit
 * fields and tells them apart by reference.
 */
public class SettingsActivity extends BaseActivity implements View.OnFocusChangeListener,
        TextView.OnEditorActionListener {

    /**
     * Request code for the crop screen; onActivityResult reads the avatar bitmap only when this
     * code comes back.
     */
    public static final int REQUEST_CODE_AVATAR = 1001;

    @InjectView(R.id.image_weibo_indicator)
    ImageView mImageWeiboIndicator;
    @InjectView(R.id.image_wechat_indicator)
    ImageView mImageWechatIndicator;
    @InjectView(R.id.image_qq_indicator)
    ImageView mImageQQIndicator;
    @InjectView(R.id.image_phone_indicator)
    ImageView mIamgePhoneIndicator;

    @InjectView(R.id.edt_settings_name)
    EditText mEdtName;

    @InjectView(R.id.edt_settings_email)
    EditText mEdtEmail;

    @InjectView(R.id.edt_settings_phone)
    TextView mTvPhone;

    @InjectView(R.id.edt_settings_work)
    EditText mEdtWork;

    @InjectView(R.id.head_avatar)
    NetworkImageView mAvatarImg;

    @InjectView(R.id.btn_submit_name)
    Button mBtnSubmitName;
    @InjectView(R.id.btn_submit_work)
    Button mBtnSubmitWork;
    @InjectView(R.id.btn_submit_email)
    Button mBtnSubmitEmail;

    @InjectView(R.id.checkbox_push_article)
    CheckBox mCheckBoxPushArticle;

    @InjectView(R.id.checkbox_push_chat)
    CheckBox mCheckBoxPushChat;

    /**
     * Null until onCreateOptionsMenu runs.
     */
    private MenuItem submitMenuItem;

    /**
     * Cached copy of AppContext's user, reloaded in onCreate, onResume, refreshViews and on
     * AccountEvent; the save methods compare field text against it.
     */
    UserInfo userInfo;

    /**
     * Recomputed from the account list by every refreshViews call; the click handlers refresh
     * first so these flags match the current user data.
     */
    boolean wechatBound = false;
    boolean weiboBound = false;
    boolean qqBound = false;

    /**
     * Passed unchanged to the API client by bindAccount.
     */
    String bindId;
    String bindToken;

    private Bitmap avatarBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.inject(this);

        userInfo = AppContext.getInstance().getUserInfo();
        mAvatarImg.setImageUrl(userInfo.originalAvatarUrl,
                AppContext.getInstance().getImageLoader());

        // The name cursor starts hidden; onFocusChange shows it only while the field has focus.
        mEdtName.setCursorVisible(false);
        mEdtName.setOnFocusChangeListener(this);
        mEdtName.setOnEditorActionListener(this);
        mEdtEmail.setOnFocusChangeListener(this);
        mEdtEmail.setOnEditorActionListener(this);
        mEdtWork.setOnFocusChangeListener(this);
        mEdtWork.setOnEditorActionListener(this);

        // Each field is paired with its own submit button and an index from 0 to 2 for
        // SettingsTextWatcher.
        bindTextWatcher(mEdtName, mBtnSubmitName, 0);
        bindTextWatcher(mEdtEmail, mBtnSubmitEmail, 1);
        bindTextWatcher(mEdtWork, mBtnSubmitWork, 2);

        refreshViews();

        final View mainView = findViewById(R.id.main);
        // The listener is called on every global layout pass of the root view.
        mainView.getViewTreeObserver().addOnGlobalLayoutListener(new MainLayoutListener(this, mainView));
        // Both push options default to on when nothing has been stored, and they use the same keys
        // that pushChatChanged and pushArticleChanged write.
        mCheckBoxPushArticle.setChecked(PreferenceUtil.getBoolean(this, "key_umeng_push_setting", true));
        mCheckBoxPushChat.setChecked(PreferenceUtil.getBoolean(this, "key_leanchat_push_setting", true));

        mCheckBoxPushArticle.setOncheckListener(new PushArticleCheckListener(this));

        mCheckBoxPushChat.setOncheckListener(new PushChatCheckListener(this));

    }

    private void bindTextWatcher(final EditText editText, final Button submitButton, final int index) {
        editText.addTextChangedListener(new SettingsTextWatcher(this, index, submitButton));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // View event handlers

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a ShareFragmentDialog under the shared tag receives the intent; if the tag holds
        // another fragment or nothing, the intent goes unused.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialog");
        if (fragment != null && fragment instanceof ShareFragmentDialog) {
            ((ShareFragmentDialog) fragment).onWeiboIntent(intent);
        }
    }

    /**
     * EventBus delivers AccountEvent here on the main thread. With no user left the screen closes
     * rather than refreshing from null data.
     */
    public void onEventMainThread(AccountEvent event) {
        userInfo = AppContext.getInstance().getUserInfo();
        if (userInfo == null) {
            finish();
        } else {
            refreshViews();
        }
    }

    /**
     * Reloads the user and pushes every field into the views; setText here also fires the text
     * watchers attached in onCreate.
     */
    final void refreshViews() {

        userInfo = AppContext.getInstance().getUserInfo();

        mEdtName.setText(userInfo.nickname);
        mEdtEmail.setText(userInfo.email);
        mEdtWork.setText(userInfo.company);
        mTvPhone.setText(userInfo.phone);
        mAvatarImg.setImageUrl(userInfo.originalAvatarUrl,
                AppContext.getInstance().getImageLoader());

        // The flags are reset before the scan so an account removed since the last refresh stops
        // counting as bound. For accounts with platforms 2 and 3, WeChat and QQ end true and Weibo
        // ends false.
        wechatBound = false;
        weiboBound = false;
        qqBound = false;
        // Platforms: 1 Weibo, 2 WeChat, 3 QQ
        for (SocialAccountInfo info : userInfo.thirdpartyAccounts) {
            if (info.platform == 3) {
                qqBound = true;
            }
            if (info.platform == 2) {
                wechatBound = true;
            }
            if (info.platform == 1) {
                weiboBound = true;
            }
        }
        // INVISIBLE rather than GONE keeps each indicator's space, so the rows do not shift when
        // binding changes.
        mImageWechatIndicator.setVisibility(wechatBound ? View.VISIBLE : View.INVISIBLE);
        mImageWeiboIndicator.setVisibility(weiboBound ? View.VISIBLE : View.INVISIBLE);
        mImageQQIndicator.setVisibility(qqBound ? View.VISIBLE : View.INVISIBLE);
        mIamgePhoneIndicator.setVisibility(userInfo.phoneBinded ? View.VISIBLE : View.INVISIBLE);

    }

    public void close(View v) {
        finish();
    }

    /**
     * Refreshes first so that qqBound decides whether ShareInfo.mTencent logs out.
     * ExitLoginRunnable then runs on a new thread while this thread clears the stored "userino"
     * value and AppContext's user.
     */
    public void exitLogin(View v) {
        refreshViews();
        if (qqBound)
            ShareInfo.mTencent.logout(this);
        new Thread(new ExitLoginRunnable(this)).start();
        PreferenceUtil.putString(SettingsActivity.this, "userino", "");
        AppContext.getInstance().clearUserInfo();
        // The AccountEvent is posted after the user is cleared, so a subscriber reading AppContext
        // finds no user.
        EventBus.getDefault().post(new AccountEvent(2));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The current bound state picks between the unbind and the bind action for the same platform.
     */
    public void weiboClicked(View v) {
        refreshViews();
        if (weiboBound) {
            showBindDialog(6, getString(R.string.query_unbind_weibo));
        } else {
            showBindDialog(3, getString(R.string.query_bind_weibo));
        }
    }

    public void wechatClicked(View v) {
        refreshViews();
        if (wechatBound) {
            showBindDialog(7, getString(R.string.query_unbind_wechat));
        } else {
            showBindDialog(4, getString(R.string.query_bind_wechat));
        }
    }

    public void qqClicked(View v) {
        refreshViews();
        if (qqBound) {
            showBindDialog(8, getString(R.string.query_unbind_qq));
        } else {
            showBindDialog(5, getString(R.string.query_bind_qq));
        }
    }

    /**
     * Runs through the injector's click listener; a bound phone only gets a toast, since this
     * screen offers no unbinding.
     */
    @OnClick(R.id.edt_settings_phone)
    public void phoneClicked() {
        refreshViews();
        if (userInfo.phoneBinded) {
            Toast.makeText(this, R.string.unbind_phone_not_support, Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, PhoneBindActivity.class));
        }
    }

    // action: 3 to 5 bind, 6 to 8 unbind Weibo, WeChat and QQ
    private void showBindDialog(int action, String hint) {
        // An existing "dialog" fragment is passed to ft.remove before the new one is shown under the
        // same tag. Keeping one tag lets onActivityResult and onNewIntent find the active dialog.
        final FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        Fragment prev = this.getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        // With the transaction on the back stack, back undoes it, dismissing the new dialog and
        // restoring any removed one.
        ft.addToBackStack(null);

        // Create and show the dialog.
        LoginDialogFragment newFragment = LoginDialogFragment.newInstance(
                action, getString(R.string.dialog_title_bind), hint);
        newFragment.show(ft, "dialog");
    }

    /**
     * The crop screen's result returns to onActivityResult under REQUEST_CODE_AVATAR.
     */
    public void changeAvatar(View v) {
        this.startActivityForResult(CropPictureActivity.createIntent(this), REQUEST_CODE_AVATAR);
    }

    public void changePassword(View v) {
        if (userInfo != null) {
            startActivity(new Intent(this, ChangePasswordActivity.class));
        }
    }

    public void gotoNavigationActivity(View v) {
        // The page URL is BaseTask.baseUrl with "/websites" appended.
        startActivity(WebviewActivity.createIntent(this, getString(R.string.lawer_navigation), BaseTask.baseUrl + "/websites"));
    }

    public void gotoFeedbackActivity(View v) {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    public void gotoContactUsActivity(View v) {
        startActivity(new Intent(this, ContactUsActivity.class));
    }

    public void gotPrivacyActivity(View v) {
        startActivity(new Intent(this, PrivacyActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.debug("Settings:onActivityResult");
        LogUtil.debug("requestCode=" + requestCode);
        LogUtil.debug("resultCode=" + resultCode);
        // A null data intent skips the avatar step but still reaches the dialog forwarding below.
        if (data != null) {
            if (requestCode == REQUEST_CODE_AVATAR) {
                // The bitmap arrives as the parcelable "bitmap" inside the "bundle" extra. A
                // missing bundle throws; the catch logs and swallows it so forwarding still runs.
                // A bitmap that is found is shown at once, then saved and uploaded off the main
                // thread.
                try {
                    Bundle bundle = data.getBundleExtra("bundle");
                    avatarBitmap = (Bitmap) bundle.getParcelable("bitmap");
                    if (avatarBitmap != null) {
                        LogUtil.debug("mBitmap!=null");
                        mAvatarImg.setImageBitmap(avatarBitmap);
                        // 上传图片
                        new AvatarSaveTask().execute(avatarBitmap);
                    } else {
                        LogUtil.debug("mBitmap==null");

                    }
                } catch (Exception ex) {
                    LogUtil.debug(ex.getLocalizedMessage());
                }
            }
        }

        // Every result, the avatar one included, is passed to the fragment under "dialog" so a
        // bind flow can read its own results.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("dialog");
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Writes the bitmap to a file on a worker thread, then starts the upload from the main thread
     * once a path is known.
     */
    class AvatarSaveTask extends AsyncTask<Bitmap, Integer, String> {

        @Override
        protected String doInBackground(Bitmap... bitmaps) {
            return saveBitmapToFile(bitmaps);
        }

        @Override
        protected void onPostExecute(String s) {
            if (s != null) {
                onUploadFinished(s);
            }
        }

        /**
         * The file goes to the external storage root, named head_ plus five random characters plus
         * .jpg, at JPEG quality 90. The finally block closes the stream on both the success and
         * the failure path.
         */
        protected String saveBitmapToFile(Bitmap... bitmaps) {
            String savePath = Environment.getExternalStorageDirectory().toString();
            String chars = RandomUtil.randomString(5);
            File mSaveImageTemp = new File(savePath, "head_" + chars + ".jpg");
            FileOutputStream fileout = null;
            try {
                fileout = new FileOutputStream(mSaveImageTemp);
                bitmaps[0].compress(Bitmap.CompressFormat.JPEG, 90, fileout);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {

                if (fileout != null) {
                    try {
                        fileout.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Null is returned when opening or compressing threw, so no upload is attempted.
            return mSaveImageTemp.getAbsolutePath();
        }

        /**
         * super.onPostExecute is AsyncTask's empty default; the real work is handing the saved
         * path to onAvatarUploaded, which sends it to the API client.
         */
        protected void onUploadFinished(String path) {
            super.onPostExecute(path);
            onAvatarUploaded(path);
        }
    }


    /**
     * Sends bindId and bindToken as they stand, so both must be set before this runs;
     * BindAccountListener receives the reply.
     */
    final void bindAccount() {
        AppContext.getInstance().getApiClient().bindAccount(new BindAccountListener(this), bindId, bindToken
        );
    }

    /**
     * Whether a submit button or the IME done action triggered it, all three fields are saved;
     * each save sends nothing when its value is unchanged.
     */
    @OnClick({R.id.btn_submit_name, R.id.btn_submit_email, R.id.btn_submit_work})
    public void saveChanges() {
        saveNickname();
        saveEmail();
        saveCompany();
    }

    /**
     * Hides the keyboard and the name button, then sends the name only when it differs from the
     * stored nickname and is non-empty. With nickname "abc" and an empty field, the field is reset
     * to "abc" and no request is made.
     */
    public void saveNickname() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEdtName.getWindowToken(), 0);
        mBtnSubmitName.setVisibility(View.INVISIBLE);
        final String name = mEdtName.getText().toString();
        if (!userInfo.nickname.equals(name)) {
            if (!TextUtils.isEmpty(name)) {
                AppContext.getInstance().getApiClient().updateNickname(new NicknameUpdateListener(this), name);
            } else {
                mEdtName.setText(userInfo.nickname);
            }
        }

    }

    /**
     * A null stored email counts as changed, so any text, even an empty string, is sent; unlike
     * the name, there is no emptiness check.
     */
    public void saveEmail() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEdtEmail.getWindowToken(), 0);
        final String email = mEdtEmail.getText().toString();
        mBtnSubmitEmail.setVisibility(View.INVISIBLE);
        if (userInfo.email == null || !userInfo.email.equals(email)) {
            AppContext.getInstance().getApiClient().updateEmail(new EmailUpdateListener(this), email);
        }
    }

    /**
     * Reloading on resume shows data that changed while another screen was on top.
     */
    @Override
    protected void onResume() {
        super.onResume();
        userInfo = AppContext.getInstance().getUserInfo();
        refreshViews();
    }

    @Override
    public void onFocusChange(View view, boolean focus) {
        if (view == mEdtEmail) {
            mEdtEmail.setCursorVisible(focus);
        }
        if (view == mEdtName) {
            mEdtName.setCursorVisible(focus);
        }
        if (view == mEdtWork) {
            mEdtWork.setCursorVisible(focus);
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean isOver = false;
        if (i == EditorInfo.IME_ACTION_DONE) {
            isOver = true;
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
            saveChanges();
        }
        return isOver;
    }

    /**
     * Same rule as saveEmail, but the button is set GONE, which removes its layout space instead
     * of leaving a blank.
     */
    public void saveCompany() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEdtWork.getWindowToken(), 0);
        final String company = mEdtWork.getText().toString();
        mBtnSubmitWork.setVisibility(View.GONE);
        if (userInfo.company == null || !userInfo.company.equals(company)) {
            AppContext.getInstance().getApiClient().updateCompany(new CompanyUpdateListener(this), company);
        }
    }

    /**
     * surl is the local file path from AvatarSaveTask; AvatarUploadListener handles the server
     * reply.
     */
    private void onAvatarUploaded(String surl) {
        AppContext.getInstance().getApiClient().uploadAvatar(new AvatarUploadListener(this), surl, 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        // The submit item is kept for onOptionsItemSelected and starts hidden.
        submitMenuItem = menu.findItem(R.id.action_submit);
        submitMenuItem.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Selecting submit only hides the item again and consumes the event; every other item goes
        // to the base class.
        if (id == R.id.action_submit) {
            submitMenuItem.setVisible(false);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Flips the checkbox, reads the new state back and stores it under the key onCreate reads, so
     * the choice survives restarts.
     */
    public void pushChatChanged(View v) {
        mCheckBoxPushChat.setChecked(!mCheckBoxPushChat.isChecked());
        boolean checked = mCheckBoxPushChat.isChecked();
        PreferenceUtil.putBoolean(context, "key_leanchat_push_setting", checked);
    }

    /**
     * Same toggle-and-store as pushChatChanged, for the article push key.
     */
    public void pushArticleChanged(View v) {
        mCheckBoxPushArticle.setChecked(!mCheckBoxPushArticle.isChecked());
        boolean checked = mCheckBoxPushArticle.isChecked();
        PreferenceUtil.putBoolean(context, "key_umeng_push_setting", checked);
    }
}
