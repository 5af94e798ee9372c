/*
 * Holds a single JudgementSearchResultInfo as its whole payload. It stays null until set, and the
 * getter returns the stored object itself, not a copy.
 */
package com.quavoria.network.data;

import com.quavoria.data.JudgementSearchResultInfo;

import org.jetbrains.annotations.Nullable;

public final class JudgementSearchResultInfoResponse {
    @Nullable
    private JudgementSearchResultInfo judgementSearchResultInfo;

    @Nullable
    public final JudgementSearchResultInfo getJudgementSearchResultInfo() {
        return this.judgementSearchResultInfo;
    }

    public final void setJudgementSearchResultInfo(@Nullable JudgementSearchResultInfo judgementSearchResultInfo) {
        this.judgementSearchResultInfo = judgementSearchResultInfo;
    }
}
