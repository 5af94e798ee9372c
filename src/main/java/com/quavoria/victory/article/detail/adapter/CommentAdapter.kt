/*
 * Shows an article's comments in a RecyclerView as one flat list: each top-level comment row is
 * followed directly by its replies as separate rows, and placeholder rows stand in for empty
 * states. replaceData rebuilds the list and appendData adds a further batch; both record the
 * publish date of the batch's last top-level comment and call notifyDataSetChanged.
 * getItemViewType maps each row to a view type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder wires the like, reply, delete, image and profile actions. Actions that need
 * a user check UserSessionCache first and open the login screen when nobody is signed in. Like and
 * delete results from RestClient update the shared list in place and rebind every row.
 */
package com.quavoria.victory.article.detail.adapter

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import college.utils.NativeRouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseRecyclerAdapter
import com.quavoria.core.UserSessionCache
import com.quavoria.data.CommentInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.ShowPictureUtil
import com.quavoria.victory.comment.ReplyCommentDialogFragment
import extension.formatDate
import extension.parseDate
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * The Activity passed in must be an AppCompatActivity, because the cast below fails otherwise and
 * the reply dialog needs its supportFragmentManager. It is also the Context used for Glide,
 * dialogs and the shared-element transition in showBigImage.
 */
class CommentAdapter(activity: Activity) : BaseRecyclerAdapter<CommentInfo>() {

    private val activity = activity as AppCompatActivity

    private val context: Context = activity
    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    /**
     * View type ids must stay distinct: onCreateViewHolder's when takes the first matching branch,
     * and placeholder rows carry one of these values in type2.
     */
    private var hotDividerType = 0
    private val dividerItemType = 1
    private val commentItemType = 2
    private val hotEmptyType = 3
    private val latestEmptyType = 4
    private val subCommentType = 5

    /**
     * Holds the publishDate of the last top-level comment in the most recent non-empty batch.
     * Replies never set it, and an empty batch leaves it unchanged.
     */
    private var lastPublishDate: String? = null
    private val upCountFormat: String

    init {
        upCountFormat = activity.getString(R.string.comment_up_format)
    }
    /**
     * Callers get an empty string rather than null until a non-empty batch has been loaded.
     */
    fun getLastPublishDate(): String {
        return lastPublishDate.orEmpty()
    }

    /**
     * Clearing first drops all earlier rows and placeholders. bottomType, a base-class field, is
     * reset to BOTTOM_NONE.
     */
    fun replaceData(hotComments: List<CommentInfo>?, comments: List<CommentInfo>?, debates: Boolean = true) {
        bottomType = BottomType.BOTTOM_NONE
        list.clear()
        // With no comments the list holds exactly one latest-empty placeholder row, so the empty
        // layout is shown instead of a blank list.
        if (comments == null || comments.isEmpty()) {
            val empty = PlaceholderComment(latestEmptyType)
            empty.type = latestEmptyType
            list.add(empty)
        } else {
            for (commentInfo in comments) {
                list.add(commentInfo)
                if (commentInfo.subCommentsInfo != null) {
                    if (debates) {
                        // reverse() works in place on the comment's own reply list, so the stored
                        // order changes too. For example, replies [r1, r2, r3] become rows r3, r2,
                        // r1 right after their parent; with debates false the received order is
                        // kept.
                        commentInfo.subCommentsInfo?.reverse()
                    }
                    list.addAll(commentInfo.subCommentsInfo ?: emptyList())
                }
            }
        }

        if (comments != null && comments.isNotEmpty()) {
            lastPublishDate = comments[comments.size - 1].publishDate
        }

        notifyDataSetChanged()
    }

    /**
     * A null batch returns without touching anything. An empty batch still resets bottomType but
     * returns before notifying. Unlike replaceData, replies are always reversed and existing rows
     * are kept.
     */
    fun appendData(comments: List<CommentInfo>?) {
        if (comments == null) {
            return
        }
        bottomType = BottomType.BOTTOM_NONE
        if (comments.isEmpty()) {
            return
        }
        for (commentInfo in comments) {
            list.add(commentInfo)
            if (commentInfo.subCommentsInfo != null) {
                commentInfo.subCommentsInfo?.reverse()
                list.addAll(commentInfo.subCommentsInfo ?: emptyList())
            }
        }

        if (comments.isNotEmpty()) {
            lastPublishDate = comments[comments.size - 1].publishDate
        }

        notifyDataSetChanged()
    }

