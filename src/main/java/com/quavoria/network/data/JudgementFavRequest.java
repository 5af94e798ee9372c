/*
 * Describes a judgement by its title, case number, court and date, each a string, plus an Integer
 * watch value. The date stays a plain string, so no format or parsing is applied here.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class JudgementFavRequest {
    @Nullable
    private String judgementTitle;
    @Nullable
    private String caseNumber;
    @Nullable
    private String court;
    @Nullable
    private String judgementDate;
    /**
     * Unlike the other fields, watch starts at 0 instead of null, so a new request carries 0
     * unless setWatch changes it. setWatch(null) still sets it to null, so readers that unbox it
     * must check for null.
     */
    @Nullable
    private Integer watch = 0;

    @Nullable
    public final String getCaseNumber() {
        return this.caseNumber;
    }

    @Nullable
    public final String getCourt() {
        return this.court;
    }

    @Nullable
    public final String getJudgementDate() {
        return this.judgementDate;
    }

    @Nullable
    public final String getJudgementTitle() {
        return this.judgementTitle;
    }

    @Nullable
    public final Integer getWatch() {
        return this.watch;
    }

    public final void setCaseNumber(@Nullable String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public final void setCourt(@Nullable String court) {
        this.court = court;
    }

    public final void setJudgementDate(@Nullable String judgementDate) {
        this.judgementDate = judgementDate;
    }

    public final void setJudgementTitle(@Nullable String judgementTitle) {
        this.judgementTitle = judgementTitle;
    }

    public final void setWatch(@Nullable Integer watch) {
        this.watch = watch;
    }
}
