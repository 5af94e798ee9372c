/*
 * Renders each SearchHistoryBean as a row of chip-like TextViews, one per search condition's
 * showLabel, inside a FlowLayout so they wrap across lines. Rows are recycled, so every bind
 * clears the old chips and rebuilds them from that position's bean.
 */
package com.quavoria.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelrivel.readlaw.R
import com.quavoria.data.SearchHistoryBean
import org.apmem.tools.layouts.FlowLayout

class HistoryAdapter(private val context: Context) : BaseAdapter() {

    var list: List<SearchHistoryBean>? = null

    override fun getCount(): Int {
        return list?.size ?: 0
    }

    override fun getItem(position: Int): Any {
        return list!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var convertView = view
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_judgement_history, null)
        }
        // convertView may be a recycled row that still holds another position's chips, and without
        // removeAllViews they would pile up.
        val flowLayout = convertView!!.findViewById<FlowLayout>(R.id.flowLayout)
                .apply { removeAllViews() }
        // The plain history_text view is always hidden and the flow layout always shown.
        val textView = convertView.findViewById<TextView>(R.id.history_text).also {
            it.visibility = View.GONE
        }
        flowLayout.visibility = View.VISIBLE
        val searchConditions = list!![position].searchConditions
        // A null or empty condition list leaves the row with an empty flow layout.
        if (searchConditions != null) {
            if (searchConditions.isNotEmpty()) {
                list!![position].searchConditions!!.forEach {
                    TextView(context).apply {
                        // -2 is WRAP_CONTENT; these params are replaced by the FlowLayout params
                        // with margins before the view is added, and padding and margins are raw
                        // pixels.
                        layoutParams = ViewGroup.LayoutParams(-2, -2)
                        text = it.showLabel
                        setTextColor(ContextCompat.getColor(context, R.color.text_primary))
                        setBackgroundResource(R.drawable.shape_search_gray_normal)
                        setPadding(10, 10, 10, 10)
                        layoutParams = FlowLayout.LayoutParams(-2, -2).apply {
                            setMargins(15, 20, 15, 20)
                        }
                        flowLayout.addView(this)
                    }
                }
            }
        }
        return convertView
    }
}
