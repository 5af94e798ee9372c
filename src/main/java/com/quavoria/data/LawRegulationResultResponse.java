/*
 * Wraps a single LawRegulationSearchResultInfo, the result shape whose filters are
 * NestedSearchCondition entries. The nested result is reached through getLawRegulationSearchResult
 * and is null when absent.
 */
package com.quavoria.data;

import org.jetbrains.annotations.Nullable;

public final class LawRegulationResultResponse {
    @Nullable
    private LawRegulationSearchResultInfo lawRegulationSearchResult;

    @Nullable
    public final LawRegulationSearchResultInfo getLawRegulationSearchResult() {
        return lawRegulationSearchResult;
    }

    public final void setLawRegulationSearchResult(@Nullable LawRegulationSearchResultInfo lawRegulationSearchResult) {
        this.lawRegulationSearchResult = lawRegulationSearchResult;
    }
}
