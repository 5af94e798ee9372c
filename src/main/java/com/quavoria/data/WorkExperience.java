/*
 * Describes one work history entry with an id, company, position and working area as nullable
 * strings, plus start and end dates split into year and month ints. The four ints are stored with
 * no checks, so a start after the end or a month outside 1 to 12 is kept unchanged.
 */
package com.quavoria.data;

import androidx.annotation.Nullable;

public final class WorkExperience {
    @Nullable
    private String companyName;
    /**
     * Defaults to 0, so an entry with no end set reports endYear 0 and endMonth 0; code building a
     * range such as 2019-3 to 0-0 must handle that.
     */
    private int endMonth;
    private int endYear;
    @Nullable
    private String id;
    @Nullable
    private String position;
    private int startMonth;
    private int startYear;
    @Nullable
    private String workingArea;

    @Nullable
    public final String getCompanyName() {
        return companyName;
    }

    public final int getEndMonth() {
        return endMonth;
    }

    public final int getEndYear() {
        return endYear;
    }

    @Nullable
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getPosition() {
        return position;
    }

    public final int getStartMonth() {
        return startMonth;
    }

    public final int getStartYear() {
        return startYear;
    }

    @Nullable
    public final String getWorkingArea() {
        return workingArea;
    }

    public final void setCompanyName(@Nullable String companyName) {
        this.companyName = companyName;
    }

    public final void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public final void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setPosition(@Nullable String position) {
        this.position = position;
    }

    public final void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public final void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public final void setWorkingArea(@Nullable String workingArea) {
        this.workingArea = workingArea;
    }
}
