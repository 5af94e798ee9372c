package com.quavoria.network.data

/**
 * All three fields are nullable, so callers must handle each being absent.
 */
data class TempUserInfoResponse (

    var userId : String? = null,
    var nickName : String? = null,
    var photo : String? = null

)
