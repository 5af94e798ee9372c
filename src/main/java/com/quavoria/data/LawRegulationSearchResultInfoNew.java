/*
 * Same shape as LawRegulationSearchResultInfo, except that filterSearchConditions holds
 * FilterConditionData instead of NestedSearchCondition. The effective-level groups and the total
 * count have the same types in both classes, so code that handles the groups can serve both.
 * Setters keep the given list references without copying them.
 */
package com.quavoria.data;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class LawRegulationSearchResultInfoNew {
    @Nullable
    private List<FilterConditionData> filterSearchConditions;

    @Nullable
    private List<LawRegulationGroupByEffectiveLevelInfo> lawRegulationGroupByEffectiveLevels;

    /**
     * Independent of the groups' own counts, and 0 until setTotalCount is called, so it does not
     * have to match their sum.
     */
    private int totalCount;

    @Nullable
    public final List<FilterConditionData> getFilterSearchConditions() {
        return filterSearchConditions;
    }

    @Nullable
    public final List<LawRegulationGroupByEffectiveLevelInfo> getLawRegulationGroupByEffectiveLevels() {
        return lawRegulationGroupByEffectiveLevels;
    }

    public final int getTotalCount() {
        return totalCount;
    }

    public final void setFilterSearchConditions(@Nullable List<FilterConditionData> filterSearchConditions) {
        this.filterSearchConditions = filterSearchConditions;
    }

    public final void setLawRegulationGroupByEffectiveLevels(@Nullable List<LawRegulationGroupByEffectiveLevelInfo> lawRegulationGroupByEffectiveLevels) {
        this.lawRegulationGroupByEffectiveLevels = lawRegulationGroupByEffectiveLevels;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
