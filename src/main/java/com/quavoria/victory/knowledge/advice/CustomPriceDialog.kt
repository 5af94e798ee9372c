/*
 * Shows a full-window dialog in which the user types a custom reward price, then reports it to the
 * host activity through PriceListener. Confirm checks the trimmed input in this order: not empty,
 * then an optional sign with digits, then a value from 10 to 1000. It shows a toast at the first
 * check that fails. Valid input reaches the listener and closes the dialog. Cancel closes it
 * without reporting anything.
 */
package com.quavoria.victory.knowledge.advice

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.util.FixedToastUtils
import java.util.regex.Pattern

class CustomPriceDialog : DialogFragment() {

    interface PriceListener {
        fun getCustomPrice(price: String)
    }

    private var listener: PriceListener? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With a transparent background and a full-window size, everything visible comes from the
        // inflated layout. Its root view covers the window, so a tap on the root dismisses the
        // dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement PriceListener. Any other host makes this cast throw
        // ClassCastException on attach.
        listener = activity as PriceListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requestFeature must come before the dialog's content is set, which happens once this
        // view is created.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_custom_price, container, false)
        val cancel = view.findViewById<Button>(R.id.btnCancel)
        val confirm = view.findViewById<Button>(R.id.btnConfirm)
        val inputPrice = view.findViewById<EditText>(R.id.inputPrice)
        view.setOnClickListener {
            dismiss()
        }
        cancel.setOnClickListener {
            dismiss()
        }

        confirm.setOnClickListener {
            val text = inputPrice.text.toString().trim()
            if (text.isNotEmpty()) {
                if (isInteger(text)) {
                    // A digit string too long for Int still matches the pattern, but it parses to
                    // null. That becomes 0 and gets the range toast.
                    val integer = text.toIntOrNull() ?: 0
                    if (integer in 10..1000) {
                        // Passes on the trimmed text, not the parsed number, so "0050" is accepted
                        // and reported as "0050".
                        listener?.getCustomPrice(text)
                        dismiss()
                    } else {
                        FixedToastUtils.show(App.context(), "只能为10-1000的整数")
                    }
                } else {
                    FixedToastUtils.show(App.context(), "请输入整数")
                }
            } else {
                FixedToastUtils.show(App.context(), "请输入赏金")
            }
        }
        return view
    }

    /**
     * 判断是否是整数
     */
    private fun isInteger(str: String): Boolean {
        val pattern = Pattern.compile("^[-\\+]?[\\d]+$")
        return pattern.matcher(str).matches()
    }
}
