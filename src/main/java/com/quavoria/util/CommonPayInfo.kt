/*
 * Mutable holder for payment request fields: app id, partner id, prepay id, package, nonce,
 * timestamp and signature, all nullable strings defaulting to null.
 */
package com.quavoria.util

data class CommonPayInfo(var appId: String? = null,
                         var partnerId: String? = null,
                         var prepayId: String? = null,
                         var packageInfo: String? = null,
                         var nonceStr: String? = null,
                         var timestamp: String? = null,
                         var sign: String? = null)
