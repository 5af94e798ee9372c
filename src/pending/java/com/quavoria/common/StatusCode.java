package com.quavoria.common;

import org.jetbrains.annotations.NotNull;

public final class StatusCode {
    /**
     * Success is 0 and error is -1.
     */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_ERROR = -1;

    private StatusCode() {
    }

    @NotNull
    public static final StatusCode INSTANCE = new StatusCode();
}
