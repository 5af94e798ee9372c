/*
 * Records a named area by code, with a count and an int year. All four fields are set and read
 * directly with no checks: strings may be null and ints start at 0.
 */
package com.quavoria.data;

import org.jetbrains.annotations.Nullable;

public final class LicenseArea {
    @Nullable
    private String code;

    private int count;

    @Nullable
    private String name;

    /**
     * A plain int, so no range is enforced on the year.
     */
    private int year;

    @Nullable
    public final String getCode() {
        return code;
    }

    public final int getCount() {
        return count;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    public final int getYear() {
        return year;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setYear(int year) {
        this.year = year;
    }
}
