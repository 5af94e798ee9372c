package com.pelrivel.readlaw.ui;

import com.pelrivel.readlaw.R;

import java.util.TimerTask;

/** Each second of the SMS countdown; the timer stops once the countdown has run out. */
class CountdownTask extends TimerTask {
    private final VerifyCodeActivity activity;

    CountdownTask(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.updateCountdown()) {
                    CountdownTask.this.cancel();
                }
            }
        });
    }
}

/** Puts the SMS button back to its idle label while the screen is away. */
class HideCountdownRunnable implements Runnable {
    private final VerifyCodeActivity activity;

    HideCountdownRunnable(VerifyCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.btnGetVerifyCode != null) {
            activity.btnGetVerifyCode.setText(R.string.get_verify_code);
            activity.btnGetVerifyCode.setEnabled(true);
        }
    }
}
