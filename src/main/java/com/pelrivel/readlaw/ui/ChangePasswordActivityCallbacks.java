/*
 * Result handlers for the password screen. Both show a failure as a toast. Only the password
 * change closes the progress dialog, and only its success finishes the screen.
 */
package com.pelrivel.readlaw.ui;

import com.pelrivel.readlaw.task.CommentRequestCallback;

/** A code that could not be sent lets the user ask again at once. */
class ChangePasswordVerifyCodeCallback extends CommentRequestCallback {
    private final ChangePasswordActivity activity;
    private final int type;

    ChangePasswordVerifyCodeCallback(ChangePasswordActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        if (ApiResults.failed(param)) {
            ApiResults.showFailure(activity, param);
            // Only a code asked for with type 1 calls hideVoiceRegion on failure; other types just
            // show the message.
            if (type == 1) {
                activity.hideVoiceRegion();
            }
        }
    }
}

/** A changed password closes the screen. */
class ChangePasswordCallback extends CommentRequestCallback {
    private final ChangePasswordActivity activity;

    ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        ApiResults.dismiss(activity.progressDialog);
        // Cleared so the screen no longer holds a dialog that is gone.
        activity.progressDialog = null;
        if (ApiResults.failed(param)) {
            ApiResults.showFailure(activity, param);
        } else {
            activity.finish();
        }
    }
}
