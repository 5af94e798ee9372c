package com.quavoria.core;

import y4.d_2;

public final class PageMode {
    /**
     * Modes start at 1, so 0 matches no mode.
     */
    public static final int MODE_LIST = 1;

    public static final int MODE_GRID = 2;

    public static final int MODE_DETAIL = 3;

    private PageMode() {
    }

    @d_2
    public static final PageMode INSTANCE = new PageMode();
}
