/*
 * Bottom-anchored dialog for writing a reply to one course comment and publishing it. newInstance
 * packs the course id and the comment (as Gson JSON) into the arguments, onCreate unpacks them,
 * and onCreateView binds the avatar, input field and send button. A send click checks the text,
 * shows a progress dialog and starts the publish request. On success the new comment is posted
 * over EventBus and the dialog closes; on failure a toast appears and the dialog stays open.
 * onDestroy cancels any request still running.
 */
package com.quavoria.victory.comment.coursecomment

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.data.CourseCommentInfo
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.LogUtil
import org.greenrobot.eventbus.EventBus
import rx.Subscription

class ReplyCourseCommentDialogFragment : DialogFragment() {

    /**
     * Assigned only in onCreate when arguments exist, so the fragment must carry arguments from
     * newInstance before onSubmitClick reads this.
     */
    private lateinit var courseId: String
    /**
     * The comment being replied to: its commentId goes into the publish request and its author's
     * name into the hint.
     */
    private var commentInfo: CourseCommentInfo? = null
    private var subscription: Subscription? = null
    private var progressDialog: ProgressDialog? = null
    private var replyEditText: android.widget.EditText? = null
    private var submitButton: TextView? = null
    /**
     * Set in onAttach when the host implements ReplyListener and cleared in onDetach.
     */
    var listener: ReplyListener? = null
    private var avatarView: ImageView? = null

    interface ReplyListener {
        fun onReplySent(courseCommentInfo: CourseCommentInfo)
    }

    /**
     * Builds a separate fragment and leaves the receiver unchanged. The comment is stored as a
     * JSON string, so the arguments Bundle holds only strings.
     */
    fun newInstance(courseId: String, commentInfo: CourseCommentInfo): ReplyCourseCommentDialogFragment {
        val fragment = ReplyCourseCommentDialogFragment()
        val bundle = Bundle()
        val gson = Gson()
        bundle.putString("commentInfo", gson.toJson(commentInfo))
        bundle.putString("courseId", courseId)
        fragment.arguments = bundle
        return fragment
    }

    private fun onSubmitClick(v: View) {
        val comment = replyEditText?.text.toString()

        // Empty text stops here with a toast and sends no request.
        if (TextUtils.isEmpty(comment)) {
            FixedToastUtils.show(App.instance, "请说两句吧")
            return
        }

        // The length is counted in UTF-16 chars, so 3000 passes and 3001 is rejected with a toast.
        if (comment.length > 3000) {
            FixedToastUtils.show(App.instance, "您输入的内容过长，请控制在3000字以内")
            return
        }

        // With no attached activity no progress dialog is created, and the result callbacks then
        // have nothing to dismiss.
        progressDialog = if (activity != null) {
            DialogUtil.showProgressDialog(activity!!, getString(R.string.progress_please_wait), null)
        } else {
            null
        }

        val commentId = commentInfo?.commentId

        // A second tap cancels the pending submit, so only the newest request's callbacks run.
        subscription?.unsubscribe()
        LogUtil.d("mCourseId" + courseId + "comment" + comment + "commentId" + commentId)
        // commentId is null when commentInfo is null and is passed on as it is.
        subscription = RestClient.get().courseFacePublishComment(courseId, comment, commentId)
                .subscribe({ o ->
                    val courseCommentInfo = o as CourseCommentInfo
                    FixedToastUtils.show(App.instance, R.string.comment_success)
                    replyEditText?.setText(null)
                    // The first test alone is true whenever a dialog exists, so any existing
                    // dialog is dismissed, whether or not it is showing.
                    if (progressDialog != null || progressDialog?.isShowing == true) {
                        progressDialog?.dismiss()
                        progressDialog = null
                    }
                    // Screens subscribed to EventBus receive the new comment under the
                    // "UPDATE_COURSE_COMMENT" key before this dialog closes.
                    EventBus.getDefault().post(RxBusUpdateResult("UPDATE_COURSE_COMMENT", courseCommentInfo))
                    dismiss()
                }) { throwable -> onSubmitFailed(throwable) }
    }

    /**
     * The typed text is kept, so the user can send it again.
     */
    private fun onSubmitFailed(throwable: Throwable) {
        FixedToastUtils.show(App.instance, R.string.comment_fail)
        if (progressDialog != null || progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the soft keyboard open together with the dialog.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ReplyListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // A missing key becomes an empty string, so courseId can end up empty.
            val jsonArticle = arguments.getString("commentInfo") ?: ""
            val courseIdS = arguments.getString("courseId") ?: ""
            courseId = courseIdS
            val gson = Gson()
            val commentInfoS = gson.fromJson(jsonArticle, CourseCommentInfo::class.java)
            commentInfo = commentInfoS
        }
        // setStyle runs here because it must be called before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.include_reply_comment, container, false)
        dialog?.window!!.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val userMixInfo = UserSessionCache.getFullUserInfo()
        submitButton = view?.findViewById(R.id.reply_submit)
        replyEditText = view?.findViewById(R.id.editText_reply)
        avatarView = view?.findViewById(R.id.reply_head_avatar)
        // The avatar loads only when user info, an activity and the view all exist. The default
        // avatar serves as both the placeholder and the error image.
        if (userMixInfo != null && activity != null && avatarView != null) {
            Glide.with(activity!!)
                    .load(userMixInfo.avatarUrl)
                    .placeholder(R.drawable.default_profile_avatar)
                    .error(R.drawable.default_profile_avatar)
                    .into(avatarView!!)
        }
        replyEditText?.requestFocus()
        replyEditText?.setText(null)
        replyEditText?.tag = commentInfo
        replyEditText?.requestFocus()
        replyEditText?.hint = "回复" + commentInfo?.from?.name + ':'
        // Runs after the findViewById calls because initListeners reads the view fields.
        initListeners()
        return view
    }

    fun initListeners() {
        replyEditText?.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-whitespace character switches the send button to the selected
                // background, and blank text restores the normal one. Only the button's look
                // changes.
                if (!s.toString().isBlank()) {
                    submitButton?.setBackgroundResource(R.drawable.shape_comment_send_msg_select)
                } else {
                    submitButton?.setBackgroundResource(R.drawable.shape_comment_send_msg_normal)
                }
            }

        })
        // The View argument is passed along, but onSubmitClick does not use it.
        submitButton?.setOnClickListener { onSubmitClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops callbacks that would show toasts and call dismiss() on a destroyed fragment, and
        // closes the progress dialog.
        subscription?.unsubscribe()
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the host reference so the detached fragment no longer points to the activity.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        // Focuses the input again each time the dialog resumes.
        replyEditText?.requestFocus()
    }
}
