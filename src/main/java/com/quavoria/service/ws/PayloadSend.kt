/*
 * Identifies the user and device in outgoing socket messages; each id may stay null.
 */
package com.quavoria.service.ws

data class PayloadSend(
    var victoryUserId: String? = null,
    var hanukkahUserId: String? = null, // 移动客户端的hanukkahUserId
    var profileId: String? = null,
    var wPortalUserId: String? = null,
    var deviceId: String? = null, //设备id
    var installationId: String? = null
)
