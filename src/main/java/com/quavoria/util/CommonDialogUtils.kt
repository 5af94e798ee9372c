/*
 * Builds three AlertDialogs from inflated layouts. The payment result dialog closes itself after
 * three seconds, the image hint dialog closes from its close icon, and the warm prompt closes from
 * its finish text. Each call inflates a fresh view and shows the dialog at once. The two payment
 * dialogs get a transparent window background, so only the layout's own drawing shows.
 */
package com.quavoria.util

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.pelrivel.readlaw.R

/**
* 用对话框的形式来展示需要的信息
*/
object CommonDialogUtils {

    /**
     * 显示支付的结果
     * @param isSuccessPay 支付是否成功
     * @param context 当前界面
     */
    fun showPayResult(isSuccessPay: Boolean, context: Activity) {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_result, null)
        val payImg = view.findViewById<ImageView>(R.id.payImg)
        val payTxt = view.findViewById<TextView>(R.id.payTxt)
        if (isSuccessPay){
            payImg.setImageResource(R.drawable.icon_pay_ok)
            payTxt.text="充值成功"
        }else {
            payImg.setImageResource(R.drawable.icon_pay_failed_white)
            payTxt.text="充值失败"
        }
        builder.setView(view)
        // The dialog returned here is dropped; show() builds and shows its own dialog, and that
        // one is dismissed later.
        builder.create()
        val show = builder.show()
        show.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one, such as the main thread.
        val handler = Handler()
        handler.postDelayed({show.dismiss()}, 3000)
    }
    /**
     * 显示图片提示对话框
     * @param context
     */
    fun showPicDialog( context: Context) {
        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_pic_hint, null)
        val closeImg = view.findViewById<ImageView>(R.id.close)
        builder.setView(view)
        // Here the created dialog is kept so the close listener can dismiss the same instance that
        // is shown.
        val show = builder.create()
        // 点击叉叉
        closeImg.setOnClickListener{show.dismiss()
        }
        show.show()
    }
    /**
     * 显示支付成功的暖心提示
     * @param context
     */
    fun showWarmPrompt(context: Context) {
        val builder = AlertDialog.Builder(context)
        val  view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_warm_prompt, null)
        val payFinish = view.findViewById<TextView>(R.id.payFinish)
        builder.setView(view)
        builder.create()
        val show = builder.show()
        show.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        payFinish.setOnClickListener { show.dismiss()}
    }
}
