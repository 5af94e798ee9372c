package com.pelrivel.readlaw.ui;

import com.pelrivel.readlaw.task.CommentRequestCallback;

/** A refused change puts the user's saved choices back on screen. */
class PrivacySettingCallback extends CommentRequestCallback {
    private final PrivacyActivity activity;
    private final int companyPrivacyStatus;
    private final int phonePrivacyStatus;
    private final int emailPrivacyStatus;

    /** Made before the tap changes the screen, so it keeps the choices saved until then. */
    PrivacySettingCallback(PrivacyActivity activity) {
        this.activity = activity;
        companyPrivacyStatus = activity.userInfo.companyPrivacyStatus;
        phonePrivacyStatus = activity.userInfo.phonePrivacyStatus;
        emailPrivacyStatus = activity.userInfo.emailPrivacyStatus;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        if (ApiResults.failed(param)) {
            ApiResults.showFailure(activity, param);
            activity.userInfo.companyPrivacyStatus = companyPrivacyStatus;
            activity.userInfo.phonePrivacyStatus = phonePrivacyStatus;
            activity.userInfo.emailPrivacyStatus = emailPrivacyStatus;
            activity.adapter.notifyDataSetChanged();
        }
    }
}
