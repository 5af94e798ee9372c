/*
 * Names four distinct course price codes, 0 through 3, as int constants, with one stateless
 * INSTANCE.
 */
package com.quavoria.data;

import org.jetbrains.annotations.NotNull;

public final class PriceType {
    public static final int COURSE_CHARGE = 0;
    public static final int COURSE_FREE = 1;
    public static final int COURSE_TRY = 2;
    public static final int COURSE_UNSUPPOR_SALE = 3;

    @NotNull
    public static final PriceType INSTANCE = new PriceType();

    private PriceType() {
    }
}
