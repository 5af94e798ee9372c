/*
 * Shows followed authors as RecyclerView rows. Positions inside the list are typed AUTHOR_TYPE and
 * inflated as AuthorViewHolder; any other position or type is handed to BaseRecyclerAdapter. A tap
 * opens the author's detail page. A long press asks for confirmation, then calls RestClient to
 * unfollow. On success the row is removed by userId, an RxBusUpdateResult is posted on EventBus,
 * and the list is redrawn. updateData replaces the contents and appendData extends them; both call
 * notifyDataSetChanged, so every visible row is rebound.
 */
package com.quavoria.user.refactor

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.kproduce.roundcorners.RoundImageView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.data.AuthorUserInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import extension.appendSmallColoredText as coloredCount
import org.greenrobot.eventbus.EventBus

class AuthorFollowAdapter : BaseRecyclerAdapter<AuthorUserInfo>() {

    /**
     * Caches the row's child views once per inflated layout, so binding does no repeated
     * findViewById lookups.
     */
    class AuthorViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userName: TextView = itemView.findViewById(R.id.userName)
        var company: TextView = itemView.findViewById(R.id.company)
        var authorImage: ImageView = itemView.findViewById(R.id.imgAuthor)
        var identityIcon: ImageView = itemView.findViewById(R.id.userIdentity)
        var articleCount: TextView = itemView.findViewById(R.id.articleCount)
        var fansCount: TextView = itemView.findViewById(R.id.fansCount)
        var avatar: RoundImageView = itemView.findViewById(R.id.avatar)
    }

    fun appendData(authorList: List<AuthorUserInfo>) {
        list.addAll(authorList)
        notifyDataSetChanged()
    }

    /**
     * Indices 0 through size-1 are author rows. Any other position gets its type from the base
     * adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < list.size && position >= 0) {
            AUTHOR_TYPE
        } else {
            super.getItemViewType(position)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AuthorViewHolder) {
            // Reaching here means the holder was created for AUTHOR_TYPE, so this position lies
            // inside the list.
            val authorInfo: AuthorUserInfo = list[position]
            Glide.with(App.context)
                .load(authorInfo.photo)
                .placeholder(R.drawable.icon_default_setting_avatar).into(holder.avatar)
            holder.userName.text = CommonUtils.resetName(authorInfo.name)
            holder.userName.paint.isFakeBoldText = true
            holder.company.text = authorInfo.company
            // Visible only when authorType is exactly 2. The GONE branch is needed because a
            // recycled holder would otherwise keep the icon from the row it showed before.
            if (authorInfo.authorType == 2) {
                holder.authorImage.visibility = View.VISIBLE
            } else {
                holder.authorImage.visibility = View.GONE
            }
            // Same rule, applied to authorizationStatus equal to 3.
            if (authorInfo.authorizationStatus == 3) {
                holder.identityIcon.visibility = View.VISIBLE
            } else {
                holder.identityIcon.visibility = View.GONE
            }
            // For example, articleCount 12 gives "文章：" followed by "12" with the unit "  篇" and
            // colour "#999999" passed to coloredCount.
            holder.articleCount.text = "文章：" + authorInfo.articleCount.toString().coloredCount("  篇", "#999999")
            holder.fansCount.text = "粉丝：" + authorInfo.followerCount.toString().coloredCount("  个", "#999999")

            // Listeners are set again on every bind, so a recycled row acts on the author it
            // currently shows.
            holder.itemView.setOnClickListener { v -> openUserDetail(holder, authorInfo, v) }
            holder.itemView.setOnLongClickListener { v -> showUnfollowDialog(holder, authorInfo, position, v) }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    private fun openUserDetail(holder: RecyclerView.ViewHolder, authorInfo: AuthorUserInfo, v: View) {
        UserDetailPageActivity.start(holder.itemView.context, authorInfo.userId)
    }

    /**
     * Returning true consumes the long press, so the click listener does not also open the detail
     * page.
     */
    private fun showUnfollowDialog(holder: RecyclerView.ViewHolder, authorInfo: AuthorUserInfo, position: Int, v: View): Boolean {
        AlertDialog.Builder(holder.itemView.context)
            .setTitle("提示")
            .setMessage("取消关注")
            .setPositiveButton("确定") { dialog, which -> confirmUnfollow(authorInfo, position, dialog, which) }
            .setNegativeButton("取消") { dialog, which -> dismissDialog(dialog, which) }
            .create()
            .show()
        return true
    }

    private fun confirmUnfollow(authorInfo: AuthorUserInfo, position: Int, dialog: DialogInterface, which: Int) {
        // A null userId is sent as an empty string. On success the row currently holding this
        // author is removed.
        RestClient.get().userPageUnFollowAuthor(authorInfo.userId ?: "").subscribe({ onUnfollowSuccess(position,authorInfo, it) }, { showError(it) })
    }

    private fun onUnfollowSuccess(position: Int, authorInfo: AuthorUserInfo, result: Any?) {
        FixedToastUtils.show(App.context,App.context.getString(R.string.query_unfollow_author))
                // If no row matches (index -1), nothing is removed, but the event is still posted
                // and the list is redrawn.
                val index = list.indexOfFirst { it.userId == authorInfo.userId }
                if (index >= 0) list.removeAt(index)
        // Tells other EventBus subscribers, under the tag "DELETESUBJECTINFO", which userId was
        // unfollowed.
        EventBus.getDefault().post(RxBusUpdateResult("DELETESUBJECTINFO", authorInfo.userId))
                notifyDataSetChanged()
    }

    /**
     * Only QuavoRiaThrowable carries a message shown to the user. Other failures show nothing.
     */
    private fun showError(t: Throwable) {
        if (t is QuavoRiaThrowable) {
            FixedToastUtils.show(App.context, t.msg)
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * The parameter named position receives the view type from getItemViewType, so 0 selects the
     * author layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return if (position == AUTHOR_TYPE) {
            AuthorViewHolder(LayoutInflater.from(parent.context)
                    .inflate(com.pelrivel.readlaw.R.layout.item_mine_author_follow, parent, false))
        } else {
            super.onCreateViewHolder(parent, position)
        }
    }

    /**
     * An empty result clears the list and sets showEmptyView. A non-empty result replaces the
     * contents.
     */
    fun updateData(authorList: List<AuthorUserInfo>) {
        if (authorList.isEmpty()) {
            list.clear()
            showEmptyView = true
        } else {
            list.clear()
            list.addAll(authorList)
        }
        notifyDataSetChanged()
    }

    companion object {
        /**
         * The value returned for in-range rows and matched in onCreateViewHolder.
         */
        const val AUTHOR_TYPE = 0
    }
}
