/*
 * Groups int codes as static constants: -1 as NOT_AUTH, 0 as IS_LAWYER and 1 as IS_LEGAL.
 */
package com.quavoria.data;

import androidx.annotation.NonNull;

public final class UserType {
    public static final int IS_LAWYER = 0;
    public static final int IS_LEGAL = 1;
    @NonNull
    public static final UserType INSTANCE = new UserType();
    public static final int NOT_AUTH = -1;

    private UserType() {
    }
}
