package com.quavoria.network

import com.quavoria.network.data.WatchedJudgementInfoResponse

/**
 * Function object for WatchedJudgementInfoResponse: invoke returns p1 itself, with no copy or
 * change.
 */
internal object FavJudgementInfoListMapper : (WatchedJudgementInfoResponse) -> WatchedJudgementInfoResponse {
    override fun invoke(p1: WatchedJudgementInfoResponse): WatchedJudgementInfoResponse {
        return p1
    }
}
