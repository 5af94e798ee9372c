/*
 * Carries an access token and an openid, both nullable and null by default.
 */
package com.quavoria.data

data class WeiXinDataInfo (
        var access_token: String? = null,
        var openid: String? = null
)
