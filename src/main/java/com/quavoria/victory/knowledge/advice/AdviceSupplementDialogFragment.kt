/*
 * Shows a bottom-anchored dialog where the user types a reply to one answer and submits it to the
 * server. The answer and a reply type travel through the fragment arguments: newInstance packs
 * them, and onCreate reads them back before the view is built. A submit click shows a progress
 * dialog, replaces any earlier request subscription, and sends the text. Success closes the dialog
 * and notifies the listener. Failure keeps the dialog open so the user can try again. onDestroy
 * cancels the pending request and closes the progress dialog, so no callback reaches a destroyed
 * fragment.
 */
package com.quavoria.victory.knowledge.advice

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.data.AdviceAnswerInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.DialogUtil
import com.quavoria.util.FixedToastUtils
import rx.Subscription

class AdviceSupplementDialogFragment : DialogFragment() {

    private var progressDialog: ProgressDialog? = null
    private var subscription: Subscription? = null
    private var replyInput: EditText? = null
    private var submitView: TextView? = null
    private var avatarView: ImageView? = null
    private var answerInfo: AdviceAnswerInfo? = null
    private var listener: SupplementListener? = null
    /**
     * Sent with the request. If it is still null, 0 is used.
     */
    private var replyType : Int?= null

    fun getListener(): SupplementListener? {
        return listener
    }

    fun setListener(li: SupplementListener?) {
        listener = li
    }

     fun getReplyType(): Int? {
        return replyType
    }

    fun setReplyType(type: Int?) {
        this.replyType = type
    }

    /**
     * The host receives the answer that was replied to, not the server response.
     */
    interface SupplementListener {
        fun onSupplementSuccess(info: AdviceAnswerInfo?)
    }

    /**
     * This is an instance method that returns a new fragment. The answer is stored as JSON because
     * Bundle cannot hold the object directly. onCreate decodes it with the same "answerInfo" and
     * "type" keys.
     */
    fun newInstance(answerInfo: AdviceAnswerInfo, type: Int): AdviceSupplementDialogFragment {
        val fragment = AdviceSupplementDialogFragment()
        val args = Bundle()
        args.putInt("type", type)
        args.putString("answerInfo", Gson().toJson(answerInfo))
        fragment.arguments = args;
        return fragment;
    }

    /**
     * If no arguments are present, answerInfo and replyType stay null, and the hint and request
     * fall back to their defaults. A Bundle without "type" yields 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            answerInfo = Gson().fromJson(args.getString("answerInfo") ?: "", AdviceAnswerInfo::class.java)
            replyType = args.getInt("type")
        }
        // The style has to be set here, before the dialog is created, for it to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.include_reply_comment, container, false)
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        UserSessionCache.refresh()
        submitView = view?.findViewById<TextView>(R.id.reply_submit)
        replyInput = view?.findViewById<EditText>(R.id.editText_reply)
        avatarView = view?.findViewById<ImageView>(R.id.reply_head_avatar)
        avatarView?.visibility = View.GONE

        replyInput?.requestFocus()
        replyInput?.setText(null)
        // The tag carries the target answer on the input view itself.
        replyInput?.tag = answerInfo
        replyInput?.requestFocus()
        replyInput?.hint = "回答${answerInfo?.name}:"
        submitView?.text = "回答"
        bindSubmitClick()
        return view
    }

    /**
     * Asks the window to show the soft keyboard as the dialog opens, so the focused input is ready
     * for typing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    override fun onResume() {
        super.onResume()
        replyInput?.requestFocus()
    }

    /**
     * A host that implements SupplementListener replaces any listener set earlier through
     * setListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SupplementListener) {
            listener = context
        }
    }

    fun bindSubmitClick() {
        submitView?.setOnClickListener(this::onSubmitClick)
    }

    /**
     * Empty text shows a toast and sends nothing. A missing answer id is sent as an empty string.
     */
    private fun onSubmitClick(view: View) {
        val replyId = answerInfo?.id
        val content = replyInput?.text.toString()
        if (TextUtils.isEmpty(content)) {
            val app = App.instance
            FixedToastUtils.show(app, "请说两句吧")
            return
        }

        val activity = activity
        progressDialog = if (activity != null) {
            DialogUtil.showProgressDialog(activity,
                    getString(R.string.progress_please_wait), null)
        } else {
            null
        }
        // Cancelling the previous subscription means an earlier, still pending submit can no
        // longer fire its callbacks.
        subscription?.unsubscribe()
        subscription = RestClient.get().adviceSupplement(replyId ?: "",content,replyType?:0)
                .subscribe({ r -> onSupplementSucceeded(r) },
                        { e -> onSupplementFailed(e) })
    }

    private fun onSupplementSucceeded(r: Any) {
        val app = App.instance
        FixedToastUtils.show(app, "回答成功")
        replyInput?.setText(null)

        if (progressDialog != null || progressDialog != null && !progressDialog!!.isShowing) {
            progressDialog?.dismiss()
            progressDialog = null
        }
        // The listener is notified before dismiss, while the fragment is still attached.
        listener?.onSupplementSuccess(answerInfo)
        dismiss()
    }

    /**
     * The dialog stays open so the user can retry. Only QuavoRiaThrowable failures show a message;
     * any other failure closes the progress dialog with no message.
     */
    private fun onSupplementFailed(e: Throwable) {
        if (progressDialog != null && progressDialog?.isShowing!!) {
            progressDialog?.dismiss()
            progressDialog = null
        }

        when (e) {
            is QuavoRiaThrowable -> {
                val app = App.instance
                FixedToastUtils.show(app, e.msg)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the request so no callback runs after the fragment is destroyed, and closes its
        // progress dialog.
        subscription?.unsubscribe()
        progressDialog?.dismiss()
        progressDialog = null
    }
}
