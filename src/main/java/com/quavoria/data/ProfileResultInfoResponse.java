/*
 * Wraps one profile search result so it can be read or replaced through a single nullable getter
 * and setter pair.
 */
package com.quavoria.data;

import androidx.annotation.Nullable;

public final class ProfileResultInfoResponse {
    @Nullable
    private ProfileSearchResultInfo profileSearchResult;

    @Nullable
    public final ProfileSearchResultInfo getProfileSearchResult() {
        // Null until something assigns it, so callers must check before use.
        return profileSearchResult;
    }

    public final void setProfileSearchResult(@Nullable ProfileSearchResultInfo profileSearchResultInfo) {
        this.profileSearchResult = profileSearchResultInfo;
    }
}
