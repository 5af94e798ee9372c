/*
 * Shows one comment passed in as JSON, with its picture, author, date, like button and its sub
 * comments, and lets the user like, reply to or delete it. onCreate decodes the comment into
 * commentInfo, and initView redraws every view from that one object. initView runs again after
 * each successful like, load or delete, each of which first changes commentInfo in place.
 * setListener wires the top buttons once; they read the comment back from view tags. Every
 * RestClient subscription goes into one list that onDestroy unsubscribes.
 */
package com.quavoria.user

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.data.CommentInfo
import com.quavoria.data.FullUserInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.CommonUtils
import com.quavoria.util.DialogUtil
import com.quavoria.util.ShowPicDialogFragment
import com.quavoria.victory.comment.ReplyCommentDialogFragment
import com.quavoria.victory.comment.SaveBitmapActivity

import kotlinx.android.synthetic.main.activity_single_comment.*

import org.jetbrains.anko.toast

import rx.Subscription

import extension.DateUtils

/**
 * Single comment screen built on SaveBitmapActivity; it also hosts the reply and big picture
 * dialogs under one shared fragment tag.
 */
class SingleCommentActivity: SaveBitmapActivity() {
    /**
     * Comment being shown, shared by all callbacks; its like state, like count, sub comment list
     * and child count are changed in place before each redraw.
     */
    var commentInfo: CommentInfo? = null
    private var commentUpFormat: String? = null
    /**
     * Refreshed from UserSessionCache at the start of every initView; it decides whether the
     * delete button shows and supplies the user id sent with a like.
     */
    private var userInfo: FullUserInfo? = null

