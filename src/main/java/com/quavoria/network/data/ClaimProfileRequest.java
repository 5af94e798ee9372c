/*
 * Carries a profile id and a claimed lawyer name as two independent nullable strings. Setters
 * store exactly the value passed, null included, and getters hand it back unchanged.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class ClaimProfileRequest {
    @Nullable
    private String profileId;
    @Nullable
    private String claimedLawyerName;

    @Nullable
    public final String getClaimedLawyerName() {
        return this.claimedLawyerName;
    }

    @Nullable
    public final String getProfileId() {
        return this.profileId;
    }

    public final void setClaimedLawyerName(@Nullable String claimedLawyerName) {
        this.claimedLawyerName = claimedLawyerName;
    }

    public final void setProfileId(@Nullable String profileId) {
        this.profileId = profileId;
    }
}
