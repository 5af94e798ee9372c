/*
 * Holds two shared argument keys, "title" and "webUrl", as string constants.
 */
package com.quavoria.flutter;

import org.jetbrains.annotations.NotNull;

public final class FlutterArgKeys {
    @NotNull
    public static final String titleKey = "title";

    @NotNull
    public static final String webUrlKey = "webUrl";

}
