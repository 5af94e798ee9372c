/*
 * Shows a saved evaluation in a full-screen popup when invoked with a response; a null response
 * does nothing. The popup is stored in the shared PopWindowUtils.popWindow, and the cancel button
 * dismisses whatever that field holds at tap time. Rating, comment text and label chips are filled
 * straight from the response.
 */
package com.quavoria.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.R
import com.willy.ratingbar.ScaleRatingBar
import com.quavoria.network.data.EvaluateInfoResponse
import com.zhy.view.flowlayout.FlowLayout

internal class ShowEvaluatePopHandler(private val context: Context) : (EvaluateInfoResponse?) -> Unit {

    override operator fun invoke(response: EvaluateInfoResponse?) {
        response?.let {
            val view = LayoutInflater.from(context).inflate(R.layout.pop_evaluate_result, null)

            // Overwrites any popup previously held in PopWindowUtils.popWindow; the earlier one is
            // not dismissed here.
            PopWindowUtils.popWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val ratingBar = view.findViewById<ScaleRatingBar>(R.id.ratingBar)
            val content = view.findViewById<TextView>(R.id.content)
            val cancel = view.findViewById<TextView>(R.id.cancel)
            val flowLayout = view.findViewById<FlowLayout>(R.id.flowLayout)
            ratingBar.rating = it.star.toFloat()
            // Text and visibility use different tests: whitespace-only content such as "  " shows
            // the placeholder, "" sets it but hides the view, and null leaves the text null and
            // hides it.
            content.text = if (it.content?.isBlank() == true) {
                "您没有填写评价"
            } else {
                it.content
            }
            if (it.content != null && "" != it.content) {
                content.visibility = View.VISIBLE
            } else {
                content.visibility = View.GONE
            }

            // Each label gets its own chip; inflating with flowLayout as parent but attachToRoot
            // false gives it the parent's layout params before addView.
            it.labels?.forEach { label ->
                val labelContainer = LayoutInflater.from(context).inflate(R.layout.item_evaluate_label, flowLayout, false)
                val evaluateLabel = labelContainer.findViewById<RoundTextView>(R.id.evaluateLabel)
                evaluateLabel.text = label.name
                flowLayout.addView(labelContainer)
            }

            cancel.setOnClickListener { PopWindowUtils.popWindow?.dismiss() }
            // Consuming every touch makes the rating bar display-only.
            ratingBar.setOnTouchListener { _, _ -> true }


            // A background drawable is set together with isOutsideTouchable so touches outside the
            // popup dismiss it.
            PopWindowUtils.popWindow?.setBackgroundDrawable(ColorDrawable())
            PopWindowUtils.popWindow?.isOutsideTouchable = true

            // Only an Activity context gives a window to anchor to; otherwise the popup is built
            // and stored but never shown.
            val anchor = (context as? Activity)?.window?.decorView
            if (anchor != null) PopWindowUtils.popWindow?.showAtLocation(anchor, Gravity.CENTER, 0, 0)
        }
    }
}
