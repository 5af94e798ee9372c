/*
 * Holds int sort codes as static constants; values repeat across the two groups, so 2 is both
 * COURSE_DESC and SORT_BY_DURATION_COURSE, and 1 is shared likewise.
 */
package com.quavoria.data;

import androidx.annotation.NonNull;

public final class SortType {
    public static final int COURSE_ASC = 3;
    public static final int COURSE_DESC = 2;
    public static final int COURSE_SORT_DEFAULT = 1;
    @NonNull
    public static final SortType INSTANCE = new SortType();
    public static final int SORT_BY_DURATION_COURSE = 2;
    public static final int SORT_BY_LASTED_COURSE = 1;

    private SortType() {
    }
}
