package com.quavoria.core

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over one list of items: updateData replaces them, appendData adds a page after
 * them, and both refresh the list.
 */
abstract class DataListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val list: MutableList<T> = ArrayList()

    override fun getItemCount(): Int = list.size

    fun updateData(data: List<T>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    fun appendData(data: List<T>) {
        val start = list.size
        list.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }
}
