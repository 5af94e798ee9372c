/*
 * Shows a list of filter condition items and lets the user toggle them. Each row shows a check
 * mark when its status is levelOneI, a count taken from selectedCount when it is levelThreeK, and
 * neither when it is levelTwoJ. selectedPosition picks the single highlighted row, which gets a
 * white background and blue text. A click changes statuses on the items, asks them to update their
 * children and parent, redraws, and reports the position to the listener.
 */
package com.quavoria.home.search

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.R
import com.quavoria.core.WSConstant
import com.quavoria.data.FilterConditionData
import contract.SearchFilterContract

class ConditionSecondAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setData replaces the contents, but the entries are the caller's own objects, so status
     * changes made here are visible to the caller.
     */
    private val dataList = ArrayList<FilterConditionData>()
    private var listener: SearchFilterContract.ConditionFilterListener? = null

    /**
     * Index of the highlighted row, where NO_POSITION means none. previousPosition keeps the old
     * index so that row can be redrawn without the highlight.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    private var previousPosition = RecyclerView.NO_POSITION

    /**
     * 设置点击监听
     */
    fun setListener(listener: SearchFilterContract.ConditionFilterListener?) {
        this.listener = listener
    }

    fun setData(data: List<FilterConditionData>) {
        this.dataList.clear()
        this.dataList.addAll(data)
        // -1 equals RecyclerView.NO_POSITION, so new data starts with no highlighted row.
        this.selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_regulation_condition_filter, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = dataList[position]
        if (holder is ItemViewHolder) {
            holder.labelView.text = info.label

            // The default background is painted first and updateItemStyle may replace it, because
            // a recycled holder still carries the colors of its previous row.
            holder.filterBgView.setBackgroundColor(Color.parseColor("#FFF7F8FB"))

            if (info.status == WSConstant.levelOneI) {
                holder.imgSelectedView.visibility = View.VISIBLE
                holder.selectedCountView.visibility = View.GONE
            } else if (info.status == WSConstant.levelTwoJ) {
                holder.imgSelectedView.visibility = View.GONE
                holder.selectedCountView.visibility = View.GONE
            } else if (info.status == WSConstant.levelThreeK) {
                holder.imgSelectedView.visibility = View.GONE
                holder.selectedCountView.visibility = View.VISIBLE
                holder.selectedCountView.text = info.selectedCount.toString()
            }

            val isCurrent = holder.layoutPosition == selectedPosition
            updateItemStyle(holder, isCurrent)

            holder.itemView.setOnClickListener {
                val label = info.label
                // A row whose label contains "不限" toggles all items together. If that row is at
                // levelTwoJ, every item, including this row, becomes levelOneI; otherwise every
                // item becomes levelTwoJ. In both cases the highlight is cleared.
                if (label.contains("不限")) {
                    selectedPosition = RecyclerView.NO_POSITION
                    if (info.status == WSConstant.levelTwoJ) {
                        dataList.forEach {
                            it.status = WSConstant.levelOneI
                            it.updateChildrenStatus()
                            it.updateParentStatus()
                        }
                    } else {
                        dataList.forEach {
                            it.status = WSConstant.levelTwoJ
                            it.updateChildrenStatus()
                            it.updateParentStatus()
                        }
                    }
                    notifyDataSetChanged()
                } else {

                    val infoChildren = info.children
                    // Only items without children toggle their own status between levelOneI and
                    // levelTwoJ. Items with children keep their status and only become the
                    // highlighted row.
                    if (infoChildren == null || infoChildren.isEmpty()) {
                        if (info.status == WSConstant.levelOneI) {
                            info.status = WSConstant.levelTwoJ
                        } else {
                            info.status = WSConstant.levelOneI
                        }

                        info.updateChildrenStatus()
                        info.updateParentStatus()
                        notifyDataSetChanged()
                    }

                    updateItemStyle(holder, true)

                    // For example, with row 2 highlighted, a tap on row 5 sets previousPosition to
                    // 2 and selectedPosition to 5, and row 2 is redrawn with the default style.
                    previousPosition = selectedPosition
                    selectedPosition = holder.layoutPosition
                    notifyItemChanged(previousPosition)

                }

                listener?.onItemSelected(position)
            }

        }
    }

    /**
     * Casts to ItemViewHolder, so it must only receive holders created by onCreateViewHolder.
     */
    private fun updateItemStyle(holder: RecyclerView.ViewHolder, isSelected: Boolean) {
        if (isSelected) {
            (holder as ItemViewHolder).labelView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.main_blue));
            (holder as ItemViewHolder).filterBgView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.white
                )
            )
        } else {
            (holder as ItemViewHolder).labelView.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.default_title_color
                )
            )

            (holder as ItemViewHolder).filterBgView.setBackgroundColor(Color.parseColor("#FFF7F8FB"))
        }
    }

    /**
     * Looks up the row views once per holder, so binding does not search the view tree again.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var labelView: TextView = itemView.findViewById(R.id.categoryName)

        var filterBgView: LinearLayout = itemView.findViewById(R.id.filterBg)
        var imgSelectedView: LinearLayout = itemView.findViewById(R.id.imgSelected)
        var selectedCountView: TextView = itemView.findViewById(R.id.selectedCount)
    }

}
