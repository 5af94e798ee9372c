/*
 * Holds a single String constant whose value equals its own name.
 */
package com.quavoria.tgkw;

import org.jetbrains.annotations.NotNull;

public final class WebLinkKeys {
    @NotNull
    public static final String LOAD_URL = "LOAD_URL";
}
