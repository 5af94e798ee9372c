package com.pelrivel.readlaw.callback;

/**
 * A dialog hands its outcome back to the screen that opened it.
 */
public interface OnDialogResultListener {
    void onDialogResult(int returnCode, Object data);
}
