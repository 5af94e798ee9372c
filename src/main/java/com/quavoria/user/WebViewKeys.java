package com.quavoria.user;

import org.jetbrains.annotations.NotNull;

/**
 * Title and URL keys are used together, and each key's text equals its field name.
 */
public final class WebViewKeys {
    @NotNull
    public static final String WEB_TITLE = "WEB_TITLE";
    @NotNull
    public static final String WEB_URL = "WEB_URL";
}
