package com.quavoria.network.data

/**
 * Holds one verification flag, which stays false when no value is supplied.
 */
data class ActivityCodeVerifyResponse(
        var result: Boolean = false
)
