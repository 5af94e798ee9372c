package com.quavoria.user.adapter

import android.app.Activity
import com.pelrivel.readlaw.R
import com.quavoria.data.MessageInfo

/**
 * Incoming friend requests: the sender, the request's note and, once answered, whether it was
 * accepted (invitedMeStatus 2) or refused (3).
 */
class FriendResponseAdapter(activity: Activity) : MessageAdapter(activity) {

    override fun describe(info: MessageInfo): String? {
        val note = info.friendRequestMsg ?: info.message ?: ""
        return when (info.invitedMeStatus) {
            2 -> note + "  " + context.getString(R.string.message_already_accept)
            3 -> note + "  " + context.getString(R.string.message_already_deny)
            else -> note
        }
    }

    fun setNoMoreData(noMore: Boolean) = setNoMore(noMore)
}
