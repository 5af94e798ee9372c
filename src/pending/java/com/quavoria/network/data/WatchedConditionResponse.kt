package com.quavoria.network.data

import com.quavoria.data.WatchedConditionMessage

data class WatchedConditionResponse(
    var watchedCondition: WatchedConditionMessage? = null
)
