/*
 * Builds the invoice screen's pop-ups: a bottom-sheet confirmation of title, email and an optional
 * tax number; a drop-down type selector that writes the chosen label back into its anchor
 * TextView; and a drop-down date-range panel whose two fields each open a year-month-day picker.
 * Each show method first stores its listener in the one shared field. Every click callback reads
 * that field at click time, so it reaches whichever listener was passed most recently. Results
 * leave through InvoiceDialogListener, and the type selector and date picker also change the given
 * TextViews directly.
 */
package com.quavoria.user.invoice

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import com.kproduce.roundcorners.RoundButton
import com.pelrivel.readlaw.R
import com.quavoria.util.FixedToastUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class InvoiceDialogs {


    /**
     * Overwritten by every show method and read only when a button is clicked, so a pop-up that is
     * still open reports to the newest listener, not to the one it was opened with.
     */
    private var listener: InvoiceDialogListener? = null


    /**
     * The type callback receives one of the TYPE_ constants below, and the time callback receives
     * two nulls after a reset.
     */
    interface InvoiceDialogListener {
        fun onConfirm()
        fun onInvoiceTypeSelected(type: Int)
        fun onTimeRangeSelected(startTime: String?, endTime: String?)
    }

    companion object {


        /**
         * One process-wide instance is created on first access, so all callers that use it share
         * the listener field.
         */
        val instance: InvoiceDialogs by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { InvoiceDialogs() }


        // 发票类型标识
        const val TYPE_OPEN = 0      // 可开
        const val TYPE_OPENED = 2    // 已开
        const val TYPE_OTHER = 3     // 其他
    }



    /**
     * 弹出确认框
     * @param title 抬头
     * @param email 邮箱
     */
    fun showConfirmDialog(context: Context, title: String, email: String, listener: InvoiceDialogListener, taxNo: String? = null) {
        this.listener = listener
        val dialog = BottomSheetDialog(context)
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.dialog_bottom_invoice_confirm, null)
        val dismiss = rootView.findViewById<TextView>(R.id.close)
        val dialogTitle = rootView.findViewById<TextView>(R.id.dialogTitle)
        val dialogTaxNo = rootView.findViewById<TextView>(R.id.dialogTaxNo)
        val dialogEmail = rootView.findViewById<TextView>(R.id.dialogEmail)
        val lyTax = rootView.findViewById<LinearLayout>(R.id.lyTax)
        val btnConfirm = rootView.findViewById<Button>(R.id.btnConfirm)
        // Only null hides the tax row; an empty string still shows the row with blank text.
        if (taxNo == null) {
            lyTax.visibility = View.GONE
        } else {
            lyTax.visibility = View.VISIBLE
            dialogTaxNo.text = taxNo
        }

        dialogTitle.text = title

        dialogEmail.text = email

        dismiss.setOnClickListener {
            dialog.dismiss()
        }

        btnConfirm.setOnClickListener {
            // The listener is notified before the sheet closes, and the close control dismisses
            // without any callback.
            this.listener?.onConfirm()
            dialog.dismiss()
        }
        dialog.setContentView(rootView)
        // After setContentView the inflated root has a container as its parent, and clearing that
        // container's background leaves only the layout's own background visible. If the cast
        // fails, the error is only logged and the sheet is still shown.
        try {
            (rootView.parent as ViewGroup).setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        dialog.show()

    }


    /**
     * 弹出发票类型选择框
     * @param showView 文本View
     */
    @SuppressLint("InflateParams")
    fun showInvoiceTypeSelector(context: Context, showView: TextView, listener: InvoiceDialogListener) {
        this.listener = listener

        val inflater = LayoutInflater.from(context)
        val popView = inflater.inflate(R.layout.pop_invoice_type_select, null)
        val popWindow = PopupWindow(
                popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        )
        val typeCanOpen = popView.findViewById<TextView>(R.id.typeCanOpen)
        val typeOpened = popView.findViewById<TextView>(R.id.typeOpened)
        val typeOther = popView.findViewById<TextView>(R.id.typeOther)

        // 清空颜色
        typeCanOpen.setTextColor(ContextCompat.getColor(context, R.color.default_title_color))
        typeOpened.setTextColor(ContextCompat.getColor(context, R.color.default_title_color))
        typeOther.setTextColor(ContextCompat.getColor(context, R.color.default_title_color))

        // 根据当前文本选择相应颜色
        when (showView.text) {
            context.getString(R.string.invoice_type_open) ->
                typeCanOpen.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
            context.getString(R.string.invoice_type_opened) ->
                typeOpened.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
            context.getString(R.string.invoice_type_other) ->
                typeOther.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
        }

        // Tapping the lyPop container closes the pop-up with no selection and no callback.
        popView.findViewById<LinearLayout>(R.id.lyPop).setOnClickListener {
            popWindow.dismiss()
        }

        typeCanOpen.setOnClickListener {
            selectInvoiceType(this, showView, context, popWindow, TYPE_OPEN)
        }

        typeOpened.setOnClickListener {
            selectInvoiceType(this, showView, context, popWindow, TYPE_OPENED)
        }

        typeOther.setOnClickListener {
            selectInvoiceType(this, showView, context, popWindow, TYPE_OTHER)
        }

        if (popWindow.isShowing) {
            popWindow.dismiss()
        }
        // The window was created focusable, and with outside touches enabled a tap elsewhere
        // dismisses it silently.
        popWindow.isOutsideTouchable = true
        popWindow.showAsDropDown(showView)
    }

    // 选择发票类型并关闭窗口的通用方法
    private fun selectInvoiceType(instance: InvoiceDialogs, showView: TextView, context: Context, window: PopupWindow, type: Int) {
        // The listener is told before the anchor text is rewritten, so during the callback
        // showView still holds the old label. For example, TYPE_OPENED (2) reports 2 and then
        // shows invoice_type_opened; an unmatched type changes no text but still closes the
        // window.
        instance.listener?.onInvoiceTypeSelected(type)
        // 更新TextView显示
        when (type) {
            TYPE_OPEN -> showView.text = context.getString(R.string.invoice_type_open)
            TYPE_OPENED -> showView.text = context.getString(R.string.invoice_type_opened)
            TYPE_OTHER -> showView.text = context.getString(R.string.invoice_type_other)
        }
        window.dismiss()
    }


    /**
     * 弹出时间选择器
     * @param start 起始日期
     * @param stop 终止日期
     */
    @SuppressLint("InflateParams")
    fun showTimePicker(context: Context, showView: TextView, listener: InvoiceDialogListener,
                       start: String? = null, stop: String? = null) {
        this.listener = listener

        val inflater = LayoutInflater.from(context)
        val popView = inflater.inflate(R.layout.pop_invocie_time_picker, null)
        val popWindow = PopupWindow(
                popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        )
        val startTime = popView.findViewById<TextView>(R.id.startTime)
        val endTime = popView.findViewById<TextView>(R.id.endTime)
        val reset = popView.findViewById<RoundButton>(R.id.btnReset)
        val confirm = popView.findViewById<RoundButton>(R.id.btnConfirm)
        // 判断时间并显示
        if (!start.isNullOrBlank()) {
            startTime.text = start
        }
        if (!stop.isNullOrBlank()) {
            endTime.text = stop
        }
        // A tap on the root view dismisses the window without reporting, so the caller keeps its
        // previous range.
        popView.setOnClickListener {
            popWindow.dismiss()
        }
        // Each field opens its own date dialog, which writes yyyy-MM-dd straight into that field;
        // nothing reaches the listener until confirm or reset.
        startTime.setOnClickListener {
            showDatePicker(context, startTime)
        }
        endTime.setOnClickListener {
            showDatePicker(context, endTime)
        }
        // Reset clears both fields and reports (null, null) right away, without needing confirm.
        reset.setOnClickListener {
            startTime.text = ""
            endTime.text = ""
            this.listener?.onTimeRangeSelected(null, null)
            popWindow.dismiss()
        }
        confirm.setOnClickListener {
            // The start date is checked before the end date, so when both are empty only the start
            // prompt appears. The window stays open until both fields have text.
            when {
                startTime.text.isBlank() -> {
                    FixedToastUtils.show(context, "请选择起始日期")
                }
                endTime.text.isBlank() -> {
                    FixedToastUtils.show(context, "请选择终止日期")
                }
                else -> {
                    this.listener?.onTimeRangeSelected(startTime.text.toString(), endTime.text.toString())
                    popWindow.dismiss()
                }
            }
        }

        if (popWindow.isShowing) {
            popWindow.dismiss()
        }
        popWindow.isOutsideTouchable = true
        popWindow.showAsDropDown(showView)
    }

    @SuppressLint("SimpleDateFormat")
    private fun showDatePicker(context: Context, view: TextView) {
        // The latest selectable day is the current time, so future days cannot be chosen; no
        // minimum is set.
        val dialog = TimePickerDialog
                .Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitle("选择日期")
                .setMaxMillis(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(context, R.color.main_blue))
                .setCallBack { timePickerView, millSeconds -> onDateSet(view, timePickerView, millSeconds) }
                .build()
        // Needs a FragmentActivity to reach its fragment manager; any other Context makes this
        // cast throw ClassCastException.
        dialog.show((context as FragmentActivity).supportFragmentManager, "YEAR_MONTH_DAY")
    }

    private fun onDateSet(view: TextView, timePickerView: TimePickerDialog, millSeconds: Long) {
        // Formats the chosen milliseconds as year-month-day in the device's default time zone and
        // locale, overwriting the field that opened the picker.
        val simpleFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val data = Date(millSeconds)
        view.text = simpleFormat.format(data)
    }


}
