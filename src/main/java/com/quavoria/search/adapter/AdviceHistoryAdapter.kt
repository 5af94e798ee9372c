/*
 * Lists plain history strings, inflating item_advice_history for each row and writing the string
 * into txt_history. Tapping a row starts a search activity for that string, and mode selects which
 * one.
 */
package com.quavoria.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.pelrivel.readlaw.R
import com.quavoria.victory.article.search.ArticleSearchActivity
import com.quavoria.victory.knowledge.advice.SearchAdviceListActivity

class AdviceHistoryAdapter(var context: Context) : BaseAdapter() {

    var mode: Int = 1
    /**
     * Stays null until assigned; getCount then reports 0, while getItem, getView and onItemClick
     * need it non-null.
     */
    var list: List<String>? = null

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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_advice_history, null)
        }
        val textView = convertView!!.findViewById<TextView>(R.id.txt_history)
        textView.setText(list!![position])
        // The listener is set again on every bind, so a recycled row opens the string at its
        // current position.
        convertView.setOnClickListener { onItemClick(position) }
        return convertView
    }

    // Mode 1 opens the article search, any other mode the advice search
    private fun onItemClick(position: Int) {
        if (mode == 1) {
            ArticleSearchActivity.start(context, list!![position])
        } else {
            SearchAdviceListActivity.start(context, list!![position])
        }
    }
}
