/*
 * Holds social account details; avatar URLs default to empty strings rather than null, and
 * platform defaults to zero.
 */
package com.quavoria.data

class SocialAccountInfo {
    var nickname: String? = null
    var pid: String? = null
    var platform : Int = 0
    var token: String? = null
    var originalAvatarUrl = ""
    var thumbnailAvatarUrl = ""
}
