package com.quavoria.common;

import y4.d_2;

public final class SortOrder {
    /**
     * Ascending is 0 and descending is 1.
     */
    public static final int SORT_ASC = 0;

    public static final int SORT_DESC = 1;

    private SortOrder() {
    }

    @d_2
    public static final SortOrder INSTANCE = new SortOrder();
}
