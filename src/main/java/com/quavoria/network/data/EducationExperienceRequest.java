/*
 * Describes one education entry: optional string ids, school and major names, an int-coded
 * background level, a boolean flag, and start and end points split into separate year and month
 * ints. Setters overwrite fields one at a time without validation, so nothing here keeps the start
 * before the end or a month within 1 to 12.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class EducationExperienceRequest {
    @Nullable
    private String id;
    @Nullable
    private String userId;
    @Nullable
    private String schoolName;
    @Nullable
    private String majorName;
    /**
     * These fields are primitives and cannot be null: an unset educationBackground, year or month
     * reads as 0, and unifiedEntrance reads as false, so an unset value can't be told apart from a
     * real zero or false.
     */
    private int educationBackground;
    private boolean unifiedEntrance;
    /**
     * Each start or end point is a year and month pair set by separate calls. Changing startYear
     * alone keeps the earlier startMonth, and a pair that was never set reads as year 0, month 0.
     */
    private int startYear;
    private int endYear;
    private int startMonth;
    private int endMonth;

    public final int getEducationBackground() {
        return this.educationBackground;
    }

    public final int getEndMonth() {
        return this.endMonth;
    }

    public final int getEndYear() {
        return this.endYear;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final String getMajorName() {
        return this.majorName;
    }

    @Nullable
    public final String getSchoolName() {
        return this.schoolName;
    }

    public final int getStartMonth() {
        return this.startMonth;
    }

    public final int getStartYear() {
        return this.startYear;
    }

    public final boolean getUnifiedEntrance() {
        return this.unifiedEntrance;
    }

    @Nullable
    public final String getUserId() {
        return this.userId;
    }

    public final void setEducationBackground(int educationBackground) {
        this.educationBackground = educationBackground;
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

    public final void setMajorName(@Nullable String majorName) {
        this.majorName = majorName;
    }

    public final void setSchoolName(@Nullable String schoolName) {
        this.schoolName = schoolName;
    }

    public final void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public final void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public final void setUnifiedEntrance(boolean unifiedEntrance) {
        this.unifiedEntrance = unifiedEntrance;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
