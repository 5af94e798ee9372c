/*
 * A RecyclerView adapter that lists authors as cards showing name, company, a date, avatar,
 * article and follower counts, and role icons. It delegates positions past the author list to
 * BaseRecyclerAdapter. The constructor's mode picks the prefix shown before the date, and only
 * MODE_NORMAL adds a long-press that unfollows the author through RestClient, removes the row and
 * posts a removal event on EventBus. appendList and replaceList change the shared list and redraw
 * everything.
 */
package com.quavoria.user.adapter

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.core.UserSessionCache
import com.quavoria.data.AuthorUserInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils

import extension.DateUtils

import org.greenrobot.eventbus.EventBus

/**
 * mode is set once here and drives both the date label in onBindViewHolder and whether rows get
 * the unfollow long-press.
 */
class AuthorListAdapter(activity: Activity, private var mode: Int) : BaseRecyclerAdapter<AuthorUserInfo>() {
    private val context: Context = activity
    private var viewTypeItem = 0

    companion object {
        const val MODE_NORMAL = 0
        const val MODE_FOLLOW = 1
        const val MODE_WATCH = 2
        const val MODE_READ = 3
    }

    /**
     * Only indexes below list.size get the author row type; any later position goes to the base
     * class, so rows the base class adds after the list are not inflated as author cards.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < list.size) viewTypeItem else super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeItem) {
            val rootView = LayoutInflater.from(parent.context).inflate(R.layout.mylist_item, parent, false)
            AuthorViewHolder(rootView)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AuthorViewHolder) {
            val authorUserInfo = list[position]
            holder.titleView.text = authorUserInfo.realName
            holder.addressView.text = authorUserInfo.company
            // MODE_FOLLOW, MODE_WATCH and MODE_READ each put their own label before the formatted
            // date; MODE_NORMAL and any other value show the date alone.
            when(mode){
                MODE_FOLLOW -> holder.dateView.text = "关注于：" + DateUtils.formatIsoDefault(context, authorUserInfo.date)
                MODE_WATCH -> holder.dateView.text = "围观于：" + DateUtils.formatIsoDefault(context, authorUserInfo.date)
                MODE_READ -> holder.dateView.text = "阅读于：" + DateUtils.formatIsoDefault(context, authorUserInfo.date)
                else -> holder.dateView.text = DateUtils.formatIsoDefault(context, authorUserInfo.date)
            }

            Glide.with(context)
                    .load(authorUserInfo.avatarUrl)
                    .placeholder(R.drawable.default_profile_avatar)
                    .into(holder.avatarView)
            // Holders are recycled, so the follower block is hidden first and shown again only
            // when the item's type is 1; without the reset a reused row could keep a previous
            // author's visibility.
            holder.fansLayout.visibility = View.GONE
            if (authorUserInfo.type == 1) {
                holder.fansLayout.visibility = View.VISIBLE
                holder.authorIcon!!.visibility = View.VISIBLE
            } else {
                holder.authorIcon!!.visibility = View.GONE
            }
            // This check reads the cached session's authentication info rather than the row's
            // item, so every row gets the same icon state.
            val authenticationCenterInfo = UserSessionCache.getAuthenticationCenterInfo()
            if (authenticationCenterInfo != null && authenticationCenterInfo.state == 3) {
                holder.identityIcon!!.visibility = View.VISIBLE
                holder.identityIcon!!.setImageResource(R.drawable.icon_identity_lawyer)
            } else {
                holder.identityIcon!!.visibility = View.GONE
            }
            // %1s has a minimum width of one and adds no padding to values like 12, so an
            // articleCount of 12 becomes the colored count followed by the unit suffix in a second
            // color.
            holder.articleCountView.text = Html.fromHtml(String.format(
                    "<font color='#30c08c'>%1s</font><font color='#8a000000'>%2s</font>",
                    authorUserInfo.articleCount,
                    "篇"))
            holder.fansCountView.text = Html.fromHtml(String.format(
                    "<font color='#30c08c'>%1s</font><font color='#8a000000'>%2s</font>",
                    authorUserInfo.followerCount,
                    "个"))

            // Click listeners are set again on every bind so a recycled row opens the profile of
            // the author it now shows.
            holder.rootView.setOnClickListener {
                CommonUtils.identityByUserId(context, authorUserInfo.userId)
            }
            if (mode == MODE_NORMAL) {
                holder.rootView.setOnLongClickListener {
                    UserSessionCache.getLoginUserInfo()
                    val builder = AlertDialog.Builder(context)
                            .setTitle("提示").setMessage("取消关注")
                            .setPositiveButton("确定") { dialog, which ->
                                RestClient.get().userPageUnFollowAuthor(authorUserInfo.userId ?: "")
                                        .subscribe({
                                            // On success the row is removed by equality, other
                                            // screens are told through a RxBusUpdateResult with
                                            // this userId, and the whole list is redrawn.
                                            FixedToastUtils.show(App.application, context.getString(R.string.query_unfollow_author))
                                            list.remove(authorUserInfo)
                                            EventBus.getDefault().post(RxBusUpdateResult("DELETESUBJECTINFO", authorUserInfo.userId))
                                            notifyDataSetChanged()

                                        }, { e ->
                                            if (e is QuavoRiaThrowable) {
                                                // Only `QuavoRiaThrowable` errors reach the user, and
                                                // other failures pass without a message.
                                                FixedToastUtils.show(App.application, e.msg)
                                            }
                                        })
                            }
                            .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }.create()
                    builder.show()
                    // Returning true consumes the long-press, so the normal click handler does not
                    // also open the profile.
                    true
                }
            }
        } else {
            super.onBindViewHolder(holder, position)
        }

    }

    /**
     * A null page is ignored; otherwise items are added at the end and the bottom state is reset
     * to BOTTOM_NONE before a full redraw.
     */
    fun appendList(content: List<AuthorUserInfo>?) {
        if (content == null)
            return
        list.addAll(content)
        bottomType = BottomType.BOTTOM_NONE
        notifyDataSetChanged()
    }

