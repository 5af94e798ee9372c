/*
 * Mutable holder of three optional strings: a judgement id, a claimed lawyer name and a claimed
 * law firm, each with its own getter and setter. No field is checked or tied to another, and each
 * one stays null until its setter is called.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class ClaimJudgementRequest {
    @Nullable
    private String judgementId;
    @Nullable
    private String claimedLawyerName;
    @Nullable
    private String claimedLawFirm;

    @Nullable
    public final String getClaimedLawFirm() {
        return this.claimedLawFirm;
    }

    @Nullable
    public final String getClaimedLawyerName() {
        return this.claimedLawyerName;
    }

    @Nullable
    public final String getJudgementId() {
        return this.judgementId;
    }

    public final void setClaimedLawFirm(@Nullable String claimedLawFirm) {
        this.claimedLawFirm = claimedLawFirm;
    }

    public final void setClaimedLawyerName(@Nullable String claimedLawyerName) {
        this.claimedLawyerName = claimedLawyerName;
    }

    public final void setJudgementId(@Nullable String judgementId) {
        this.judgementId = judgementId;
    }
}
