package com.pelrivel.readlaw.ui;

import com.pelrivel.readlaw.task.CommentRequestCallback;

/** The other user's details arrive as an OtherUserInfoChangedEvent; this closes the dialog. */
class OtherUserInfoListener extends CommentRequestCallback {
    private final WSUserActivity activity;

    OtherUserInfoListener(WSUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        ApiResults.dismiss(activity.progressDialog);
        activity.progressDialog = null;
        if (ApiResults.failed(param)) {
            ApiResults.showFailure(activity, param);
        }
    }
}
