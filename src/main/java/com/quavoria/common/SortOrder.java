/*
 * Sort direction codes, ascending 0 and descending 1, held on a single-instance holder.
 */
package com.quavoria.common;

import androidx.annotation.NonNull;

public final class SortOrder {
    public static final int SORT_ASC = 0;

    public static final int SORT_DESC = 1;

    private SortOrder() {
    }

    @NonNull
    public static final SortOrder INSTANCE = new SortOrder();
}
