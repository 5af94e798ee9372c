/*
 * Carries nullable openId, unionId, headImgUrl, nickName, sex and phone fields plus a code, all
 * null by default.
 */
package com.quavoria.network.data

data class WxAuthInfoResponse(
        var openId: String? = null,
        var unionId: String? = null,
        var headImgUrl: String? = null,
        var nickName: String? = null,
        var sex: String? = null,
        var phone: String? = null,
        var code: String? = null
)
