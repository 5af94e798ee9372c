/*
 * Names five distinct payment type codes, 0 through 4, as int constants; the single INSTANCE holds
 * no state.
 */
package com.quavoria.data;

import org.jetbrains.annotations.NotNull;

public final class PaymentType {
    public static final int PAY_BY_FREE = 1;
    public static final int PAY_BY_WECHAT = 4;
    public static final int PAY_BY_WSCOIN = 0;
    public static final int PAY_BY_XE = 2;
    public static final int PAY_REDEEM_CODE = 3;

    @NotNull
    public static final PaymentType INSTANCE = new PaymentType();

    private PaymentType() {
    }
}
