/*
 * Closes the application form once the server accepts it, returning RESULT_OK to the screen that
 * opened it. A failure only shows the error and keeps the form open.
 */
package com.pelrivel.readlaw.ui;

import android.widget.Toast;

import com.pelrivel.readlaw.task.CommentRequestCallback;

/** A sent application closes the form. */
class ApplyCallback extends CommentRequestCallback {
    private final SalonApplyActivity activity;

    ApplyCallback(SalonApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskResult(int what, Object param) {
        if (ApiResults.failed(param)) {
            ApiResults.showFailure(activity, param);
        } else {
            activity.setResult(android.app.Activity.RESULT_OK);
            activity.finish();
        }
    }
}
