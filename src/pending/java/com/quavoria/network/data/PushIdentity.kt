package com.quavoria.network.data

/**
 * Push-service identities of this device.
 */
data class PushIdentity(
    var identityId: String? = null,
    var deviceId: String? = null,
    var alias: String? = null
)
