/*
 * Holds one bucket of law regulation results that share an effective level: the level's id and
 * name, a count, and the list of LawRegulationInfo entries in the bucket. All fields are plain and
 * mutable with no checks. An instance held by LawRegulationSearchResultInfo or its New variant is
 * filled through the setters and read back through the getters.
 */
package com.quavoria.data;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class LawRegulationGroupByEffectiveLevelInfo {
    /**
     * Set on its own. Nothing here keeps it equal to the size of lawRegulations, and it stays 0
     * until setCount is called.
     */
    private int count;

    @Nullable
    private String effectiveLevelId;

    @Nullable
    private String effectiveLevelName;

    @Nullable
    private ArrayList<LawRegulationInfo> lawRegulations;

    public final int getCount() {
        return count;
    }

    @Nullable
    public final String getEffectiveLevelId() {
        return effectiveLevelId;
    }

    @Nullable
    public final String getEffectiveLevelName() {
        return effectiveLevelName;
    }

    @Nullable
    public final ArrayList<LawRegulationInfo> getLawRegulations() {
        return lawRegulations;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setEffectiveLevelId(@Nullable String effectiveLevelId) {
        this.effectiveLevelId = effectiveLevelId;
    }

    public final void setEffectiveLevelName(@Nullable String effectiveLevelName) {
        this.effectiveLevelName = effectiveLevelName;
    }

    public final void setLawRegulations(@Nullable ArrayList<LawRegulationInfo> lawRegulations) {
        this.lawRegulations = lawRegulations;
    }
}
