package com.quavoria.network.data

import com.quavoria.data.UserInfo

/**
 * One page of friends; date is the cursor of the next page.
 */
data class FriendListResponse(
    var date: String? = null,
    var friends: List<UserInfo>? = null
)
