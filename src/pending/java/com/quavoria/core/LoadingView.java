package com.quavoria.core;

import y4.d_2;

/**
 * showLoadingIndicator(false) is the hide call; there is no separate hide method.
 */
public interface LoadingView {
    void showLoadingIndicator(boolean show);

    void showError(@d_2 String errorMessage);
}
