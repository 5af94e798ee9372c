package com.quavoria.user.account;

import org.jetbrains.annotations.NotNull;

/**
 * The key's text equals the field name, so a rename must keep the string.
 */
public final class PayKeys {
    @NotNull
    public static final String PAY_AMOUNT = "PAY_AMOUNT";
}
