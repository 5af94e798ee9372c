package com.quavoria.data;

import androidx.annotation.NonNull;

/**
 * The order strings and LEGAL are read as fields too; every code has its getter.
 * These codes differ from UserType's -1 to 1.
 */
public final class UserIdentityType {
    @NonNull
    public static final String CREATOR_ORDER = "creator";
    @NonNull
    public static final UserIdentityType INSTANCE = new UserIdentityType();
    private static final int LAWYER = 1;
    public static final int LEGAL = 2;
    private static final int PARTIES = 3;
    @NonNull
    public static final String TAKER_ORDER = "taker";

    private UserIdentityType() {
    }

    @NonNull
    public final String getCREATOR_ORDER() {
        return CREATOR_ORDER;
    }

    public final int getLAWYER() {
        return LAWYER;
    }

    public final int getLEGAL() {
        return LEGAL;
    }

    public final int getPARTIES() {
        return PARTIES;
    }

    @NonNull
    public final String getTAKER_ORDER() {
        return TAKER_ORDER;
    }
}
