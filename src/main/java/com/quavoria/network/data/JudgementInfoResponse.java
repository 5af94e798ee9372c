/*
 * Wraps one nullable FullJudgementInfo, which getFullJudgement returns exactly as it was set, with
 * no copy or default.
 */
package com.quavoria.network.data;

import com.quavoria.data.FullJudgementInfo;

import org.jetbrains.annotations.Nullable;

public final class JudgementInfoResponse {
    @Nullable
    private FullJudgementInfo fullJudgement;

    @Nullable
    public final FullJudgementInfo getFullJudgement() {
        return this.fullJudgement;
    }

    public final void setFullJudgement(@Nullable FullJudgementInfo fullJudgement) {
        this.fullJudgement = fullJudgement;
    }
}
