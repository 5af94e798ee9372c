/*
 * Result codes where 0 means success and -1 means error; any other value matches neither.
 */
package com.quavoria.common;

import androidx.annotation.NonNull;

public final class StatusCode {
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_ERROR = -1;

    private StatusCode() {
    }

    @NonNull
    public static final StatusCode INSTANCE = new StatusCode();
}
