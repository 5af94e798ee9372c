/*
 * Login request whose unionId is required and cannot be null.
 */
package com.quavoria.network.data

data class WxLoginRequest(
        var unionId: String
)
