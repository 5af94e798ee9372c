/*
 * Describes one regulation entry with its id, text, a count, a trialroud string and a list of
 * RegulationParagraph sections. Values are only stored and returned; no field is checked against
 * or derived from another.
 */
package com.quavoria.data;

import java.util.List;

import androidx.annotation.Nullable;

public final class Regulation {
    @Nullable
    private String id;
    /**
     * A plain int that defaults to 0 and is never computed from the paragraphs or text here.
     */
    private int judgementCount;
    @Nullable
    private List<RegulationParagraph> sectionParagraphs;
    @Nullable
    private String text;
    /**
     * A free string with no format enforced here.
     */
    @Nullable
    private String trialroud;

    @Nullable
    public final String getId() {
        return id;
    }

    public final int getJudgementCount() {
        return judgementCount;
    }

    @Nullable
    public final List<RegulationParagraph> getSectionParagraphs() {
        return sectionParagraphs;
    }

    @Nullable
    public final String getText() {
        return text;
    }

    @Nullable
    public final String getTrialroud() {
        return trialroud;
    }

    public final void setId(@Nullable String id) {
        this.id = id;
    }

    public final void setJudgementCount(int judgementCount) {
        this.judgementCount = judgementCount;
    }

    public final void setSectionParagraphs(@Nullable List<RegulationParagraph> sectionParagraphs) {
        this.sectionParagraphs = sectionParagraphs;
    }

    public final void setText(@Nullable String text) {
        this.text = text;
    }

    public final void setTrialroud(@Nullable String trialroud) {
        this.trialroud = trialroud;
    }
}
