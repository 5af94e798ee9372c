package com.quavoria.data;

import y4.e_2;

/**
 * Holds one search result, which stays null until it is set.
 */
public final class ProfileResultInfoResponse {
    @e_2
    private ProfileSearchResultInfo profileSearchResult;

    @e_2
    public final ProfileSearchResultInfo getProfileSearchResult() {
        return profileSearchResult;
    }

    public final void setProfileSearchResult(@e_2 ProfileSearchResultInfo profileSearchResultInfo) {
        this.profileSearchResult = profileSearchResultInfo;
    }
}
