/*
 * Holds coupon status codes, kinds 0, 1 and 2 and modes 1 and 2. Each is readable through a getter
 * on the INSTANCE singleton or a static field with the same value. Kind and mode values overlap,
 * so a 1 or 2 has meaning only together with the group it was read from.
 */
package com.quavoria.common;

import androidx.annotation.NonNull;

public final class CouponStatus {
    private static final int KIND_ZERO = 0;

    private static final int KIND_ONE = 1;

    private static final int KIND_TWO = 2;

    private static final int MODE_ONE = 1;

    private static final int MODE_TWO = 2;

    private CouponStatus() {
    }

    public final int getModeTwo() {
        return MODE_TWO;
    }

    public final int getKindZero() {
        return KIND_ZERO;
    }

    public final int getModeOne() {
        return MODE_ONE;
    }

    public final int getKindTwo() {
        return KIND_TWO;
    }

    public final int getKindOne() {
        return KIND_ONE;
    }

    // The same values as static fields, which Kotlin callers read as CouponStatus.modeTwo.
    public static final int modeTwo = MODE_TWO;
    public static final int kindZero = KIND_ZERO;
    public static final int modeOne = MODE_ONE;
    public static final int kindTwo = KIND_TWO;
    public static final int kindOne = KIND_ONE;

    @NonNull
    public static final CouponStatus INSTANCE = new CouponStatus();
}
