/*
 * Lists type-ahead suggestion strings, drawing each one with the current keyword highlighted
 * through HighlightTextUtil. A tapped suggestion is reported to the listener through onItemClick.
 * setSuggestions replaces the whole list and the keyword together and rebinds every row.
 */
package com.quavoria.home.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.R
import com.pelrivel.readlaw.util.HighlightTextUtil
import contract.SearchFilterContract

class TypeAheadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: SearchFilterContract.ConditionFilterListener? = null
    private val typeAheadList = ArrayList<String>()
    /**
     * Starts as an empty string, but setSuggestions stores null when called without a keyword;
     * binding turns null back into an empty string.
     */
    private var highlightKeyword: String? = ""

    override fun getItemCount(): Int {
        return typeAheadList.size
    }

    fun setListener(listener: SearchFilterContract.ConditionFilterListener?) {
        this.listener = listener
    }

    fun setSuggestions(list: List<String>, keyword: String? = null) {
        typeAheadList.clear()
        typeAheadList.addAll(list)
        highlightKeyword = keyword
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typeAhead = typeAheadList[position]
        if (holder is TypeAheadViewHolder) {
            holder.titleView.text = HighlightTextUtil.highlight(holder.itemView.context,typeAhead, highlightKeyword ?: "")
            // The click handler captures the string bound here, so a recycled view reports the
            // suggestion it currently shows.
            holder.itemView.setOnClickListener {
                onSuggestionClick(this,typeAhead,it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.typeahead_item, parent, false)
        return TypeAheadViewHolder(view)
    }

    inner class TypeAheadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView = view.findViewById(R.id.txt_title)
    }
    /**
     * Does nothing when no listener has been set.
     */
    private fun onSuggestionClick(adapter: TypeAheadAdapter, typeAhead: String, view: View){
        adapter.listener?.let {
            it.onItemClick(typeAhead)
        }
    }
}
