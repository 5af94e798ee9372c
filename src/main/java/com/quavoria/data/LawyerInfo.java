/*
 * Describes a lawyer as listed: a display name and law firm, their original counterparts in
 * separate fields, an avatar URL, a profile id, a claim user id and an int status. The fields are
 * independent and unvalidated. Each getter returns exactly what the last setter stored: null for
 * unset strings and 0 for status.
 */
package com.quavoria.data;

import org.jetbrains.annotations.Nullable;

public final class LawyerInfo {
    @Nullable
    private String avatarUrl;

    @Nullable
    private String claimUserId;

    @Nullable
    private String lawFirm;

    @Nullable
    private String name;

    /**
     * name and lawFirm are separate from originalLawyerName and originalLawFirm. Setting one pair
     * leaves the other pair unchanged, so code that edits a lawyer must decide which pair to
     * update.
     */
    @Nullable
    private String originalLawFirm;

    @Nullable
    private String originalLawyerName;

    @Nullable
    private String profileId;

    /**
     * A plain int with no values defined here; it is 0 unless set.
     */
    private int status;

    @Nullable
    public final String getAvatarUrl() {
        return avatarUrl;
    }

    @Nullable
    public final String getClaimUserId() {
        return claimUserId;
    }

    @Nullable
    public final String getLawFirm() {
        return lawFirm;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    public final String getOriginalLawFirm() {
        return originalLawFirm;
    }

    @Nullable
    public final String getOriginalLawyerName() {
        return originalLawyerName;
    }

    @Nullable
    public final String getProfileId() {
        return profileId;
    }

    public final int getStatus() {
        return status;
    }

    public final void setAvatarUrl(@Nullable String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final void setClaimUserId(@Nullable String claimUserId) {
        this.claimUserId = claimUserId;
    }

    public final void setLawFirm(@Nullable String lawFirm) {
        this.lawFirm = lawFirm;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setOriginalLawFirm(@Nullable String originalLawFirm) {
        this.originalLawFirm = originalLawFirm;
    }

    public final void setOriginalLawyerName(@Nullable String originalLawyerName) {
        this.originalLawyerName = originalLawyerName;
    }

    public final void setProfileId(@Nullable String profileId) {
        this.profileId = profileId;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
