/*
 * Collects one law regulation search result: the filter conditions as NestedSearchCondition
 * entries, the matches grouped by effective level, and a total count. Lists are stored by
 * reference, so if the caller changes a list after passing it to a setter, the getter returns the
 * changed list.
 */
package com.quavoria.data;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class LawRegulationSearchResultInfo {
    @Nullable
    private List<NestedSearchCondition> filterSearchConditions;

    @Nullable
    private List<LawRegulationGroupByEffectiveLevelInfo> lawRegulationGroupByEffectiveLevels;

    /**
     * Stored apart from the groups. Nothing sums the groups' counts into it, so it stays 0 unless
     * setTotalCount is called.
     */
    private int totalCount;

    @Nullable
    public final List<NestedSearchCondition> getFilterSearchConditions() {
        return filterSearchConditions;
    }

    @Nullable
    public final List<LawRegulationGroupByEffectiveLevelInfo> getLawRegulationGroupByEffectiveLevels() {
        return lawRegulationGroupByEffectiveLevels;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final void setFilterSearchConditions(@Nullable List<NestedSearchCondition> filterSearchConditions) {
        this.filterSearchConditions = filterSearchConditions;
    }

    public final void setLawRegulationGroupByEffectiveLevels(@Nullable List<LawRegulationGroupByEffectiveLevelInfo> lawRegulationGroupByEffectiveLevels) {
        this.lawRegulationGroupByEffectiveLevels = lawRegulationGroupByEffectiveLevels;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
