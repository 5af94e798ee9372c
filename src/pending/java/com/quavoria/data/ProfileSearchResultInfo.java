package com.quavoria.data;

import java.util.List;

import y4.e_2;

/**
 * totalCount is set separately from the lists, so it need not equal profiles.size(), and it reads
 * 0 until set.
 */
public final class ProfileSearchResultInfo {

    @e_2
    private List<NestedSearchCondition> nestedSearchConditions;

    @e_2
    private List<ProfileInfo> profiles;

    /**
     * This list is set independently of profiles, and either list may be null.
     */
    @e_2
    private List<ProfileInfo> recommendationActiveProfiles;

    private int totalCount;

    @e_2
    public final List<NestedSearchCondition> getNestedSearchConditions() {
        return nestedSearchConditions;
    }

    @e_2
    public final List<ProfileInfo> getProfiles() {
        return profiles;
    }

    @e_2
    public final List<ProfileInfo> getRecommendationActiveProfiles() {
        return recommendationActiveProfiles;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final void setNestedSearchConditions(@e_2 List<NestedSearchCondition> nestedSearchConditions) {
        this.nestedSearchConditions = nestedSearchConditions;
    }

    public final void setProfiles(@e_2 List<ProfileInfo> profiles) {
        this.profiles = profiles;
    }

    public final void setRecommendationActiveProfiles(@e_2 List<ProfileInfo> recommendationActiveProfiles) {
        this.recommendationActiveProfiles = recommendationActiveProfiles;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
