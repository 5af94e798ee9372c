package com.quavoria.common;

import org.jetbrains.annotations.NotNull;

public final class SortOrder {
    /**
     * Ascending is 0 and descending is 1.
     */
    public static final int SORT_ASC = 0;

    public static final int SORT_DESC = 1;

    private SortOrder() {
    }

    @NotNull
    public static final SortOrder INSTANCE = new SortOrder();
}
