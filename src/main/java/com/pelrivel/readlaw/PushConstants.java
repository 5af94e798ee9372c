/*
 * Push message type codes (custom 1, system 3) and the extra keys for push type and an IM URL.
 */
package com.pelrivel.readlaw;

import org.jetbrains.annotations.NotNull;

public final class PushConstants {
    public static final int pushMessageTypeCustom          =       1;
    public static final int pushMessageTypeSystem          =       3;

    public static final @NotNull String openImUrlKey        =       "OPEN_IM_URL";
    public static final @NotNull String pushTypeKey         =       "PUSH_TYPE";
}
