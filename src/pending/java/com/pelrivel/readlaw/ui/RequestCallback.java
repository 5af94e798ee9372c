package com.pelrivel.readlaw.ui;

import com.pelrivel.readlaw.data.ErrorInfo;
import com.pelrivel.readlaw.task.CommentRequestCallback;

/**
 * A request callback that only needs to know whether it worked: onRequestSuccess on success, then
 * onRequestFinished in every case.
 */
public abstract class RequestCallback extends CommentRequestCallback {
    public void onRequestSuccess() {
    }

    public void onRequestFinished() {
    }

    @Override
    public void onTaskResult(int what, Object param) {
        if (!(param instanceof Exception) && !(param instanceof ErrorInfo)) {
            onRequestSuccess();
        }
        onRequestFinished();
    }
}
