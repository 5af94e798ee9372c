package com.quavoria.common;

import androidx.annotation.NonNull;

public final class CodeLevel {
    /**
     * The levels are 1, 3, 4 and 5, and no getter returns 2. The private constants are read
     * through CodeLevel.INSTANCE or the static fields below.
     */
    private static final int CODE_ONE = 1;

    private static final int CODE_THREE = 3;

    private static final int CODE_FOUR = 4;

    private static final int CODE_FIVE = 5;

    private CodeLevel() {
    }

    public final int getCodeThree() {
        return CODE_THREE;
    }

    public final int getCodeFive() {
        return CODE_FIVE;
    }

    public final int getCodeFour() {
        return CODE_FOUR;
    }

    public final int getCodeOne() {
        return CODE_ONE;
    }

    // The same values as static fields, which Kotlin callers read as CodeLevel.codeThree.
    public static final int codeThree = CODE_THREE;
    public static final int codeFive = CODE_FIVE;
    public static final int codeFour = CODE_FOUR;
    public static final int codeOne = CODE_ONE;

    @NonNull
    public static final CodeLevel INSTANCE = new CodeLevel();
}
