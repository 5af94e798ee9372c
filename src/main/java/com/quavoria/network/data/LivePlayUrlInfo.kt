/*
 * Three stream URLs, plus a definition that defaults to 1 and an expiry string.
 */
package com.quavoria.network.data

data class LivePlayUrlInfo(
    var rtmpUrl: String? = null,
    var flvUrl: String? = null,
    var hlsUrl: String? = null,
    var definition: Int? = 1,
    var expiryTime: String? = null
)
