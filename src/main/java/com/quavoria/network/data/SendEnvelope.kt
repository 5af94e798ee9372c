/*
 * Wraps any request body of type T with a shared header describing the sending Android device and
 * client.
 */
package com.quavoria.network.data

data class SendEnvelope<T>(
    var body: T
) {
    /**
     * The header is declared in the class body, so the data class's equals, hashCode and copy
     * ignore it; version, deviceId and ua start empty rather than null.
     */
    var head = Head().apply {
        version = ""
        deviceId = ""
        ua = ""
    }

    inner class Head {
        var version: String? = null
        var platform: String = "Android"
        var deviceId: String? = null
        var ua: String? = null
        var verifyInfo: String? = null
    }
}
