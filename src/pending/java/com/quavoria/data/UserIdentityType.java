package com.quavoria.data;

import y4.d_2;

/**
 * The order strings and the 1 to 3 codes are private and reachable only through their getters.
 * These codes differ from UserType's -1 to 1.
 */
public final class UserIdentityType {
    @d_2
    private static final String CREATOR_ORDER = "creator";
    @d_2
    public static final UserIdentityType INSTANCE = new UserIdentityType();
    private static final int LAWYER = 1;
    private static final int LEGAL = 2;
    private static final int PARTIES = 3;
    @d_2
    private static final String TAKER_ORDER = "taker";

    private UserIdentityType() {
    }

    @d_2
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

    @d_2
    public final String getTAKER_ORDER() {
        return TAKER_ORDER;
    }
}
