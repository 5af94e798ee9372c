/*
 * Base screen for requesting a verification code by SMS or by voice call. Subclasses do the
 * sending in sendVerifyCode, which is called with 1 for SMS and 2 for voice. After an SMS request
 * the button shows a 60-second countdown driven by a one-second Timer; once it ends, the button is
 * re-enabled and the voice option appears. The send times are static, so limits and a pending
 * countdown carry over to another instance of the screen.
 */
package com.pelrivel.readlaw.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.pelrivel.readlaw.R;

import java.util.Timer;

public abstract class VerifyCodeActivity extends BaseActivity {
    Timer timer;
    private int countdown;
    private static final int MAX_COUNTDOWN = 60;
    /**
     * Time of the last voice request, in milliseconds.
     */
    private static long lastVoiceTime = 0;
    /**
     * Time of the last SMS request, in seconds since the epoch; 0 means no countdown is pending.
     */
    private static long lastSmsTime = 0;
    private int smsCount = 0;
    @InjectView(R.id.btn_sms_verify_code)
    Button btnGetVerifyCode;
    @InjectView(R.id.region_verify_voice)
    View voiceViewRegion;
    @InjectView(R.id.tv_verifying)
    View verifyingTextView;

    protected abstract void sendVerifyCode(int type);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    protected void hideVoiceRegion() {
        voiceViewRegion.setVisibility(View.GONE);
        verifyingTextView.setVisibility(View.GONE);
        lastSmsTime = 0;
    }

    @OnClick(R.id.verify_voice)
    public void getVoiceCode() {
        // Voice calls are limited to one per 60 seconds.
        if (System.currentTimeMillis() - lastVoiceTime < 60 * 1000) {
            Toast.makeText(activityContext, R.string.please_wait_phone_call, Toast.LENGTH_SHORT).show();
            return;
        }
        lastVoiceTime = System.currentTimeMillis();
        sendVerifyCode(2);
        verifyingTextView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_sms_verify_code)
    public void getSmsCode() {
        voiceViewRegion.setVisibility(View.GONE);
        // Stored in seconds to match the arithmetic in updateCountdown.
        lastSmsTime = System.currentTimeMillis() / 1000;
        smsCount++;
        sendVerifyCode(1);
        startCountdown();
    }

    private void startCountdown() {
        // Cancel any running timer first so that only one ticks.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        timer = new Timer();
        timer.schedule(new CountdownTask(this), 0, 1000);
    }

    final boolean updateCountdown() {
        if (lastSmsTime == 0) {
            btnGetVerifyCode.setText(R.string.get_verify_code);
            btnGetVerifyCode.setEnabled(true);
            if (smsCount > 0) {
                voiceViewRegion.setVisibility(View.VISIBLE);
                verifyingTextView.setVisibility(View.GONE);
            }
            return false;
        }
        // Example: an SMS sent 15 s ago gives 60 - 15 = 45 on a disabled button. At 60 s or more,
        // lastSmsTime is cleared, and the recursive call re-enables the button and, after any SMS,
        // shows the voice option. This method touches views, so it must run on the UI thread; it
        // returns whether the countdown is still running.
        int lastTime = (int) (System.currentTimeMillis() / 1000 - lastSmsTime);
        countdown = MAX_COUNTDOWN - lastTime;
        if (countdown > 0) {
            btnGetVerifyCode.setText("" + countdown);
            btnGetVerifyCode.setEnabled(false);
            return true;
        } else {
            lastSmsTime = 0;
            updateCountdown();
            return false;
        }
    }

    private void stopCountdown() {
        runOnUiThread(new HideCountdownRunnable(this));
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the countdown that onPause stopped, if one was still pending.
        if (lastSmsTime != 0) {
            startCountdown();
        }
    }
}
