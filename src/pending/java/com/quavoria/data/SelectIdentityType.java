package com.quavoria.data;

import y4.d_2;

/**
 * Codes run from 1001 to 1004 and do not overlap UserIdentityType's 1 to 3 or UserType's -1 to 1.
 */
public final class SelectIdentityType {
    public static final int COURT = 1003;
    @d_2
    public static final SelectIdentityType INSTANCE = new SelectIdentityType();
    public static final int LAWYER = 1001;
    public static final int LEGAL = 1002;
    public static final int OTHER = 1004;

    private SelectIdentityType() {
    }
}
