package com.quavoria.common;

import y4.d_2;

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

    @d_2
    public static final PayStatus INSTANCE = new PayStatus();
}
