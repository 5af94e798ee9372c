/*
 * Pay status levels 1 to 3, reachable through getters on the single INSTANCE or through static
 * fields with the same values; no level is 0, so an unset int matches none.
 */
package com.quavoria.common;

import androidx.annotation.NonNull;

public final class PayStatus {
    private static final int LEVEL_ONE = 1;

    private static final int LEVEL_TWO = 2;

    private static final int LEVEL_THREE = 3;

    private PayStatus() {
    }

    public final int getLevelOne() {
        return LEVEL_ONE;
    }

    public final int getLevelThree() {
        return LEVEL_THREE;
    }

    public final int getLevelTwo() {
        return LEVEL_TWO;
    }

    // The same values as static fields, which Kotlin callers read as PayStatus.levelOne.
    public static final int levelOne = LEVEL_ONE;
    public static final int levelThree = LEVEL_THREE;
    public static final int levelTwo = LEVEL_TWO;

    @NonNull
    public static final PayStatus INSTANCE = new PayStatus();
}
