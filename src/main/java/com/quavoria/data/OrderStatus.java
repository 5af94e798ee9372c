/*
 * Defines the order status codes as int constants, each distinct from the others, so callers can
 * compare or switch on them directly. The private constructor leaves INSTANCE as the only object,
 * and it holds no state.
 */
package com.quavoria.data;

import org.jetbrains.annotations.NotNull;

public final class OrderStatus {
    public static final int ORDER_CANCEL = 16384;
    public static final int ORDER_CREATE = 4096;
    public static final int ORDER_DELETE = 20480;
    public static final int ORDER_FAILED = 6000;
    public static final int ORDER_FINISHED_EVALUATED = 12289;
    public static final int ORDER_FINISHED_UNEVALUATED = 12288;
    public static final int ORDER_FULL_APPLICANTS = 4098;
    public static final int ORDER_ONGOING = 8192;
    public static final int ORDER_PART_APPLICANTS = 4097;

    @NotNull
    public static final OrderStatus INSTANCE = new OrderStatus();

    private OrderStatus() {
    }
}
