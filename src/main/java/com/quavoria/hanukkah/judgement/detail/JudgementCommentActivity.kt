/*
 * Screen for writing or editing a self-assessment comment on a judgement. start passes the ids,
 * the request type and any existing text as extras; onCreate reads them back, prefills the editor
 * and wires the listeners. A TextWatcher keeps a remaining-character label and cuts input beyond
 * the limit. Sending picks the create or the update call by request type and keeps a single
 * subscription. On success it posts a refresh event on RxBus and finishes 1500 ms later.
 */
package com.quavoria.hanukkah.judgement.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.RxBus
import kotlinx.android.synthetic.main.item_judgement_comment.*
import org.jetbrains.anko.toast
import rx.Subscription

class JudgementCommentActivity : BaseActivity() {
    companion object {
        /**
         * experienceId and content may be null; any requestType other than POST is sent as an
         * update.
         */
        fun start(context : Context, judgementId : String, experienceId : String?, requestType : String, content : String?) {
            val intent = Intent(context, JudgementCommentActivity::class.java)
            intent.putExtra("judgementId", judgementId)
            intent.putExtra("experienceId", experienceId)
            intent.putExtra("requestType", requestType)
            intent.putExtra("content", content)
            context.startActivity(intent)
        }

        /**
         * Compared against the requestType extra, where only POST selects the create call.
         */
        val POST = "POST"
        val PUT = "PUT"
    }

    /**
     * Limit of 140 characters, used both for the remaining-count label and for the overflow trim.
     */
    internal var txtCount = 140
    private var judgementId : String? = null
    private var experienceId : String? = null

    private var requestType : String? = null
    private var content : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.item_judgement_comment)
        initActionBar()
        setTitle("写自评")

        judgementId = intent.getStringExtra("judgementId")
        experienceId = intent.getStringExtra("experienceId")
        requestType = intent.getStringExtra("requestType")
        content = intent.getStringExtra("content")
        if (!TextUtils.isEmpty(content)) {
            edt_settings_description.setText(content)
        }
        setListener()
    }

    fun setListener() {
        edt_settings_description.addTextChangedListener(object :TextWatcher{
            // Holds the text reported in onTextChanged so afterTextChanged can test its length.
            private var previousText : CharSequence? = null
            private var selectionStart: Int = 0
            private var selectionEnd: Int = 0

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                previousText = s
            }

            override fun afterTextChanged(s: Editable) {
                // The remaining count is the limit minus the length, e.g. 132 typed characters
                // leave 8. The setText below re-enters this watcher, so the label is recomputed
                // for the trimmed text.
                val number = txtCount - s.length
                inputnum.text = String.format(getString(R.string.edit_input_length), number)
                selectionStart = edt_settings_description.selectionStart
                selectionEnd = edt_settings_description.selectionEnd
                // With 141 characters and the cursor at the end, delete(140, 141) removes the
                // character before the cursor, leaving 140.
                if (previousText!!.length > txtCount) {
                    toast(String.format(getString(R.string.edit_input_length), "140"))
                    s?.delete(selectionStart - 1, selectionEnd)
                    val tempSelection = selectionEnd
                    edt_settings_description.setText(s)
                    // The cursor is put back at the old selection end, saved before setText
                    // replaced the content.
                    edt_settings_description.setSelection(tempSelection)
                }

            }

        })
        // Clearing the editor fires the watcher, which resets the label to 140 remaining.
        btn_cancel.setOnClickListener { edt_settings_description.setText("") }
        // Sending is attempted only when a judgementId came in with the intent.
        btn_send.setOnClickListener { if (judgementId != null) {
            sendComment(edt_settings_description.text.toString())
        }else {
            toast("")
        } }
    }

    private var subscription : Subscription? = null
    fun sendComment(content : String) {
        // Text shorter than 10 characters, empty text included, is rejected with a toast before
        // any request is made.
        if (content.length < 10) {
            toast("至少输入10个字符")
        }else if (TextUtils.isEmpty(content)) {
            toast("请填写自评内容")
        } else {
            // Cancels an earlier request that is still running, so only the latest one can toast
            // and finish.
            subscription?.unsubscribe()

            // A missing requestType is not POST and so falls through to the update call.
            if (requestType.equals(POST)) {
                subscription = RestClient.get().judgementComment(experienceId, judgementId!!, content)
                        .subscribe({
                            toast("评论成功")
                            // Screens listening for REFRESHCOMMENTLIST reload, and finish is
                            // delayed 1500 ms, after the toast appears.
                            RxBus.getInstance().post(RxBusUpdateResult.REFRESHCOMMENTLIST, RxBusUpdateResult.REFRESHCOMMENTLIST)
                            Handler().postDelayed({ finish() }, 1500)
                        }, { e ->
                            if (e is QuavoRiaThrowable) {
                                // Only QuavoRiaThrowable errors show a message; any other error
                                // ends with no feedback.
                                toast(e.msg)
                            }
                        })
            } else {
                subscription = RestClient.get().judgementCommentUpdate(experienceId, judgementId!!, content)
                        .subscribe({
                            toast("修改成功")
                            RxBus.getInstance().post(RxBusUpdateResult.REFRESHCOMMENTLIST, RxBusUpdateResult.REFRESHCOMMENTLIST)
                            Handler().postDelayed({ finish() }, 1500)
                        }, { e ->
                            if (e is QuavoRiaThrowable) {
                                toast(e.msg)
                            }
                        })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing stops a pending request's callbacks from running after the activity is
        // destroyed.
        subscription?.unsubscribe()
    }
}
