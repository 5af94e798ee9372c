/*
 * Shows a drop-down panel of four case-type options under a given view and reports taps through
 * OnCaseTypeListener. The PopupWindow is built on the first show and kept in popupWindow, so the
 * shared instance reuses it, with the listener and context from that first call, until
 * releasePopup clears it. Only then does the next show inflate a fresh layout and wire the new
 * listener. Tapping an option reports its code and restyles the four options; tapping elsewhere in
 * the panel calls onConfirm and closes it.
 */
package com.quavoria.hanukkah.opportunity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelrivel.readlaw.R
import com.quavoria.util.DensityUtil
import extension.KeyboardUtils

class CaseTypePopup {
    var popupWindow: PopupWindow? = null

    //置null不使用 单例
    fun releasePopup() {
        // Drops only the window, not the shared instance, so the next show rebuilds the layout
        // around the listener passed to it.
        popupWindow = null
    }

    //隐藏pop
    fun dismiss() {
        popupWindow?.dismiss()
    }

    //pop是否显示中
    fun isShowing(): Boolean {
        // Reports false when no window has been built yet.
        return popupWindow?.isShowing ?: false
    }

    //展示
    fun show(context: Context, showView: View, listener: OnCaseTypeListener) {
        // rootView is non-null only when the window is created on this call, so the let block
        // below runs once per window and later calls keep the earlier click handlers.
        val rootView = if (popupWindow == null) {
            val rootView = LayoutInflater.from(context).inflate(R.layout.pop_casetype_4_opportunity,null)
            popupWindow = PopupWindow(rootView,
                AbsListView.LayoutParams.MATCH_PARENT,
                KeyboardUtils.getScreenHeight(context)-DensityUtil.dip2px(context, 80f))
            rootView
        } else {
            null
        }

            rootView?.let {
                // Taps on the root outside the four options confirm and close the popup, because
                // each option's own listener takes its taps.
                it.setOnClickListener {
                    listener.onConfirm()
                    dismiss()
                }

                val caseAll = it.findViewById<TextView>(R.id.caseAll)
                val caseCooperation = it.findViewById<TextView>(R.id.caseCooperation)
                val caseRecord = it.findViewById<TextView>(R.id.caseRecord)
                val caseAgent = it.findViewById<TextView>(R.id.caseAgent)
                caseAll.setOnClickListener {
                    // null means no filter; the other options send 4, 1 and 2, as listed in
                    // OnCaseTypeListener.
                    listener.onCaseTypeSelected(null)
                    highlightSelected(caseAll, context, caseCooperation,caseRecord,caseAgent,caseAll)
                }
                caseCooperation.setOnClickListener {
                    listener.onCaseTypeSelected(4)
                    highlightSelected(caseAll, context, caseCooperation,caseRecord,caseAgent,caseCooperation)
                }
                caseRecord.setOnClickListener {
                    listener.onCaseTypeSelected(1)
                    highlightSelected(caseAll, context, caseCooperation,caseRecord,caseAgent,caseRecord)
                }
                caseAgent.setOnClickListener {
                    listener.onCaseTypeSelected(2)
                    highlightSelected(caseAll, context, caseCooperation,caseRecord,caseAgent,caseAgent)
                }

            }

        // Anchored below showView whether the window is new or reused.
        popupWindow?.showAsDropDown(showView)
    }

    /**
     * Resets all four options to gray with the default color first, then paints selected white on
     * blue; because selected is one of the four, swapping these steps would wipe its highlight.
     */
    private fun highlightSelected(caseAll: TextView, context: Context, caseCooperation: TextView, caseRecord: TextView, caseAgent: TextView, selected: TextView) {
        //清空
        caseAll.setTextColor(ContextCompat.getColor(context, R.color.default_title_color))
        caseCooperation.setTextColor(ContextCompat.getColor(context, R.color.default_title_color))
        caseRecord.setTextColor(ContextCompat.getColor(context, R.color.default_title_color))
        caseAgent.setTextColor(ContextCompat.getColor(context, R.color.default_title_color))

        caseAll.setBackgroundResource(R.drawable.shape_gray_case_type_item)
        caseCooperation.setBackgroundResource(R.drawable.shape_gray_case_type_item)
        caseRecord.setBackgroundResource(R.drawable.shape_gray_case_type_item)
        caseAgent.setBackgroundResource(R.drawable.shape_gray_case_type_item)

        //先清空 再填充
        selected.setTextColor(ContextCompat.getColor(context,R.color.white))
        selected.setBackgroundResource(R.drawable.shape_blue_case_type_item)

    }

    interface OnCaseTypeListener {
        /**
         * 选中的案件类型
         * value: 1 备案
         * value: 2 代理
         * value: 4 合作
         * value: null 不限
         */
        fun onCaseTypeSelected(value: Int?)

        /**
         * 点击弹窗空白处时回调
         */
        fun onConfirm()
    }

    companion object {
        /**
         * Created once, under a lock, so every caller shares one popup and its window.
         */
        val instance: CaseTypePopup by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CaseTypePopup()
        }
    }
}