    /**
     * Placeholders report the type stored in type2. Real comments are top-level when
     * parentCommentId is null or empty, and reply rows otherwise. Positions outside list are left
     * to the base class.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < list.size && position >= 0) {
            val data = list[position]
            if (data is PlaceholderComment) {
                return data.type2
            }

            return if (TextUtils.isEmpty(data.parentCommentId)) commentItemType else subCommentType
        }

        return super.getItemViewType(position)
    }

    /**
     * The divider and empty types all use EmptyViewHolder, which onBindViewHolder hands to the
     * base class, so those layouts get no per-row data.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            hotEmptyType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_comment_hot_empty, parent, false)
                EmptyViewHolder(view)
            }
            hotDividerType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_comment_divider_hot, parent, false)
                EmptyViewHolder(view)
            }
            latestEmptyType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_comment_latest_empty, parent, false)
                EmptyViewHolder(view)
            }
            dividerItemType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_comment_divider_item, parent, false)
                EmptyViewHolder(view)
            }
            commentItemType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_comment_item, parent, false)
                CommentViewHolder(view)
            }
            subCommentType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_comment_sub_item, parent, false)
                SubCommentViewHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentViewHolder) {
            val comment = list[position] as CommentInfo

            holder.upButton.let {
                it.tag = comment
                it.setOnClickListener { v ->
                    UserSessionCache.getLoginUserInfo()
                        ?: let {
                            NativeRouter.openLogin(context)
                            return@setOnClickListener
                        }

                    // Sends 2 when the comment is already liked and 1 otherwise, so each tap asks
                    // for the opposite of the current state.
                    val action = if (comment.like) 2 else 1
                    // Disabling the button blocks repeated taps while the request runs. Both the
                    // success and the error callback enable it again.
                    it.isEnabled = false
                    RestClient.get()
                        .likeComment(comment.commentId, UserSessionCache.getLoginUserInfo()?.userId, action)
                        .subscribe({
                            // Local state changes only after success: like flips and likeCount
                            // moves by one, for example 7 to 8 on like and back to 7 on unlike.
                            // The full rebind then shows the new state.
                            comment.like = !comment.like
                            if (comment.like) {
                                comment.likeCount++
                            } else {
                                comment.likeCount--
                            }
                            notifyDataSetChanged()
                            holder.upButton.isEnabled = true
                        }, { error ->
                            it.isEnabled = true
                        })
                }

            }

            // Hot comments get no reply button.
            holder.replyButton.visibility = if (comment.hot) View.GONE else View.VISIBLE

            holder.replyButton.let {
                it.tag = comment
                it.setOnClickListener { v -> showReplyDialog(comment) }
            }

            holder.upButton.isSelected = comment.like
            holder.likeCount?.text = "${comment.likeCount}"

            holder.deleteButton.let {
                it.tag = comment
                it.setOnClickListener {v -> confirmDelete(comment, false) }
            }

            // The delete button is shown only when the signed-in user's id equals the author's id,
            // and it is hidden when nobody is signed in.
            UserSessionCache.getLoginUserInfo()?.let {
                holder.deleteButton.visibility = if (it.userId == comment.userInfo?.userId) View.VISIBLE else View.GONE
            } ?: let {
                holder.deleteButton.visibility = View.GONE
            }

            if (TextUtils.isEmpty(comment.smallImageUrl)) {
                holder.picture.visibility = View.GONE
            } else {
                holder.picture.visibility = View.VISIBLE
                Glide.with(context)
                    .load(comment.smallImageUrl)
                    .placeholder(R.drawable.default_1)
                    .into(holder.picture)
                // Tapping the thumbnail opens bigImageUrl, or an empty string when that is null.
                holder.picture.setOnClickListener { showBigImage(holder.picture, comment.bigImageUrl ?: "") }
            }

            comment.userInfo?.let {
                if (TextUtils.isEmpty(it.photo)) {
                    holder.avatar.setImageResource(R.drawable.icon_my_avatar_default)
                } else {
                    Glide.with(context)
                        .load(comment.userInfo?.photo)
                        .transform(RoundedCorners(100))
                        .placeholder(R.drawable.icon_my_avatar_default)
                        .into(holder.avatar)
                }
                // Names longer than 10 characters are cut to their first 10 plus "...", so a
                // 14-character name shows 10 characters and the dots. A null name falls back to a
                // fixed string.
                holder.nickname.text = if ((comment.userInfo?.name?.length ?: 0) > 10) {
                    "${comment.userInfo?.name?.substring(0,10)}..."
                } else {
                    (comment.userInfo?.name ?: "示例用户")
                }
                // The author badge depends on authorType being exactly 2, and tapping it shows a
                // toast through onAuthorTagClick.
                if (comment.userInfo?.authorType == 2) {
                    holder.authorImage.visibility = View.VISIBLE
                    holder.authorImage.setOnClickListener { onAuthorTagClick(it) }
                } else {
                    holder.authorImage.visibility = View.GONE
                }

                if (it.authorizationStatus == 3) {
                    holder.identity?.visibility = View.VISIBLE
                    holder.identity?.setImageResource(R.drawable.icon_identity_other)
                } else {
                    holder.identity?.visibility = View.GONE
                }

                holder.avatar.setOnClickListener { v -> CommonUtils.identityByUserId(context, comment.userInfo?.userId) }
            }

            if (TextUtils.isEmpty(comment.content)) {
                holder.content.visibility = View.GONE
            } else {
                holder.content.visibility = View.VISIBLE
                holder.content.text = comment.content
            }
            // parseDate and formatDate are chained with ?., so if the chain yields null the date
            // text is set to null.
            holder.date.text = comment.publishDateStr?.parseDate()?.formatDate()

            // The dotted divider appears only when the comment has at least one reply, since reply
            // rows follow it directly.
            if (comment.subCommentsInfo?.size == 0 || comment.subCommentsInfo == null) {
                holder.divider.visibility = View.GONE
            } else {
                holder.divider.visibility = View.VISIBLE
            }
        } else if (holder is SubCommentViewHolder) {
            val subCommentInfo = list[position] as CommentInfo
            val builder = StringBuilder()
            // Names and content pass through htmlEncode before Html.fromHtml, so characters such
            // as < and & show as text. Only the fixed font tags are parsed as markup.
            builder.append("<font color=\"#4187F2\">").append(TextUtils.htmlEncode(subCommentInfo.userInfo?.name.toString())).append("</font>")
            // When the row replies to another user, the connector text and that user's name follow
            // the author's name.
            if (subCommentInfo.repliedUserInfo != null) {
                builder.append(" 回复 ")
                    .append("<font color=\"#4187F2\">")
                    .append(TextUtils.htmlEncode(subCommentInfo.repliedUserInfo?.name.toString()))
                    .append("</font>")
            }
            builder.append("：").append(TextUtils.htmlEncode(subCommentInfo.content.toString()))
            holder.subCommentView.text = Html.fromHtml(builder.toString())

            holder.subCommentView.tag = subCommentInfo
            // Tapping a reply row opens the popup menu for that reply.
            holder.subCommentView.setOnClickListener { showPopupMenu(it, subCommentInfo) }
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Signed-out users are sent to login and no dialog opens.
     */
    private fun showReplyDialog(commentInfo: CommentInfo) {
        UserSessionCache.getLoginUserInfo() ?: let {
            NativeRouter.openLogin(context)
            return
        }

        val ft = activity.supportFragmentManager.beginTransaction()
        // Any fragment already tagged "dialog" is removed in the same transaction, so at most one
        // reply dialog exists. addToBackStack lets the back key pop it.
        val prev = activity.supportFragmentManager.findFragmentByTag("dialog")
        prev?.let { ft.remove(it) }

        ft.addToBackStack(null)

        // Create and show the dialog.
        val newFragment = ReplyCommentDialogFragment().newInstance(commentInfo)
        newFragment.show(ft, "dialog")
    }

