package com.pelrivel.readlaw.task;

import java.io.Serializable;

/**
 * Hears how one ApiClient request went. onTaskPrepared comes when it starts; onTaskResult when it
 * ends, on the main thread, with the parsed result, or with an Exception (or the error the server
 * sent) when it failed. By default onTaskResult hands a failure to onTaskFailed and anything else to
 * onTaskSucceed.
 */
public abstract class CommentRequestCallback implements Serializable {
    private static final long serialVersionUID = 1L;

    protected void onTaskPrepared(int action) {
    }

    public void onTaskSucceed(int action, Object... args) {
    }

    public void onTaskFailed(int action, Object... args) {
    }

    public void onTaskResult(int what, Object param) {
        if (param instanceof Exception || param instanceof com.pelrivel.readlaw.data.ErrorInfo) {
            onTaskFailed(what, param);
        } else {
            onTaskSucceed(what, param);
        }
    }
}
