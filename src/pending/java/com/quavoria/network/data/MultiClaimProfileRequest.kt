package com.quavoria.network.data

import com.quavoria.network.data.ClaimProfileRequest

data class MultiClaimProfileRequest(
    var claimRequests: List<ClaimProfileRequest>? = null
)
