/*
 * Binds each MessageInfo in the inherited list to an item_friend row showing the sender's name,
 * the sender's avatar and the text from describe. Subclasses such as FriendResponseAdapter
 * override describe. Positions at or past list.size are left to BaseRecyclerAdapter's own view
 * types and holders. setData replaces the list, while addData appends a page. getLastDate then
 * gives the cursor for the next request, and setNoMore and setLoading pass paging state on to the
 * base class.
 */
package com.quavoria.user.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.MessageInfo
import com.quavoria.util.CommonUtils

/**
 * The user's timeline messages, one row each: the sender, and what the message is about (its
 * comment, its article, or its own text). Pages are appended by updateTime.
 */
open class MessageAdapter(activity: Activity) : BaseRecyclerAdapter<MessageInfo>() {
    protected val context: Context = activity
    private val viewTypeItem = 0

    /**
     * A position at or past the list's end falls to the base class's view type; with 10 messages,
     * position 10 does.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < list.size) viewTypeItem else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeItem) {
            MessageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_friend, parent, false))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageViewHolder) {
            val info = list[position]
            val sender = info.senderUserInfo
            holder.name.text = sender?.realName
            holder.content.text = describe(info)
            Glide.with(context).load(sender?.avatarUrl).placeholder(R.drawable.default_head).into(holder.avatar)
            // When the sender or its userId is null, the row still takes taps but a tap does
            // nothing.
            holder.itemView.setOnClickListener {
                sender?.userId?.let { CommonUtils.identityByUserId(context, it) }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /** The row's second line. */
    protected open fun describe(info: MessageInfo): String? =
            info.commentInfo?.content ?: info.message ?: info.articleInfo?.title

    /**
     * Unlike addData, this also resets bottomType to BOTTOM_NONE, so a fresh first page drops the
     * earlier bottom state.
     */
    fun setData(messages: List<MessageInfo>) {
        bottomType = BottomType.BOTTOM_NONE
        list.clear()
        list.addAll(messages)
        notifyDataSetChanged()
    }

    /**
     * This leaves bottomType and reachEnd as they are; callers change them through setLoading and
     * setNoMore.
     */
    fun addData(messages: List<MessageInfo>) {
        list.addAll(messages)
        notifyDataSetChanged()
    }

    fun setLoading(loading: Boolean) = setLoadingMore(loading)

    fun setNoMore(noMore: Boolean) {
        reachEnd = noMore
    }

    /** The paging cursor: the last message's updateTime, or "" when there is none. */
    fun getLastDate(): String = if (list.isNotEmpty()) list.last().updateTime ?: "" else ""

    class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.avatar_head)
        val name: TextView = view.findViewById(R.id.tv_nickname)
        val content: TextView = view.findViewById(R.id.tv_company)
    }
}
