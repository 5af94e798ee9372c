package com.quavoria.network.data

/**
 * All fields are nullable, so callers must handle each being absent.
 */
data class TempUserInfoResponse (

    var userId : String? = null,
    var nickName : String? = null,
    var photo : String? = null,
    // Coin balance the "my" page keeps on the cached base user info.
    var cloudCoin : Int? = null

)
