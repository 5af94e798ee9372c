package com.quavoria.data;

import java.util.List;

import y4.e_2;

/**
 * Groups regulations under one trial-round label; both fields may be null.
 */
public final class RegulationGroupByTrialRoundInfo {

    @e_2
    private List<Regulation> regulations;

    @e_2
    private String trialRoundText;

    @e_2
    public final List<Regulation> getRegulations() {
        return regulations;
    }

    @e_2
    public final String getTrialRoundText() {
        return trialRoundText;
    }

    public final void setRegulations(@e_2 List<Regulation> regulations) {
        this.regulations = regulations;
    }

    public final void setTrialRoundText(@e_2 String trialRoundText) {
        this.trialRoundText = trialRoundText;
    }
}
