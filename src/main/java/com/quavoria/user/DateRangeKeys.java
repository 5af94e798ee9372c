package com.quavoria.user;

import org.jetbrains.annotations.NotNull;

/**
 * START and END form a pair of keys, and each key's text equals its field name.
 */
public final class DateRangeKeys {
    @NotNull
    public static final String START = "START";
    @NotNull
    public static final String END = "END";
}
