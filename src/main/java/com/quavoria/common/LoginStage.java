/*
 * Defines four login stage codes, none through third as 0 to 3. Each is readable through a getter
 * on INSTANCE or through the matching static field. The private constructor leaves INSTANCE as the
 * only object, so the getters give the same answers as the fields.
 */
package com.quavoria.common;

import androidx.annotation.NonNull;

public final class LoginStage {
    private static final int STAGE_NONE = 0;

    private static final int STAGE_FIRST = 1;

    private static final int STAGE_SECOND = 2;

    private static final int STAGE_THIRD = 3;

    private LoginStage() {
    }

    public final int getSecondStage() {
        return STAGE_SECOND;
    }

    public final int getNoneStage() {
        return STAGE_NONE;
    }

    public final int getFirstStage() {
        return STAGE_FIRST;
    }

    public final int getThirdStage() {
        return STAGE_THIRD;
    }

    // The same values as static fields, which Kotlin callers read as LoginStage.secondStage.
    public static final int secondStage = STAGE_SECOND;
    public static final int noneStage = STAGE_NONE;
    public static final int firstStage = STAGE_FIRST;
    public static final int thirdStage = STAGE_THIRD;

    @NonNull
    public static final LoginStage INSTANCE = new LoginStage();
}
