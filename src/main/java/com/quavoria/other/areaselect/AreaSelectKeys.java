/*
 * Holds a single String constant whose value equals its own name.
 */
package com.quavoria.other.areaselect;

import org.jetbrains.annotations.NotNull;

public final class AreaSelectKeys {
    @NotNull
    public static final String SELECT_CITY_LIST = "SELECT_CITY_LIST";
}
