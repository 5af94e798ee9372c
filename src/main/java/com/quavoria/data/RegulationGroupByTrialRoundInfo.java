/*
 * Bundles a list of Regulation entries under one heading string so they can be handled as a group;
 * both parts are nullable and set independently.
 */
package com.quavoria.data;

import java.util.List;

import androidx.annotation.Nullable;

public final class RegulationGroupByTrialRoundInfo {

    @Nullable
    private List<Regulation> regulations;

    /**
     * Never compared with each entry's own trialroud value, so the two can differ.
     */
    @Nullable
    private String trialRoundText;

    @Nullable
    public final List<Regulation> getRegulations() {
        return regulations;
    }

    @Nullable
    public final String getTrialRoundText() {
        return trialRoundText;
    }

    public final void setRegulations(@Nullable List<Regulation> regulations) {
        this.regulations = regulations;
    }

    public final void setTrialRoundText(@Nullable String trialRoundText) {
        this.trialRoundText = trialRoundText;
    }
}