    /**
     * Gives the last item's date, or an empty string when the list is empty or that date is null.
     */
    fun getLastDate(): String {
        return if (list.isNotEmpty()) list.last().date ?: "" else ""
    }
    /**
     * Replaces the whole content and resets the bottom state, unlike appendList, which keeps
     * existing items.
     */
    fun replaceList(content: List<AuthorUserInfo>) {
        this.bottomType = BottomType.BOTTOM_NONE
        list.clear()
        list.addAll(content)
        notifyDataSetChanged()
    }
    /**
     * Looks up every child view once when the holder is created, so binding only sets values.
     */
    inner class AuthorViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {

        lateinit var titleView: TextView
        lateinit var addressView: TextView
        lateinit var dateView: TextView
        lateinit var articleCountView: TextView
        lateinit var avatarView: ImageView
        lateinit var fansLayout: LinearLayout
        lateinit var fansCountView: TextView
        /**
         * extraText is never set to a view in this class and stays null.
         */
        var extraText: TextView? = null
        var identityIcon: ImageView? = null
        var authorIcon: ImageView? = null

        init {
            titleView = rootView.findViewById(R.id.tv_article_title) as TextView
            addressView = rootView.findViewById(R.id.tv_article_address) as TextView
            dateView = rootView.findViewById(R.id.tv_article_date) as TextView
            articleCountView = rootView.findViewById(R.id.article_count) as TextView
            avatarView = rootView.findViewById(R.id.head_avatar) as ImageView
            fansLayout = rootView.findViewById(R.id.fansnum_view) as LinearLayout
            fansCountView = rootView.findViewById(R.id.fans_count) as TextView
            extraText = null
            // The nullable cast means a layout without these ids gives null here rather than a
            // cast exception.
            identityIcon = rootView.findViewById(R.id.imgIdentity) as ImageView?
            authorIcon = rootView.findViewById(R.id.imgAuthor) as ImageView?
        }
    }
}
