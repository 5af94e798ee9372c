/*
 * Wraps one nullable list of HistoricalJudgementTimeLine entries. The list is stored and returned
 * by reference, so readers have to handle both a null and an empty list.
 */
package com.quavoria.network.data;

import com.quavoria.data.HistoricalJudgementTimeLine;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class HistoricalJudgementTimeLinesResponse {
    @Nullable
    private List<HistoricalJudgementTimeLine> historicalJudgementTimeLines;

    @Nullable
    public final List<HistoricalJudgementTimeLine> getHistoricalJudgementTimeLines() {
        return this.historicalJudgementTimeLines;
    }

    public final void setHistoricalJudgementTimeLines(@Nullable List<HistoricalJudgementTimeLine> historicalJudgementTimeLines) {
        this.historicalJudgementTimeLines = historicalJudgementTimeLines;
    }
}
