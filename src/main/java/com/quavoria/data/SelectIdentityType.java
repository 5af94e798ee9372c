/*
 * Defines four int codes, 1001 to 1004, as static constants; the private constructor leaves
 * INSTANCE as the sole object.
 */
package com.quavoria.data;

import androidx.annotation.NonNull;

public final class SelectIdentityType {
    public static final int COURT = 1003;
    @NonNull
    public static final SelectIdentityType INSTANCE = new SelectIdentityType();
    public static final int LAWYER = 1001;
    public static final int LEGAL = 1002;
    public static final int OTHER = 1004;

    private SelectIdentityType() {
    }
}
