/*
 * View contract for switching a loading indicator on or off and for showing an error message.
 */
package com.quavoria.core;

import androidx.annotation.NonNull;

public interface LoadingView {
    void showLoadingIndicator(boolean show);

    void showError(@NonNull String errorMessage);
}
