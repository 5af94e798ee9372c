package com.quavoria.network.data

import com.quavoria.data.FullJudgementInfo

data class WatchedJudgementInfoResponse(
    var watchedJudgements: List<FullJudgementInfo>? = null
)
