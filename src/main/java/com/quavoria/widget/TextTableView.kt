/*
 * Builds a two-column table of key/value rows from a map, one row per entry in the map's iteration
 * order, each row followed by a thin divider. fillTable clears previous children first, so calling
 * it again replaces the table instead of adding to it. Keys containing either of two marker
 * substrings get a vertical row with the value left-aligned under the key. Other keys get a
 * horizontal row in which the value fills the remaining width and is right-aligned. All sizes are
 * converted from dp through DensityUtil.
 */
package com.quavoria.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelrivel.readlaw.R
import com.quavoria.util.DensityUtil
import java.util.LinkedHashMap

class TextTableView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun fillTable(context: Context, mapForms: Map<String, String?>) {
        // Removing old children means repeated calls with the same map give the same table.
        removeAllViews()
        var divider = View(context)
        divider.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 0.5f))
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.main_border))

        divider = View(context)
        divider.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 0.5f))
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.main_border))

        for ((key, value) in mapForms) {
            val itemView = LinearLayout(context)
            itemView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            itemView.gravity = Gravity.START
            itemView.minimumHeight = DensityUtil.dip2px(context, 44f)
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.main_item))
            val leftLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val rightLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val margin = DensityUtil.dip2px(context, 15f)
            val margin2 = DensityUtil.dip2px(context, 13f)
            leftLayoutParams.setMargins(margin2, margin, margin2, margin)
            // In the stacked layout the value sits below the key, so it gets no top margin, only a
            // bottom margin.
            if (key.contains("详情") || key.contains("报价说明")) {
                itemView.orientation = LinearLayout.VERTICAL
                rightLayoutParams.setMargins(margin2, 0, margin2, margin)
                rightLayoutParams.gravity = Gravity.START
            } else {
                itemView.orientation = LinearLayout.HORIZONTAL
                rightLayoutParams.weight = 1f
                rightLayoutParams.setMargins(0, margin, margin2, margin)
            }
            val tvLeft = TextView(context)
            tvLeft.textSize = 16f
            tvLeft.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            tvLeft.layoutParams = leftLayoutParams
            tvLeft.minWidth = DensityUtil.dip2px(context, 70f)

            val tvRight = TextView(context)
            tvRight.textSize = 17f
            tvRight.setTextColor(ContextCompat.getColor(context, R.color.text_primary))
            // Uses the same key test as above, so text alignment matches the row orientation.
            if (key.contains("详情") || key.contains("报价说明")) {
                tvRight.gravity = Gravity.START
            } else {
                tvRight.gravity = Gravity.END
            }
            tvRight.layoutParams = rightLayoutParams
            tvRight.setLineSpacing(0f, 1.2f)
            tvLeft.text = key
            tvRight.text = value
            // Null or empty values show a fixed placeholder string instead of a blank cell.
            if (TextUtils.isEmpty(value)) {
                tvRight.text = "无"
            }
            itemView.addView(tvLeft)
            itemView.addView(tvRight)


            // Creates a fresh divider for each row, since a View can have only one parent.
            divider = View(context)
            divider.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 0.5f))
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.main_border))
            addView(itemView)
            addView(divider)
        }
        (divider.layoutParams as LinearLayout.LayoutParams).leftMargin = 0
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

}
