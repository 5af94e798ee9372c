package com.quavoria.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.RecyclerView

import com.pelrivel.readlaw.R

/**
 * Builds a list of checkable rows whose picks collect in selected, which callers can read after
 * the user is done. Each bind settles the row's check state from two sources: the keyword and the
 * current selection. A press listener then adds or removes the row's text.
 */
class MultiSelectAdapter(
    var items: Array<String>,
    var keyword: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Can be read, or pre-filled, by the caller; bind adds keyword matches to it and removes any
     * row that is not checked.
     */
    val selected = ArrayList<String>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]

        if (holder is ItemViewHolder) {
            holder.checkBox.visibility = View.VISIBLE
            holder.nameView.text = data
            // Detaches the previous row's listener first, because a recycled holder would
            // otherwise react to the isChecked change below and remove that old row from the
            // selection.
            holder.checkBox.setOnCheckedChangeListener(null)
            // This is a substring test on the keyword, so a null keyword leaves checked only
            // the rows already in the selection.
            if (keyword?.contains(data) == true || selected.contains(data)) {
                holder.checkBox.isChecked = true
                // Guards against duplicates, because this branch also runs for rows that are
                // already selected.
                if (!selected.contains(data)) selected.add(data)
            } else {
                holder.checkBox.isChecked = false
                selected.remove(data)
            }
            holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                handleCheckChange(this, data, buttonView, isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(
                R.layout.record_bottom_sheet_item_textview,
                parent,
                false
            )
        return ItemViewHolder(view)
    }

    companion object {
        // Only a check made by the user's own press counts as a selection
        private fun handleCheckChange(adapter: MultiSelectAdapter, data: String, buttonView: CompoundButton, isChecked: Boolean) {
            // A change made in code, or an uncheck, removes the row, so only a pressed check adds
            // it.
            if (buttonView.isPressed && isChecked) {
                adapter.selected.add(data)
            } else {
                adapter.selected.remove(data)
            }
        }
    }

}
