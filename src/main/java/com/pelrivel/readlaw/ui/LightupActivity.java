/*
 * Screen with two modes, chosen by the intent's "type" extra and set by the two static factories.
 * Mode 1 shows an invite-code field with a cancel button; mode 2, also the default, hides them and
 * shows a scrolling LyricView. submit sends either the invite code or a plain light-up request to
 * the API client. Each request runs behind a progress dialog that onRequestFinished dismisses, and
 * success sets RESULT_OK. In mode 2 the scroll timer is started in onResume and stopped in
 * onPause.
 */
package com.pelrivel.readlaw.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.R;
import com.pelrivel.readlaw.data.UserInfo;
import com.pelrivel.readlaw.view.LyricView;
import com.yangpeiyong.common.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LightupActivity extends BaseActivity {

    @InjectView(R.id.submit)
    Button mButton;

    @InjectView(R.id.btn_cancel)
    View mButtonCancel;


    @InjectView(R.id.mylrc)
    LyricView mLyricView;

    @InjectView(R.id.textview_title)
    View inviteTitle;

    /**
     * 1.邀请码点亮 2.点亮我的主页
     */
    private int lightupType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lightup);
        ButterKnife.inject(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // A missing extra falls back to 2; a value other than 1 or 2 skips both layout branches,
        // and submit then treats it as the invite-code mode.
        lightupType = getIntent().getIntExtra("type",
                2);
        if (lightupType == 2) {

            mLyricView.setVisibility(View.VISIBLE);
            inviteTitle.setVisibility(View.GONE);
            mEditText.setVisibility(View.GONE);
            mButton.setText(R.string.light_up_my_page);
            mButtonCancel.setVisibility(View.GONE);
        } else if (lightupType == 1) {

            mLyricView.setVisibility(View.GONE);
            inviteTitle.setVisibility(View.VISIBLE);
            mEditText.setVisibility(View.VISIBLE);
            mButton.setText(R.string.light_up_invite);
            mButtonCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Created in startLyricScroll, then cancelled and nulled in onPause, so each resume gets a
     * fresh timer.
     */
    Timer refreshTimer;

    int lyricLine = 0;
    int lyricStep = 0;

    private void startLyricScroll() {

        int resId;
        UserInfo loginUser = AppContext.getInstance().getLoginUser();
        // Picks the text array from the logged-in user's source value: 1 to 5 and 7 map to the
        // array with the same number, and 6 or any other value, for example 0, uses source6.
        switch (loginUser.source) {

            case 1:
                resId = R.array.source1;
                break;
            case 2:
                resId = R.array.source2;
                break;
            case 3:
                resId = R.array.source3;
                break;
            case 4:
                resId = R.array.source4;
                break;
            case 5:
                resId = R.array.source5;
                break;
            case 7:
                resId = R.array.source7;
                break;

            default:
                resId = R.array.source6;
        }

        String[] lyricArray = getResources().getStringArray(resId);

        List<String> lrcList = new ArrayList<String>();

        // Copied element by element into a list, which is what setLrc receives.
        for (int i = 0; i < lyricArray.length; i++) {
            lrcList.add(lyricArray[i]);
        }

        mLyricView.setLrc(lrcList);

        refreshTimer = new Timer();
        TimerTask refreshTask = new TimerTask() {

            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the view update is posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mLyricView.runPer();
                        mLyricView.invalidate();
                    }
                });
            }
        };

        // The first tick comes after 1000 ms, then one every 100 ms, so about ten runPer steps per
        // second.
        refreshTimer.scheduleAtFixedRate(refreshTask, 1000, 100);
    }


    public static Intent createInviteIntent(Context context) {
        Intent i = new Intent(context, LightupActivity.class);
        i.putExtra("type", 1);
        return i;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling the Timer ends its thread and stops further ticks.
        if (lightupType == 2 && refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lightupType == 2) {
            startLyricScroll();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @InjectView(R.id.edt_invite_code)
    EditText mEditText;

    public static Intent createMyPageIntent(Context context) {
        Intent i = new Intent(context, LightupActivity.class);
        i.putExtra("type", 2);
        return i;
    }

    public void submit(View view) {
        // Mode 2 needs no input; every other type goes to the invite-code path.
        if (lightupType == 2) {
            submitLightUp();
        } else {
            submitInviteCode();
        }
    }

    @OnClick(R.id.btn_cancel)
    public void cancel() {
        this.finish();
    }


    ProgressDialog progressDialog;


    private void submitLightUp() {
        // Any earlier dialog is dismissed before a new one replaces the field, so at most one
        // stays open.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = DialogUtil.showProgressDialog(this,
                getString(R.string.progress_please_wait), null);
        // RESULT_OK is set on success; onRequestFinished dismisses the dialog.
        AppContext.getInstance().getApiClient().lightUp(new RequestCallback() {

            @Override
            public void onRequestSuccess() {
                setResult(RESULT_OK);
            }

            @Override
            public void onRequestFinished() {
                progressDialog.dismiss();
            }
        });
    }

    private void submitInviteCode() {
        String inviteCode = mEditText.getText().toString();
        // An empty code shows a toast and sends nothing.
        if (TextUtils.isEmpty(inviteCode)) {
            Toast.makeText(this, R.string.light_invitecode_not_empty, Toast.LENGTH_SHORT).show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = DialogUtil.showProgressDialog(this,
                    getString(R.string.progress_please_wait), null);
            // Same pattern as submitLightUp, with the typed code passed as the request argument.
            AppContext.getInstance().getApiClient().lightUpWithInviteCode(new RequestCallback() {

                @Override
                public void onRequestSuccess() {
                    setResult(RESULT_OK);

                }

                @Override
                public void onRequestFinished() {
                    progressDialog.dismiss();
                }
            }, inviteCode);
        }
    }
}