    /**
     * Collects every network subscription so onDestroy can cancel them; entries are never removed
     * before then.
     */
    private var subscriptions = ArrayList<Subscription>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_comment)

        val json = intent.getStringExtra("comment")
        commentInfo = Gson().fromJson(json, CommentInfo::class.java)

        // A missing extra or bad JSON leaves commentInfo null, so the screen closes before any
        // view is bound; the non-null cast in initView depends on this check.
        if(commentInfo == null) {
            finish()
            return
        }

        setUpActionBar()

        commentUpFormat = getString(R.string.comment_up_format)
        initView()
        setListener()

        // First page request: with no sub comments loaded yet, the paging date is empty and the
        // reply replaces the list.
        loadMoreSubComments(commentInfo)
    }

    /**
     * Rebuilds the whole screen from commentInfo and may be called any number of times, since the
     * sub comment container is emptied before rows are added.
     */
    fun initView() {
        userInfo = UserSessionCache.getFullUserInfo()
        val commentInfo = this.commentInfo as CommentInfo

        // The click handlers in setListener cast v.tag back to CommentInfo, so these tags must be
        // set before any click.
        btn_comment_up.tag = commentInfo
        btn_comment_reply.tag = commentInfo
        image_btn_comment_delete.tag = commentInfo

        // INVISIBLE rather than GONE keeps the button's space in the layout for hot comments.
        btn_comment_reply.visibility = if (commentInfo.hot) View.INVISIBLE else View.VISIBLE
        btn_comment_up.isSelected = commentInfo.like
        // The label is a fixed prefix followed by the raw count, e.g. a likeCount of 5 ends in 5.
        btn_comment_up.text = "赞" + commentInfo.likeCount

        if (userInfo == null) {
            image_btn_comment_delete.visibility = View.GONE
        } else {
            // Shows delete only when the cached user's id equals the author's id; a cached user
            // with a null id makes the !! throw.
            image_btn_comment_delete.visibility = if (userInfo?.userId!!.equals(commentInfo.userInfo?.userId)) View.VISIBLE else View.GONE
        }

        if (TextUtils.isEmpty(commentInfo.smallImageUrl)) {
            comment_picture.visibility = View.GONE
        } else {
            comment_picture.visibility = View.VISIBLE
            Glide.with(this).load(commentInfo.smallImageUrl).placeholder(R.drawable.default_1).into(comment_picture)
            // The small image is displayed and the big URL is opened in a dialog when the picture
            // is tapped.
            val bigImageUrl = commentInfo.bigImageUrl
            comment_picture.setOnClickListener(
                object: View.OnClickListener {
                    override fun onClick(v: View) {
                        showBigPicture(bigImageUrl)
                    }
                }
            )
        }

        // Without author info the avatar, nickname and avatar click are left as they were.
        if (commentInfo.userInfo != null) {
            if (TextUtils.isEmpty(commentInfo.userInfo?.avatarUrl)) {
                img.setImageURI(null);
            } else {
                Glide.with(this).load(commentInfo.userInfo?.avatarUrl).placeholder(R.drawable.default_1).into(img);
            }

            nickname.setText(commentInfo.userInfo?.realName);

            img.setOnClickListener(
                    object: View.OnClickListener {
                        override fun onClick(v: View?) {
                            CommonUtils.identityByUserId(this@SingleCommentActivity, commentInfo.userInfo?.userId)
                        }
                    }
            )
        }

        if (TextUtils.isEmpty(commentInfo.content)) {
            tv_comment.visibility = View.GONE
        } else {
            tv_comment.visibility = View.VISIBLE
            tv_comment.setText(commentInfo.content)
        }

        date.text = DateUtils.formatIsoDefault(this, commentInfo.publishDate)

        // Without this clear, each redraw would append a second copy of every sub comment row.
        linear_sub_comment.removeAllViews()

        if (commentInfo.subCommentsInfo != null && (commentInfo.subCommentsInfo?.size ?: 0) > 0) {
            linear_sub_comment.visibility = View.VISIBLE
            sub_divider.visibility = View.VISIBLE
            // When fewer sub comments are loaded than childrenCommentNum, a "view more" row goes
            // first, e.g. 50 loaded of 73 adds it; tapping it fetches the next page.
            if (commentInfo.subCommentsInfo == null || commentInfo.subCommentsInfo!!.size != commentInfo.childrenCommentNum) {
                val view = LayoutInflater.from(this@SingleCommentActivity).inflate(R.layout.adapter_comment_sub_item, null)
                val tv = view.findViewById(R.id.tv_subcomment) as TextView
                tv.text = getString(R.string.comment_view_more)
                tv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        loadMoreSubComments(commentInfo)
                    }
                })
                linear_sub_comment.addView(view)
            }

            // Walks the list from last to first, so for a list [a, b, c] the rows read c, b, a
            // below any "view more" row.
            for (i in (commentInfo.subCommentsInfo!!.size - 1) downTo 0) {
                val subComment = commentInfo.subCommentsInfo?.get(i)
                val view = LayoutInflater.from(this).inflate(R.layout.adapter_comment_sub_item, null)
                this.linear_sub_comment.addView(view)
                val tv = view.findViewById(R.id.tv_subcomment) as TextView
                // Builds HTML from a colored author name, an optional reply marker with the
                // colored replied-to name, a full-width colon and the content; every user text
                // passes through htmlText first.
                val stringBuffer = StringBuffer()
                stringBuffer.append("<font color=\"#57B89c\">")
                        .append(htmlText(subComment?.userInfo?.realName))
                        .append("</font>")
                if (subComment?.repliedUserInfo != null) {
                    stringBuffer.append("回复")
                            .append("<font color=\"#57B89c\">")
                            .append(htmlText(subComment.repliedUserInfo?.realName))
                            .append("</font>")
                }
                stringBuffer.append("：")
                        .append(htmlText(subComment?.content))
                tv.text = Html.fromHtml(stringBuffer.toString())

                tv.setOnClickListener(
                        object: View.OnClickListener {
                            override fun onClick(v: View) {
                                showPopupMenu(v, subComment)
                            }
                        }
                )
            }
        }
    }

    /**
     * Escapes HTML special characters; a null input becomes the text "null" through toString.
     */
    private fun htmlText(text: String?): String {
        return TextUtils.htmlEncode(text.toString())
    }

    /**
     * Popup for a tapped sub comment row, offering reply and delete.
     */
    private fun showPopupMenu(v: View, comment: CommentInfo?) {
        val popupMenu = PopupMenu(this, v)

        val menuInflater = popupMenu.getMenuInflater()
        menuInflater.inflate(R.menu.menu_subcomment_action, popupMenu.menu)

        // only the author of a sub comment may delete it
        val loginUser = UserSessionCache.getLoginUserInfo()
        popupMenu.menu.findItem(R.id.delete_comment).isVisible = loginUser != null && loginUser.userId == comment?.userInfo?.userId
        // Returns true for every item, so any menu click counts as handled.
        popupMenu.setOnMenuItemClickListener { item ->
            when(item.itemId){
                R.id.reply_comment -> {
                    replyComment(comment)
                }
                R.id.delete_comment -> {
                    deleteComment(comment)
                }
                else -> {

                }
            }
            true
        }
        popupMenu.show()
    }

    /**
     * Called once from onCreate; the handlers read the comment from the tag that initView sets.
     */
    fun setListener() {
        btn_comment_up.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // A user who is not logged in is sent to the login screen instead of sending a
                    // like.
                    if (UserSessionCache.getLoginUserInfo() == null) {
                        LoginActivity.launch(this@SingleCommentActivity)
                    } else {
                        val comment = v.tag as CommentInfo
                        // 2 withdraws an existing like, 1 adds one
                        val like = if (comment.like) 2 else 1
                        // Disabled while the request runs to block a second tap; re-enabled on
                        // both success and error.
                        btn_comment_up.isEnabled = false
                        // The like request sends the user id from userInfo, the value cached by
                        // the last initView.
                        val subscription = RestClient.get().likeComment(comment.commentId, userInfo?.userId, like).subscribe(
                            { l ->
                                comment.like = !comment.like
                                // The local count follows the toggle, e.g. liked with 5 becomes
                                // unliked with 4, and unliked with 4 becomes liked with 5.
                                if (comment.like) {
                                    comment.likeCount = comment.likeCount + 1
                                } else {
                                    comment.likeCount = comment.likeCount - 1
                                }
                                btn_comment_up.isEnabled = true
                                initView()
                            },
                            {
                                error ->
                                btn_comment_up.isEnabled = true
                            }
                        )
                        subscriptions.add(subscription)
                    }
                }
            }
        )

        btn_comment_reply.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val comment = v.tag as CommentInfo
                    replyComment(comment)
                }
            }
        )

        image_btn_comment_delete.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View) {
                        val comment = v.tag as CommentInfo
                        deleteComment(comment)
                    }
                }
        )
    }

    /**
     * Fetches one page of sub comments for the given comment and merges it into that same object's
     * list.
     */
    private fun loadMoreSubComments(commentInfo: CommentInfo?) {
        if (commentInfo == null) {
            return
        }

        // publish date of the last loaded sub comment, empty when none is loaded yet
        val lastDate = if (commentInfo.subCommentsInfo != null && (commentInfo.subCommentsInfo?.size ?: 0) != 0) commentInfo.subCommentsInfo?.get(commentInfo.subCommentsInfo?.size!! - 1)?.publishDate else ""
        val loginUser = UserSessionCache.getLoginUserInfo()
        // The user id is null when nobody is logged in. It asks for up to
        // 50 sub comments after lastDate.
        val subscription = RestClient.get().subComments(commentInfo.articleId, loginUser?.userId, commentInfo.commentId, 50, lastDate!!).subscribe(
            {
                commentInfos ->
                if (commentInfo.subCommentsInfo == null) {
                    commentInfo.subCommentsInfo = ArrayList()
                }
                // An empty lastDate means the first page, whose reply replaces the list; later
                // pages are appended after the existing entries.
                if (TextUtils.isEmpty(lastDate)) {
                    commentInfo.subCommentsInfo = commentInfos
                } else {
                    commentInfo.subCommentsInfo?.addAll(commentInfos)
                }
                initView();
            },
            { e -> if (e is QuavoRiaThrowable) {
                this@SingleCommentActivity.toast(e.msg)
            } }
        )

        subscriptions.add(subscription)

    }

    /**
     * Opens the reply dialog; the !! throws if comment is null.
     */
    private fun replyComment(comment: CommentInfo?) {
        val ft = supportFragmentManager.beginTransaction()
        // The big picture dialog uses the same "dialog" tag. An existing one is handed to ft.remove
        // before the new dialog is shown.
        val prev = supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        // Puts the transaction on the back stack, so Back can remove the dialog before leaving the
        // screen.
        ft.addToBackStack(null)
        val replyCommentDialogFragment = ReplyCommentDialogFragment()
        replyCommentDialogFragment.newInstance(comment!!).show(ft, "dialog")
    }

    /**
     * Confirms, then deletes a comment that belongs to the logged-in user.
     */
    private fun deleteComment(comment: CommentInfo?) {
        val loginUser = UserSessionCache.getLoginUserInfo()
        // The delete button and menu item are hidden for other users' comments, but this check
        // also guards every call path.
        if(loginUser == null || loginUser.userId != comment?.userInfo?.userId) {
            this.toast(R.string.comment_delete_cannot_delete_others)
            return
        }

        // Nothing is sent until the user confirms; cancel only shows a toast.
        DialogUtil.createDialog(this, getString(R.string.comment_delete), getString(R.string.comment_delete_notice), getString(R.string.ok), getString(R.string.cancel), object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                val subscription = RestClient.get().deleteComment(comment?.commentId, loginUser?.userId).subscribe(
                        {
                            deleted ->
                            this@SingleCommentActivity.toast(R.string.comment_delete_success)
                            // Deleting the shown comment itself closes the screen. Otherwise, when
                            // sub comments are loaded, the deleted one is dropped and the child
                            // count goes down by one.
                            if (commentInfo?.commentId!! == comment?.commentId) {
                                finish()
                            } else if (commentInfo?.subCommentsInfo != null) {
                                // The comment given here is the object taken from this same list
                                // in initView, so remove finds it.
                                commentInfo?.subCommentsInfo?.remove(comment)
                                commentInfo?.childrenCommentNum = commentInfo?.childrenCommentNum!! - 1
                            }

                            initView();
                        },
                        {
                            error -> this@SingleCommentActivity.toast(getString(R.string.comment_delete_fail))
                        }
                )
                subscriptions.add(subscription)
            }
        }, object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                this@SingleCommentActivity.toast(getString(R.string.cancel))
            }
        })
    }

    /**
     * Opens the big picture under the same "dialog" tag as replies, replacing any dialog already
     * shown.
     */
    private fun showBigPicture(url: String?) {
        val ft = supportFragmentManager.beginTransaction()
        val prev = supportFragmentManager.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        ShowPicDialogFragment().newInstance(url!!).show(ft, "dialog")
    }

    /**
     * Serializes the comment under the "comment" key that onCreate decodes.
     */
    fun start(context: Context, info: CommentInfo?) {
        val intent = Intent(context, SingleCommentActivity::class.java)
        intent.putExtra("comment", Gson().toJson(info))
        context.startActivity(intent)
    }

    /**
     * Cancelling the subscriptions stops late network callbacks from touching views after the
     * screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
    }
}
