/*
 * Carries a fuller lawyer profile than ProfileBasicInfo: the same four identity strings plus
 * license number and year, region, large and small avatar URLs, and int fields for active type,
 * privilege and total judgement count. Every field is set and read directly with no validation, so
 * strings may be null and ints are 0 until set.
 */
package com.quavoria.data;

import org.jetbrains.annotations.Nullable;

public final class ProfileInfo {
    private int activeType;

    /**
     * The two avatar URLs are independent, so setting one leaves the other null or unchanged. A
     * caller that changes the avatar needs to set both to keep them matching.
     */
    @Nullable
    private String largeAvatarUrl;

    @Nullable
    private String lawFirm;

    @Nullable
    private String lawyerName;

    /**
     * licenseNumber is a string and licenseYear is an int. The two are not linked, and licenseYear
     * has no range check.
     */
    @Nullable
    private String licenseNumber;

    private int licenseYear;

    /**
     * A plain int with no values defined here; it is 0 unless set.
     */
    private int privilege;

    @Nullable
    private String profileId;

    @Nullable
    private String region;

    @Nullable
    private String smallAvatarUrl;

    /**
     * Stored as given; nothing here counts judgements.
     */
    private int totalJudgementCount;

    @Nullable
    private String userId;

    public final int getActiveType() {
        return activeType;
    }

    @Nullable
    public final String getLargeAvatarUrl() {
        return largeAvatarUrl;
    }

    @Nullable
    public final String getLawFirm() {
        return lawFirm;
    }

    @Nullable
    public final String getLawyerName() {
        return lawyerName;
    }

    @Nullable
    public final String getLicenseNumber() {
        return licenseNumber;
    }

    public final int getLicenseYear() {
        return licenseYear;
    }

    public final int getPrivilege() {
        return privilege;
    }

    @Nullable
    public final String getProfileId() {
        return profileId;
    }

    @Nullable
    public final String getRegion() {
        return region;
    }

    @Nullable
    public final String getSmallAvatarUrl() {
        return smallAvatarUrl;
    }

    public final int getTotalJudgementCount() {
        return totalJudgementCount;
    }

    @Nullable
    public final String getUserId() {
        return userId;
    }

    public final void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public final void setLargeAvatarUrl(@Nullable String largeAvatarUrl) {
        this.largeAvatarUrl = largeAvatarUrl;
    }

    public final void setLawFirm(@Nullable String lawFirm) {
        this.lawFirm = lawFirm;
    }

    public final void setLawyerName(@Nullable String lawyerName) {
        this.lawyerName = lawyerName;
    }

    public final void setLicenseNumber(@Nullable String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public final void setLicenseYear(int licenseYear) {
        this.licenseYear = licenseYear;
    }

    public final void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public final void setProfileId(@Nullable String profileId) {
        this.profileId = profileId;
    }

    public final void setRegion(@Nullable String region) {
        this.region = region;
    }

    public final void setSmallAvatarUrl(@Nullable String smallAvatarUrl) {
        this.smallAvatarUrl = smallAvatarUrl;
    }

    public final void setTotalJudgementCount(int totalJudgementCount) {
        this.totalJudgementCount = totalJudgementCount;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
