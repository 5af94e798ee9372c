/*
 * Shows CaseTypeList entries as single-choice rows with a checkmark and reports taps through a
 * SearchFilterContract.ConditionFilterListener. Selection lives in each item's isSelect flag, so
 * the adapter changes the caller's objects. updateData replaces the rows; setAllSelected resets
 * flags without redrawing, so callers must call notifyDataSetChanged themselves.
 */
package com.quavoria.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.R
import com.quavoria.network.data.CaseTypeList
import contract.SearchFilterContract

class OtherCaseTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val caseTypes = ArrayList<CaseTypeList>()

    private var selectListener: SearchFilterContract.ConditionFilterListener? = null

    override fun getItemCount(): Int {
        return caseTypes.size
    }

    // With isOther only the "other" entry (code 100000099) stays selected, otherwise all are cleared
    fun setAllSelected(isOther:Boolean = false) {
        // Changes flags only. The focus listener in OrderRecordBottomSheetUtils and the row click
        // below both call notifyDataSetChanged afterwards.
        for (position in caseTypes.indices) {
            if (isOther) {
                caseTypes[position].isSelect = caseTypes[position].code == 100000099L
            } else {
                caseTypes[position].isSelect = false
            }
        }
    }

    fun setSelectListener(listener: SearchFilterContract.ConditionFilterListener?) {
        this.selectListener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val caseType = caseTypes[position]
        if (holder is ItemViewHolder) {
            // The 100000099 row always shows the fixed label, even after onDataSelected overwrites
            // its name with typed text.
            holder.nameView.text = if (caseType.code != 100000099L) caseType.name else "其他类型"
            if (caseType.isSelect == true) {
                holder.imgSelected.visibility = View.VISIBLE
            } else {
                holder.imgSelected.visibility = View.GONE
            }
            // Flags are cleared and this row is marked before the listener runs, so the listener
            // sees the new selection. The full rebind then moves the checkmark.
            holder.itemView.setOnClickListener {
                setAllSelected()
                caseType.isSelect = true
                selectListener?.onDataSelected(caseType)
                notifyDataSetChanged()
            }
            // The divider is hidden on the 100000099 row.
            if (caseType.code != 100000099L) {
                holder.line.visibility = View.VISIBLE
            } else {
                holder.line.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.record_bottom_sheet_item_textview, parent, false)
        return ItemViewHolder(view)
    }

    fun updateData(cases: List<CaseTypeList>) {
        caseTypes.clear()
        caseTypes.addAll(cases)
        notifyDataSetChanged()
    }

}
