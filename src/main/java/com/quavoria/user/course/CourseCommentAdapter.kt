/*
 * Turns hot and latest course comments into one flat list for a RecyclerView and handles liking,
 * replying to and deleting them. Each section is a SectionHeader item, then every top-level
 * comment is followed by its replies, so one list drives every row. getItemViewType tells headers,
 * top-level comments (empty parentCommentId) and replies apart, and onCreateViewHolder and
 * onBindViewHolder map those types to layouts. Click handlers call RestClient or open dialogs,
 * change the shared list or comment fields in place, then redraw with notifyDataSetChanged.
 */
package com.quavoria.user.course

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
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
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.CourseCommentInfo
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.ShowPictureUtil
import com.quavoria.victory.comment.coursecomment.ReplyCourseCommentDialogFragment
import extension.DateUtils
import extension.parseDate
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class CourseCommentAdapter(courseId: String, activity: Activity) :
        BaseRecyclerAdapter<CourseCommentInfo>() {

    /**
     * Row types that getItemViewType returns and onCreateViewHolder switches on, so all six values
     * must stay distinct; headers carry theirs in SectionHeader.viewType.
     */
    private var viewTypeHotDivider = 0
    private val viewTypeDivider = 1
    private val viewTypeComment = 2
    private val viewTypeHotEmpty = 3
    private val viewTypeLatestEmpty = 4
    private val viewTypeSubComment = 5


    /**
     * The cast throws if the activity is not an AppCompatActivity; showReplyDialog needs its
     * supportFragmentManager.
     */
    private val activity: AppCompatActivity = activity as AppCompatActivity

    private val context: Context = activity

    private val courseId = courseId

    private val activityRef: WeakReference<Activity> = WeakReference(activity)

    private var commentUpFormat = activity.getString(R.string.comment_up_format)

    /**
     * Clears the list and the footer, then rebuilds both sections. For hot = [A with replies r1,
     * r2] and no latest comments, the list becomes [hot header, A, r2, r1]. reverse() changes each
     * comment's own replyComments, so passing the same objects again flips their order back.
     */
    fun setHotAndLatestComments(hotComments: List<CourseCommentInfo>?
                                ,latestComments: List<CourseCommentInfo>?) {
        bottomType = BaseRecyclerAdapter.BottomType.BOTTOM_NONE
        list.clear()
        // An empty or null section adds no header at all.
        if (hotComments.isNullOrEmpty()) {

        } else {
            list.add(SectionHeader(viewTypeHotDivider))
            hotComments?.forEach {
                list.add(it)
                it.replyComments?.reverse()
                list.addAll(it.replyComments ?: emptyList())
            }
        }
        if (latestComments.isNullOrEmpty()) {

        } else {
            list.add(SectionHeader(viewTypeDivider))
            latestComments?.forEach {
                list.add(it)
                it.replyComments?.reverse()
                list.addAll(it.replyComments ?: emptyList())
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {

        // Positions outside the list, such as a footer row past the last item, go to the base
        // adapter.
        if (position >= list.size || position < 0) {
            return super.getItemViewType(position)
        } else {
            val comment = list[position]
            if (comment is SectionHeader) {
                return comment.viewType
            } else {
                // TextUtils.isEmpty treats null and "" alike, so a comment with either kind of
                // parentCommentId is shown as top-level.
                return if (TextUtils.isEmpty(comment.parentCommentId)) viewTypeComment else viewTypeSubComment
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val noname = "无讼用户"
        if (holder is CommentViewHolder) {
            val commentInfo = list[position]
            // The tags hold the bound item on each button, so the view carries its comment.
            holder.upButton.tag = commentInfo
            holder.replyButton.tag = commentInfo
            holder.deleteButton.tag = commentInfo

            //是否有删除权限
            val loginUser = UserSessionCache.getLoginUserInfo()
            // Both branches set visibility because holders are recycled; only the author of the
            // comment sees the delete button.
            if (loginUser == null) {
                holder.deleteButton.visibility = View.GONE
            } else {
                if (loginUser.userId == commentInfo.from?.userId) {
                    holder.deleteButton.visibility = View.VISIBLE
                } else {
                    holder.deleteButton.visibility = View.GONE
                }
            }
            //用户头像
            Glide.with(context).load(commentInfo.from?.photo)
                    .placeholder(R.drawable.icon_my_avatar_default)
                    .transform(RoundedCorners(100)).into(holder.avatar)

            holder.nickname.text = commentInfo.from?.name ?: noname

            //格式化时间
            holder.date.text = commentInfo.submitTime?.let {
                parseDate(it)?.let { date -> DateUtils.timeAgo(date) }
            }

            //点赞状态
            holder.upButton.isSelected = commentInfo.stared
            holder.likeCount.text = commentInfo.stars.toString()

            if (TextUtils.isEmpty(commentInfo.comment)) {
                holder.commentText.visibility = View.GONE
            } else {
                holder.commentText.visibility = View.VISIBLE
                holder.commentText.text = commentInfo.comment
            }

            // Listeners are set again on every bind so they hold the item now shown, not one from
            // an earlier use of the recycled holder.
            holder.upButton.setOnClickListener { likeComment(commentInfo,this, it) }
            holder.deleteButton.setOnClickListener { onDeleteClick(this,commentInfo, it) }
            holder.replyButton.setOnClickListener { onReplyClick(this,commentInfo, it) }
        } else if (holder is SubCommentViewHolder) {
            val subComment = list[position]
            // Builds HTML of the form sender, an optional reply word and recipient, then the text.
            // Names and comment go through htmlEncode, so markup typed by users shows as plain
            // text and is not read by Html.fromHtml. The sender falls back to the fixed nickname.
            val subCommentContent = StringBuilder()
            subCommentContent.append("<font color=\"#4187F2\">")
            subCommentContent.append(TextUtils.htmlEncode(subComment.from?.name ?: noname))
            subCommentContent.append("</font>")
            subComment.to?.run {
                subCommentContent.append(" 回复 ")
                subCommentContent.append("<font color=\"#4187F2\">")
                subCommentContent.append(TextUtils.htmlEncode(name ?: noname))
                subCommentContent.append("</font>")
            }
            subCommentContent.append("：")
            subCommentContent.append(TextUtils.htmlEncode(subComment.comment ?: ""))
            holder.subCommentText.text = Html.fromHtml(subCommentContent.toString())
            holder.subCommentText.tag = subComment
            holder.subCommentText.setOnClickListener { onSubCommentClick(this,subComment, it) }
        } else {
            // Rows that are neither comment kind, such as headers and base adapter rows, are bound
            // by the base class.
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Headers use EmptyViewHolder because their layouts show fixed content and nothing is bound to
     * them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when {
            viewType == viewTypeComment -> {
                holder = CommentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_course_comment, parent, false))
            }
            viewType == viewTypeHotEmpty ->holder = EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_comment_hot_empty, parent, false))
            viewType == viewTypeHotDivider->holder = EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_comment_divider_hot, parent, false))
            viewType == viewTypeLatestEmpty ->holder = EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_comment_latest_empty, parent, false))
            viewType == viewTypeDivider->holder = EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_comment_divider_item, parent, false))
            viewType == viewTypeSubComment->holder = SubCommentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_comment_sub_item, parent, false))
            else -> holder = super.onCreateViewHolder(parent, viewType)
        }
        return holder
    }


    /**
     * Appends another page using the same flattening as setHotAndLatestComments but with no
     * header. A null list leaves the footer type alone. An empty list clears it but does not
     * redraw.
     */
    fun addComments(comments: List<CourseCommentInfo>?) {
        if (comments == null) {
            return
        }
        bottomType = BaseRecyclerAdapter.BottomType.BOTTOM_NONE
        if (comments.isEmpty()) {
            return
        }
        comments.forEach {
            list.add(it)
            it.replyComments?.reverse()
            list.addAll(it.replyComments ?: emptyList())
        }
        notifyDataSetChanged()
    }


    /**
     * Subclasses CourseCommentInfo so headers can sit in the same list as comments; its viewType
     * picks the header layout.
     */
    private inner class SectionHeader(var viewType: Int) : CourseCommentInfo()

    /**
     * The button is disabled while the request runs so taps cannot stack requests. On success the
     * like state is toggled locally, not reloaded: stared=false and stars=4 become stared=true and
     * stars=5.
     */
    private fun likeComment(commentInfo: CourseCommentInfo,adapter: CourseCommentAdapter, view: View) {
        view.isEnabled = false
        val commentId = commentInfo.commentId ?: return
        RestClient.get().courseFaceCommentLike(commentId).subscribe({
            view.isEnabled = true
            commentInfo.apply {
                stared = !stared
                if (stared) {
                    stars++
                } else {
                    stars--
                }
            }
            // A full redraw is used because the row position of commentInfo is not tracked.
            adapter.notifyDataSetChanged()
        }, {
            view.isEnabled = true
            // Only server-side QuavoRiaThrowable errors show a toast. Other errors are just logged.
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.appContext, it.msg)
            }
            it.printStackTrace()
        })
    }

    private fun onDeleteClick(adapter: CourseCommentAdapter,info: CourseCommentInfo, view: View) {
        adapter.showDeleteDialog(info, false)
    }

    private fun onReplyClick(adapter: CourseCommentAdapter,info: CourseCommentInfo, view: View) {
        adapter.showReplyDialog(info)
    }

    private fun onSubCommentClick(adapter: CourseCommentAdapter,subComment: CourseCommentInfo, view: View) {
        adapter.showPopupMenu(view, subComment)
    }

    /**
     * Logged-out users are sent to login. Otherwise any fragment tagged "dialog" is removed in the
     * same transaction, so only one reply dialog exists at a time. The back stack entry lets Back
     * undo the transaction.
     */
    private fun showReplyDialog(info: CourseCommentInfo){
        if (UserSessionCache.getLoginUserInfo() == null) {
            NativeRouter.openLogin(context)
        } else {
            val ft = activity.supportFragmentManager.beginTransaction()
            val prev = activity.supportFragmentManager.findFragmentByTag("dialog")
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            val dialog = ReplyCourseCommentDialogFragment().newInstance(courseId,info)
            dialog.show(ft, "dialog")
        }
    }

    /**
     * Looks up each view once, when the holder is created. Properties with an explicit non-null
     * type fail at that moment if their id is missing from item_course_comment.
     */
    class CommentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var rootView: View

        init {
            rootView = view
        }

        var avatar: ImageView = itemView.findViewById(R.id.img)
        var commentPicture: ImageView = itemView.findViewById(R.id.comment_picture)
        var nickname: TextView = itemView.findViewById(R.id.nickname)
        var commentText: TextView = itemView.findViewById(R.id.tv_comment)
        var date: TextView = itemView.findViewById(R.id.date)
        var upButton: Button = itemView.findViewById(R.id.btn_comment_up)
        var replyButton: Button = itemView.findViewById(R.id.btn_comment_reply)
        var deleteButton: Button = itemView.findViewById(R.id.image_btn_comment_delete)
        var dividerDotted: View = itemView.findViewById(R.id.view_divider_dotted)
        var authorTag: TextView = itemView.findViewById(R.id.txt_author_tag)
        var authorImage: ImageView = itemView.findViewById(R.id.imgAuthor)
        var userIdentity = itemView.findViewById<ImageView>(R.id.userIdentity)
        var likeCount = itemView.findViewById<TextView>(R.id.likeCount)
    }


    class SubCommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var subCommentText = itemView.findViewById<TextView>(R.id.tv_subComment)
    }

    class EmptyViewHolder(v:View):RecyclerView.ViewHolder(v)

    private fun showPicture(view: ImageView, s: String?) {
        /**
         * Needs context to be an Activity for the shared-element transition. The transition name
         * comes from a string resource and must match the one used on the opened screen.
         */
        val bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity,
                view,
                context.getString(R.string.transition_search_box)).toBundle()

        ShowPictureUtil.start(context, s!!, bundle)
    }


    /**
     * Opens the actions for a reply row. Delete appears only when the logged-in user wrote that
     * reply; a logged-out user gets false and sees only reply.
     */
    private fun showPopupMenu(view: View, info: CourseCommentInfo) {
        val menu = PopupMenu(context, view)

        val inflater = menu.menuInflater
        inflater.inflate(R.menu.menu_subcomment_action, menu.menu)

        val deleteItem = menu.menu.findItem(R.id.delete_comment)
        deleteItem.isVisible = UserSessionCache.getLoginUserInfo()?.let {
            it.userId == info.from?.userId
        } ?: false

        menu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.delete_comment -> {
                    showDeleteDialog(info, true)
                }
                R.id.reply_comment -> showReplyDialog(info)
            }
            // Returning true marks every item click as handled.
            true

        }

        menu.show()
    }

    /**
     * Asks for confirmation, then deletes on the server. On success, each list item whose
     * replyComments held info loses it and its childrenCommentNum drops by one, so 3 becomes 2.
     * The comment is then taken out of the flat list. A failure shows a fixed toast and prints the
     * error.
     */
    private fun showDeleteDialog(info: CourseCommentInfo, isSubComment: Boolean) {
        DialogUtil.createDialog(context,
                context.getString(R.string.delete),
                context.getString(R.string.comment_delete_notice),
                context.getString(R.string.ok),
                context.getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, _ ->
                    RestClient.get().courseFaceCommentDelete(info.commentId ?: "").subscribe({
                        val updateList = arrayListOf<CourseCommentInfo>()
                        list.forEach {
                            // remove() matches by CourseCommentInfo equality, and only items with
                            // a non-null reply list are checked.
                            val update = it.replyComments?.remove(info) ?: false
                            if (update) {
                                updateList.add(it)
                            }
                        }
                        updateList.forEach {
                            it.childrenCommentNum = it.childrenCommentNum - 1
                        }
                        list.remove(info)
                        // A top-level comment's replies were flattened into the list after it, so
                        // they are removed too.
                        info.replyComments?.let { replies -> list.removeAll(replies) }
                        // Only deleting one's own top-level comment notifies other listeners. Both
                        // branches redraw.
                        if (UserSessionCache.getLoginUserInfo()?.userId.equals(info.from?.userId) && !isSubComment) {
                            // Posts the result on the EventBus with the DELETE_COURSE_COMMENT key
                            // and the server response, for any subscriber outside this adapter.
                            EventBus.getDefault().post(RxBusUpdateResult("DELETE_COURSE_COMMENT", it))
                            notifyDataSetChanged()
                        } else {
                            notifyDataSetChanged()
                        }

                    }, {
                        FixedToastUtils.show(App.appContext, "删除失败")
                        it.printStackTrace()
                    })
                },
                DialogInterface.OnClickListener { _, _ ->
                    //取消
                })
    }

}
