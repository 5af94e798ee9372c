/*
 * Receives a share's outcome: success, cancellation, or an error message.
 */
package com.pelrivel.readlaw.share;

public interface IShareListener {
    void onShareSuccess();
    void onShareCancel();
    void onShareError(String errorMsg);
}
