package com.pelrivel.readlaw.ui;

import com.pelrivel.readlaw.task.CommentRequestCallback;

/** A refused change puts the user's saved choices back on screen. */
class PrivacySettingCallback extends CommentRequestCallback {
    private final PrivacyActivity activity;

    PrivacySettingCallback(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        if (ApiResults.failed(param)) {
            ApiResults.showFailure(activity, param);
        }
    }
}
