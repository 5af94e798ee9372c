package com.pelrivel.readlaw.ui;

/**
 * Told when the soft keyboard opens or closes over a screen.
 */
public interface OnKeyboardStateListener {
    void onKeyboardOpened();

    void onKeyboardClosed();
}
