/*
 * Shows a reply dialog, anchored to the bottom of the screen, for one comment. The comment arrives
 * as Gson JSON in the arguments and is parsed in onCreate, and onCreateView then wires up the
 * reply box and the send button. Submitting posts the text through RestClient. On success it
 * notifies the listener, posts an UPDATE_COURSE_COMMENT event on the default EventBus and closes
 * the dialog; on failure it shows a toast. The listener comes from the host activity in onAttach
 * or from setListener, and it is cleared in onDetach.
 */
package com.quavoria.victory.comment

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
import com.quavoria.data.CommentInfo
import com.quavoria.network.RestClient
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import com.quavoria.data.RxBusUpdateResult
import org.greenrobot.eventbus.EventBus
import rx.Subscription

class ReplyCommentDialogFragment : DialogFragment() {

    /**
     * Called once for each successful reply, with the comment the server returned.
     */
    interface OnReplyCommentListener {

        fun onReplyCommentSuccess(commentInfo: CommentInfo)
    }

    private var replyEditText: EditText? = null
    private var submitButton: TextView? = null
    private var commentInfo: CommentInfo? = null
    private var commentSubscription: Subscription? = null
    private var listener: OnReplyCommentListener? = null
    private var progressDialog: ProgressDialog? = null
    private var avatarView: ImageView? = null

    fun getListener(): OnReplyCommentListener? {
        return listener
    }

    /**
     * This is an instance method, so an existing fragment is needed to call it; the returned
     * fragment stores the comment under the "commentInfo" key that onCreate reads back.
     */
    fun newInstance(commentInfo: CommentInfo): ReplyCommentDialogFragment {
        val fragment = ReplyCommentDialogFragment()
        val bundle = Bundle()
        bundle.putString("commentInfo", Gson().toJson(commentInfo))
        fragment.arguments = bundle
        return fragment
    }

    fun bindListeners() {
        replyEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no-op
            }

            // Switching the background is only visual: the button takes clicks whether or not the
            // text is blank.
            override fun afterTextChanged(s: Editable?) {
                val isBlank = s.toString().isBlank()
                if (!isBlank) {
                    submitButton?.setBackgroundResource(R.drawable.shape_comment_send_msg_select)
                } else {
                    submitButton?.setBackgroundResource(R.drawable.shape_comment_send_msg_normal)
                }
            }

        })

        submitButton?.setOnClickListener { submitComment(it) }
    }

    fun setListener(listener: OnReplyCommentListener?) {
        this.listener = listener
    }

    private fun submitComment(submitButton: View?) {
        // For a top-level comment (empty parentCommentId), its own commentId becomes the parent
        // and no userId is sent. For a nested reply, the same parent is kept and the replied-to
        // author's userId is passed. Example: comment "c2" with parent "c1" by user "u9" gives
        // parent "c1" and userId "u9".
        val parentCommentId = if (TextUtils.isEmpty(commentInfo?.parentCommentId)) {
                commentInfo?.commentId
        } else {
            commentInfo?.parentCommentId
        }
        val userId = if (TextUtils.isEmpty(commentInfo?.parentCommentId)) {
            null
        } else {
            commentInfo?.userInfo?.userId
        }

        val text = replyEditText?.text.toString()

        if (TextUtils.isEmpty(text)) {
            FixedToastUtils.show(App.getInstance(), "请说两句吧")
            return
        }

        // Without an attached activity no progress dialog is created, so the later dismiss calls
        // do nothing.
        progressDialog = activity?.let {
            DialogUtil.showProgressDialog(it,
                    getString(R.string.progress_please_wait), null)
        }

        val userInfo = UserSessionCache.getLoginUserInfo()
        val buId = userInfo?.userId

        // Cancelling any earlier request first keeps this field holding at most one submit.
        commentSubscription?.unsubscribe()
        commentSubscription = RestClient.get().articlePublishComment(parentCommentId, commentInfo?.articleId ?: "", text, null, null, userId)
                .subscribe({
                    FixedToastUtils.show(App.getInstance(), R.string.comment_success)
                    replyEditText?.setText(null)
                    progressDialog?.dismiss()
                    progressDialog = null
                    // The listener runs before the event is posted and the dialog is dismissed.
                    listener?.onReplyCommentSuccess(it)

                    EventBus.getDefault().post(RxBusUpdateResult(
                            "UPDATE_COURSE_COMMENT", it))
                    dismiss()
                }, {
                    onSubmitError(it)
                })
    }

    private fun onSubmitError(error: Throwable) {
        FixedToastUtils.show(App.getInstance(), R.string.comment_fail)
        // On failure the dialog stays open with the text kept, so the user can submit again.
        if (progressDialog != null && progressDialog?.isShowing!!) {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Asks for the soft keyboard as soon as the dialog window appears.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        if (activity is OnReplyCommentListener) {
            listener = activity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {

            // When no "commentInfo" string is present, commentInfo stays null, and every later
            // read of it goes through safe calls.
            commentInfo = Gson().fromJson(arguments?.getString("commentInfo"), CommentInfo::class.java)
        }
        setStyle(DialogFragment.STYLE_NO_TITLE,
                android.R.style.Theme_Holo_Light_Dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.include_reply_comment, container, false)
        dialog?.window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)


        val userInfo = UserSessionCache.getFullUserInfo()

        submitButton = view.findViewById<TextView>(R.id.reply_submit)
        replyEditText = view.findViewById<EditText>(R.id.editText_reply)
        avatarView = view.findViewById(R.id.reply_head_avatar)

        // The avatar is loaded only when a full user is cached and the fragment has an activity.
        if (userInfo != null) {
            activity?.let {
                avatarView?.let { it1 ->
                    Glide.with(it).load(userInfo.avatarUrl)
                            .placeholder(R.drawable.default_profile_avatar)
                            .error(R.drawable.default_profile_avatar).into(it1)
                }
            }
        }

        replyEditText?.requestFocus()
        replyEditText?.setText(null)
        replyEditText?.tag = commentInfo
        replyEditText?.requestFocus()
        replyEditText?.setHint("回复" + commentInfo?.userInfo?.realName + ":")

        bindListeners()

        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops a late result from touching views or dismissing an already destroyed
        // fragment.
        commentSubscription?.unsubscribe()
        progressDialog?.dismiss()
        progressDialog = null
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host activity that onAttach may have taken.
        listener = null
    }

    override fun onResume() {
        super.onResume()
        replyEditText?.requestFocus()
    }

}