    private fun showBigImage(view: android.widget.ImageView, bigImgUrl: String) {
        // The cast holds because context is the Activity given to the constructor. The tapped
        // thumbnail and the transition name form the shared element for the picture screen.
        val compat = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, view,context.getString(R.string.transition_search_box))
        ShowPictureUtil.start(context, bigImgUrl, compat.toBundle())
    }

    private fun showPopupMenu(view: View, commentInfo: CommentInfo) {
        val popupMenu = PopupMenu(context, view)
        val inflater = popupMenu.menuInflater
        inflater.inflate(R.menu.menu_subcomment_action, popupMenu.menu)
        val item = popupMenu.menu.findItem(R.id.delete_comment)
        // The delete entry is visible only to the reply's own author, and it is false when nobody
        // is signed in.
        item.isVisible = UserSessionCache.getLoginUserInfo()?.let { it.userId == commentInfo.userInfo?.userId } ?: false
        popupMenu.setOnMenuItemClickListener { item -> onPopupMenuItemClick(this, commentInfo, item) }
        popupMenu.show()
    }

    /**
     * Every click returns true and counts as handled, including one that only opens login. Items
     * other than reply and delete do nothing.
     */
    private fun onPopupMenuItemClick(adapter: CommentAdapter, commentInfo: CommentInfo, item: MenuItem): Boolean {
        val context = adapter.context
        UserSessionCache.getLoginUserInfo() ?: let {
            NativeRouter.openLogin(context)
            return true
        }

        when(item.itemId) {
            R.id.reply_comment -> showReplyDialog(commentInfo)
            R.id.delete_comment -> confirmDelete(commentInfo, true)
            else -> {

            }
        }
        return true
    }


    private fun onAuthorTagClick(view: View) {
        FixedToastUtils.show(App.getAppContext(), "作者")
    }

    /**
     * Only the confirm button sends the delete request, carrying isSub through to
     * onCommentDeleted. The cancel listener is empty.
     */
    private fun confirmDelete(commentInfo: CommentInfo, isSub: Boolean) {
        DialogUtil.createDialog(context, context.getString(R.string.delete) , context.getString(R.string.comment_delete_notice)
            , context.getString(R.string.ok), context.getString(R.string.cancel), DialogInterface.OnClickListener { dialog, which ->
            RestClient.get().deleteComment(commentInfo.commentId, UserSessionCache.getLoginUserInfo()?.userId)
                    .subscribe( { onCommentDeleted(this, commentInfo, isSub, it) }, { throwable -> onDeleteError(throwable)})
            },
            DialogInterface.OnClickListener { dialog, which ->

            })
    }

    /**
     * Only QuavoRiaThrowable shows a toast. Other errors pass silently.
     */
    private fun onDeleteError(throwable: Throwable) {
        when(throwable) {
            is QuavoRiaThrowable -> {
                FixedToastUtils.show(App.getAppContext(), "删除失败")
            }
        }
    }

    /**
     * Removes a deleted comment from both the nested reply lists and the flat row list, then
     * rebinds.
     */
    private fun onCommentDeleted(adapter:CommentAdapter,commentInfo: CommentInfo, isSub: Boolean,result: Any) {
        // filter calls remove on each row's reply list, so it both detaches the deleted comment
        // and returns the rows that held it. For a reply that is normally its parent; for a
        // top-level comment it is usually none.
        val subComments = adapter.list.filter { it.subCommentsInfo?.remove(commentInfo) ?: false }
        // Each such parent's childrenCommentNum drops by one, for example from 3 to 2.
        subComments.forEach { it.childrenCommentNum = it.childrenCommentNum - 1 }
        // The deleted row and its sub-comment rows are removed from the flat list after its
        // parents are updated.
        adapter.list.remove(commentInfo)
        // Deleting top-level A from [A, a1, a2, B] also drops its reply rows and leaves [B].
        // Deleting reply a1 instead leaves [A, a2, B].
        adapter.list.removeAll(commentInfo.subCommentsInfo.orEmpty())
        // The event is posted only when the signed-in user deleted their own top-level comment.
        // Both branches then rebind the whole list.
        if (UserSessionCache.getLoginUserInfo()?.userId == commentInfo.userInfo?.userId && !isSub) {
            EventBus.getDefault().post(RxBusUpdateResult("UPDATECOMMENTDAT", result))
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Stands in for empty-state rows. type2 holds the view type that getItemViewType returns for
     * it.
     */
    private class PlaceholderComment(var type2: Int) : CommentInfo()

    class EmptyViewHolder(v: View) : RecyclerView.ViewHolder(v)

    class SubCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var subCommentView = itemView.findViewById<TextView>(R.id.tv_subComment)
    }

     /**
      * identity and likeCount are nullable and used with ?., so a layout without those ids still
      * binds.
      */
     class CommentViewHolder(var root: View) : RecyclerView.ViewHolder(root) {
         var avatar: ImageView = itemView.findViewById(R.id.img)
         var picture = itemView.findViewById<ImageView>(R.id.comment_picture)
         var nickname: TextView = itemView.findViewById(R.id.nickname)
         var content: TextView = itemView.findViewById(R.id.tv_comment)
         var date: TextView = itemView.findViewById(R.id.date)
         var upButton: Button = itemView.findViewById(R.id.btn_comment_up)
         var replyButton: Button = itemView.findViewById(R.id.btn_comment_reply)
         var deleteButton: Button = itemView.findViewById(R.id.image_btn_comment_delete)
         var divider: View = itemView.findViewById(R.id.view_divider_dotted)
         var authorTag: TextView = itemView.findViewById(R.id.txt_author_tag)
         var authorImage: ImageView = itemView.findViewById(R.id.imgAuthor)
         var identity: ImageView? = itemView.findViewById(R.id.userIdentity)
         var likeCount: TextView? = itemView.findViewById(R.id.likeCount)
    }
}
