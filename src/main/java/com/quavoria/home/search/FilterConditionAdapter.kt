/*
 * Adapter for the first column of the filter popup: it shows each item's label, highlights one
 * selected row, and reports clicks to the listener as onItemClick with the row position. The
 * selection lives in selectedPosition. A click styles the tapped row at once and rebinds the
 * previously selected row through notifyItemChanged, so that row redraws unhighlighted. setData
 * swaps the list without clearing the selection, so the same position stays highlighted after new
 * data arrives.
 */
package com.quavoria.home.search

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.R
import com.quavoria.data.FilterConditionData
import contract.SearchFilterContract

class FilterConditionAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: SearchFilterContract.ConditionFilterListener? = null
    private val dataList = arrayListOf<FilterConditionData>()

    /**
     * -1 means no row is selected; lastSelectedPosition holds the previous value only so that row
     * can be rebound on the next click.
     */
    private var selectedPosition = -1  // 记录当前选中的位置
    private var lastSelectedPosition = -1

    fun setListener(listener: SearchFilterContract.ConditionFilterListener?) {
        this.listener = listener
    }

    // 适配器的数据更新
    fun setData(newData: List<FilterConditionData>) {
        dataList.clear()
        dataList.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        if (holder is FilterViewHolder) {
            holder.categoryName.text = item.label
            // Sets the grey background first, then updateItemStyle either keeps it or replaces it
            // with white for the selected row.
            holder.filterBg.setBackgroundColor(Color.parseColor("#FFF3F3F7"))

            // 根据选中的位置更新背景和文本颜色
            updateItemStyle(holder, holder.layoutPosition == selectedPosition)

            // 单击事件处理
            holder.itemView.setOnClickListener { view ->
                // 处理选中状态更新
                updateItemStyle(holder, true)
                // 更新选中位置
                lastSelectedPosition = selectedPosition
                // The old position is saved before overwriting, so the row that lost the selection
                // can be redrawn.
                selectedPosition = holder.layoutPosition
                notifyItemChanged(lastSelectedPosition)

                // 调用回调，通知选中状态的变化
                listener?.onItemClick(position)
            }
        }
    }


    /**
     * A selected row gets main_blue text on white, and any other row gets default_title_color text
     * on the same grey used during binding.
     */
    private fun updateItemStyle(holder: FilterViewHolder, isSelected: Boolean) {
        if (isSelected) {
            holder.categoryName.setTextColor(
                ContextCompat.getColor(holder.itemView.context, R.color.main_blue)
            )

            holder.filterBg.setBackgroundColor(
                ContextCompat.getColor(holder.itemView.context, R.color.white)
            )

        } else {
            holder.categoryName.setTextColor(
                ContextCompat.getColor(holder.itemView.context, R.color.default_title_color)
            )
            holder.filterBg.setBackgroundColor(Color.parseColor("#FFF3F3F7"))
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Every row uses one layout and one holder type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_regulation_condition_filter, parent, false)
        return FilterViewHolder(view)
    }

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var categoryName: TextView = itemView.findViewById(R.id.categoryName)
        var filterBg: LinearLayout = itemView.findViewById(R.id.filterBg)
        var imgSelected:LinearLayout = itemView.findViewById(R.id.imgSelected)
        var selectedCount:TextView = itemView.findViewById(R.id.selectedCount)
        var selected:ImageView = itemView.findViewById(R.id.selected)
        var lastSelectCount:TextView = itemView.findViewById(R.id.lastSelectCount)
        var showMore: ImageView = itemView.findViewById(R.id.showMore)
        var childLayout:LinearLayout = itemView.findViewById(R.id.childLy)
    }
}
