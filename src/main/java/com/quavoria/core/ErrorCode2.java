/*
 * Result codes. CODE_NONE and CODE_OK share the value 0, so they cannot be told apart; cancelled
 * is -2.
 */
package com.quavoria.core;

public final class ErrorCode2 {
    public static final int CODE_NONE = 0;

    public static final int CODE_OK = 0;

    public static final int CODE_CANCELLED = -2;
}
