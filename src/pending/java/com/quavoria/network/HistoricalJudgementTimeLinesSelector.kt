package com.quavoria.network

import com.quavoria.data.HistoricalJudgementTimeLine
import com.quavoria.network.data.HistoricalJudgementTimeLinesResponse

/**
 * Returns historicalJudgementTimeLines from the response as the same list, keeping element order
 * and count.
 */
internal object HistoricalJudgementTimeLinesSelector:(HistoricalJudgementTimeLinesResponse) -> List<HistoricalJudgementTimeLine>{
    override operator fun invoke(response:HistoricalJudgementTimeLinesResponse):List<HistoricalJudgementTimeLine>{
        return response.historicalJudgementTimeLines!!
    }
}
