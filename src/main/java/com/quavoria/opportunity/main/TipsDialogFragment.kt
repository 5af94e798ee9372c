/*
 * Shows a full-screen tips dialog whose title, body, button labels and button count come from an
 * arguments Bundle that newInstance builds and onCreate reads back. The confirm button forwards to
 * a TipsOnclickListener taken from the host in onAttach. The second button and the close icon only
 * dismiss the dialog. The close icon is shown only when the title contains a fixed phrase.
 * Pressing Back stores a false "appFirstStart" preference before dismissing.
 */
package com.quavoria.opportunity.main

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.pelrivel.readlaw.R
import com.quavoria.util.PreferencesUtils

class TipsDialogFragment : DialogFragment() {

    private var title: String? = null
    private var content: String? = null
    private var clickListener: TipsOnclickListener? = null
    private var singleButton = false
    private var btnTxt = "我知道了"
    private var mCancelTxt= "取消"

    /**
     * The listener is set only when the host activity implements TipsOnclickListener; otherwise it
     * stays null and the confirm button does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is TipsOnclickListener) {
            clickListener = context as TipsOnclickListener?
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the field defaults stay. With arguments, a missing "btnTxt" becomes an
        // empty string, and onCreateView then keeps the layout's own label.
        arguments?.let {
            title = it.getString("title")
            content = it.getString("content")
            singleButton = it.getBoolean("singleButton")
            btnTxt = it.getString("btnTxt") ?: ""
            mCancelTxt = it.getString("cancelTxt") ?: "取消"
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.myDialog)

    }

    /**
     * Builds and returns a new fragment rather than configuring this one. The keys written here
     * must match the ones onCreate reads, and a null cancelTxt falls back to the default cancel
     * label there.
     */
    fun newInstance(btnTxt: String?, title: String, content: String, singleButton: Boolean,cancelTxt:String? = null):
        TipsDialogFragment {
        val tipsDialogFragment = TipsDialogFragment()
        val arg = Bundle()
        arg.putString("content", content)
        arg.putString("title", title)
        arg.putBoolean("singleButton", singleButton)
        arg.putString("btnTxt", btnTxt)
        arg.putString("cancelTxt", cancelTxt)
        tipsDialogFragment.arguments = arg
        return tipsDialogFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_tips, container, false)
        view?.let {
            val title = it.findViewById<TextView>(R.id.tips_title)
            val content = it.findViewById<TextView>(R.id.tips_content)
            val btnYes = it.findViewById<TextView>(R.id.btn_yes)
            val btnNo = it.findViewById<TextView>(R.id.btn_no)
            val imgClose = it.findViewById<ImageView>(R.id.close)
            title.text = this.title
            content.text = this.content
            if (singleButton) {
                btnNo.visibility = View.GONE
            } else {
                btnNo.setText("还未协商")
                // A blank cancel label keeps the fixed text set on the line above.
                if(mCancelTxt.isNotBlank()){
                    btnNo.text = mCancelTxt
                }
            }
            if (!TextUtils.isEmpty(btnTxt)) {
                btnYes.text = btnTxt
            }
            btnYes.setOnClickListener {
                clickListener?.onTipsClick()
            }
            btnNo.setOnClickListener { dismiss() }
            if (this.title?.contains("平台收费") == true){
                imgClose.visibility = View.VISIBLE
            }else{
                imgClose.visibility = View.GONE
            }
            imgClose.setOnClickListener{
                dismiss()
            }
            if (this.title?.contains("平台收费") == true){
                imgClose.visibility = View.VISIBLE
            }else{
                imgClose.visibility = View.GONE
            }
            imgClose.setOnClickListener{
                dismiss()
            }
        }
        // This applies only if the dialog already exists when the view is created. Returning true
        // for Back consumes the key, so the dialog's default cancel handling does not also run.
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    activity?.let {
                        PreferencesUtils.setPreference(it, "appFirstStart", false)
                    }
                    dismiss()
                    return true
                }
                else{

                    return false
                }
            }

        })
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // This runs in onStart, after the dialog has been created and shown, so the size is
        // applied to its live window.
        val dm = DisplayMetrics()//获取窗口宽高
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        dialog?.window?.setLayout(dm.widthPixels, dm.heightPixels)//设置窗口宽高（此处是全屏）


    }


    /**
     * The host activity implements this to receive the confirm click. The dialog does not dismiss
     * itself on that click, so closing it is left to the host.
     */
    interface TipsOnclickListener {
        fun onTipsClick()
    }
}
