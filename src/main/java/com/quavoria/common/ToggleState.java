/*
 * On and off codes, off 0 and on 1, usable directly as switch case labels.
 */
package com.quavoria.common;

import androidx.annotation.NonNull;

public final class ToggleState {
    public static final int STATE_OFF = 0;

    public static final int STATE_ON = 1;

    private ToggleState() {
    }

    @NonNull
    public static final ToggleState INSTANCE = new ToggleState();
}
