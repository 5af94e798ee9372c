/*
 * Page layout codes, list 1, grid 2 and detail 3; zero is none of them.
 */
package com.quavoria.core;

import androidx.annotation.NonNull;

public final class PageMode {
    public static final int MODE_LIST = 1;

    public static final int MODE_GRID = 2;

    public static final int MODE_DETAIL = 3;

    private PageMode() {
    }

    @NonNull
    public static final PageMode INSTANCE = new PageMode();
}
