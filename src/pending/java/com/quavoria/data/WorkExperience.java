package com.quavoria.data;

import y4.e_2;

/**
 * Start and end are stored as separate year and month ints, each 0 until set, so 0 can mean
 * "missing". Nothing here checks that the start comes before the end or that months fall between 1
 * and 12.
 */
public final class WorkExperience {
    @e_2
    private String companyName;
    private int endMonth;
    private int endYear;
    @e_2
    private String id;
    @e_2
    private String position;
    private int startMonth;
    private int startYear;
    @e_2
    private String workingArea;

    @e_2
    public final String getCompanyName() {
        return companyName;
    }

    public final int getEndMonth() {
        return endMonth;
    }

    public final int getEndYear() {
        return endYear;
    }

    @e_2
    public final String getId() {
        return id;
    }

    @e_2
    public final String getPosition() {
        return position;
    }

    public final int getStartMonth() {
        return startMonth;
    }

    public final int getStartYear() {
        return startYear;
    }

    @e_2
    public final String getWorkingArea() {
        return workingArea;
    }

    public final void setCompanyName(@e_2 String companyName) {
        this.companyName = companyName;
    }

    public final void setEndMonth(int endMonth) {
        this.endMonth = endMonth;
    }

    public final void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public final void setId(@e_2 String id) {
        this.id = id;
    }

    public final void setPosition(@e_2 String position) {
        this.position = position;
    }

    public final void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public final void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public final void setWorkingArea(@e_2 String workingArea) {
        this.workingArea = workingArea;
    }
}
