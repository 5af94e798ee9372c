/*
 * Holds two shared, non-null string keys: one for a fragment and one for a live title.
 */
package com.quavoria.home;

import org.jetbrains.annotations.NotNull;

/**
 * 主页相关
 */

public final class HomeConstants {
    @NotNull
    public static final String FRAGMENT_KEY = "fragment";

    @NotNull
    public static final String LIVE_TITLE_KEY = "liveTitle";
}
