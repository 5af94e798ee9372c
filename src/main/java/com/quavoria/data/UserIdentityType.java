package com.quavoria.data;

import androidx.annotation.NonNull;

/**
 * The order strings and the 1 to 3 codes are private and reachable only through their getters.
 * These codes differ from UserType's -1 to 1.
 */
public final class UserIdentityType {
    @NonNull
    private static final String CREATOR_ORDER = "creator";
    @NonNull
    public static final UserIdentityType INSTANCE = new UserIdentityType();
    private static final int LAWYER = 1;
    private static final int LEGAL = 2;
    private static final int PARTIES = 3;
    @NonNull
    private static final String TAKER_ORDER = "taker";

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
