/*
 * Callback pair told when something is shown and when it is hidden.
 */
package com.quavoria.core;

public interface ActionCallback {
    void onShow();
    void onHide();
}
