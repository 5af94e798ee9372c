package com.quavoria.user.authentication.lawyer;

/**
 * The three values are distinct but not ascending: FIRST 9999, SECOND 7777, THIRD 8888.
 */
public final class AuthRequestCodes {
    public static final int REQUEST_CODE_FIRST = 9999;
    public static final int REQUEST_CODE_SECOND = 7777;
    public static final int REQUEST_CODE_THIRD = 8888;
}
