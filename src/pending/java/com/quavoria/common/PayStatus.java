package com.quavoria.common;

import androidx.annotation.NonNull;

public final class PayStatus {
    /**
     * Private levels 1 to 3, read through the PayStatus.INSTANCE getters.
     */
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

    @NonNull
    public static final PayStatus INSTANCE = new PayStatus();
}
