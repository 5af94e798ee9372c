/*
 * Lists six distinct order type codes, 1 through 6, as int constants. INSTANCE is the only object
 * because the constructor is private.
 */
package com.quavoria.data;

import org.jetbrains.annotations.NotNull;

public final class OrderType {
    public static final int ASK_QUESTIONS_ORDER = 3;
    public static final int CASE_AGENCY_ORDER = 2;
    public static final int ENQUIRY_ORDER = 1;
    public static final int LEGAL_ORDER = 5;
    public static final int OTHER_ORDER = 4;
    public static final int QUAVORIA_LEGAL_ORDER = 6;

    @NotNull
    public static final OrderType INSTANCE = new OrderType();

    private OrderType() {
    }
}
