/*
 * Holds the output of a profile search: the matched profiles, a separate list of recommended
 * active profiles, the nested search conditions and a total count. Each value is only stored and
 * returned through its getter and setter, with no checks between them.
 */
package com.quavoria.data;

import java.util.List;

import androidx.annotation.Nullable;

public final class ProfileSearchResultInfo {

    @Nullable
    private List<NestedSearchCondition> nestedSearchConditions;

    @Nullable
    private List<ProfileInfo> profiles;

    /**
     * Independent of profiles; nothing here links the two lists or removes entries they share.
     */
    @Nullable
    private List<ProfileInfo> recommendationActiveProfiles;

    /**
     * Stored apart from the profiles list, so it is not kept in step with that list's size; it
     * defaults to 0 if never set.
     */
    private int totalCount;

    @Nullable
    public final List<NestedSearchCondition> getNestedSearchConditions() {
        return nestedSearchConditions;
    }

    @Nullable
    public final List<ProfileInfo> getProfiles() {
        return profiles;
    }

    @Nullable
    public final List<ProfileInfo> getRecommendationActiveProfiles() {
        return recommendationActiveProfiles;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    /**
     * Stores the reference as given, so later changes to the caller's list show through the
     * getter.
     */
    public final void setNestedSearchConditions(@Nullable List<NestedSearchCondition> nestedSearchConditions) {
        this.nestedSearchConditions = nestedSearchConditions;
    }

    public final void setProfiles(@Nullable List<ProfileInfo> profiles) {
        this.profiles = profiles;
    }

    public final void setRecommendationActiveProfiles(@Nullable List<ProfileInfo> recommendationActiveProfiles) {
        this.recommendationActiveProfiles = recommendationActiveProfiles;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
