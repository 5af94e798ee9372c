package com.quavoria.data;

import y4.d_2;

public final class UserType {
    public static final int IS_LAWYER = 0;
    public static final int IS_LEGAL = 1;
    @d_2
    public static final UserType INSTANCE = new UserType();
    /**
     * -1 marks a user who is not authenticated. Because IS_LAWYER is 0, an int left at its default
     * reads as a lawyer, not as unset.
     */
    public static final int NOT_AUTH = -1;

    private UserType() {
    }
}
