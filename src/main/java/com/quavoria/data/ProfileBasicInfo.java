/*
 * Holds the minimal identity of a lawyer profile: profile id, user id, lawyer name and law firm,
 * all nullable strings that are set and read directly.
 */
package com.quavoria.data;

import org.jetbrains.annotations.Nullable;

public final class ProfileBasicInfo {
    @Nullable
    private String lawFirm;

    @Nullable
    private String lawyerName;

    /**
     * profileId and userId are stored separately. Nothing here ties one to the other or requires
     * either.
     */
    @Nullable
    private String profileId;

    @Nullable
    private String userId;

    @Nullable
    public final String getLawFirm() {
        return lawFirm;
    }

    @Nullable
    public final String getLawyerName() {
        return lawyerName;
    }

    @Nullable
    public final String getProfileId() {
        return profileId;
    }

    @Nullable
    public final String getUserId() {
        return userId;
    }

    public final void setLawFirm(@Nullable String lawFirm) {
        this.lawFirm = lawFirm;
    }

    public final void setLawyerName(@Nullable String lawyerName) {
        this.lawyerName = lawyerName;
    }

    public final void setProfileId(@Nullable String profileId) {
        this.profileId = profileId;
    }

    public final void setUserId(@Nullable String userId) {
        this.userId = userId;
    }
}
