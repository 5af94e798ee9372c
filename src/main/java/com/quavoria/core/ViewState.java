/*
 * View enable codes, 1 for enabled and 0 for disabled, as int compile-time constants.
 */
package com.quavoria.core;

import androidx.annotation.NonNull;

public final class ViewState {
    public static final int VIEW_ENABLED = 1;

    public static final int VIEW_DISABLED = 0;

    private ViewState() {
    }

    @NonNull
    public static final ViewState INSTANCE = new ViewState();
}
