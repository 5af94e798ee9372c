package com.quavoria.data;

import java.util.List;

import y4.e_2;

public final class Regulation {
    @e_2
    private String id;
    /**
     * judgementCount defaults to 0, so 0 cannot tell "none" from "never set".
     */
    private int judgementCount;
    @e_2
    private List<RegulationParagraph> sectionParagraphs;
    @e_2
    private String text;
    /**
     * This field is spelled trialroud here, while the grouping class uses trialRoundText; the two
     * fields are separate.
     */
    @e_2
    private String trialroud;

    @e_2
    public final String getId() {
        return id;
    }

    public final int getJudgementCount() {
        return judgementCount;
    }

    @e_2
    public final List<RegulationParagraph> getSectionParagraphs() {
        return sectionParagraphs;
    }

    @e_2
    public final String getText() {
        return text;
    }

    @e_2
    public final String getTrialroud() {
        return trialroud;
    }

    public final void setId(@e_2 String id) {
        this.id = id;
    }

    public final void setJudgementCount(int judgementCount) {
        this.judgementCount = judgementCount;
    }

    public final void setSectionParagraphs(@e_2 List<RegulationParagraph> sectionParagraphs) {
        this.sectionParagraphs = sectionParagraphs;
    }

    public final void setText(@e_2 String text) {
        this.text = text;
    }

    public final void setTrialroud(@e_2 String trialroud) {
        this.trialroud = trialroud;
    }
}
