/*
 * Backs a RecyclerView list of filter categories in which one row at a time is highlighted and
 * reported to a listener. setData replaces the rows, and onBindViewHolder draws each row and picks
 * its highlight by comparing its position with selectedPosition. A tap highlights the row at once,
 * stores the new position and asks the adapter to redraw the previously selected row so it returns
 * to the plain style. updateItemState holds the two visual states.
 */
package com.quavoria.home.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelrivel.readlaw.R
import com.quavoria.data.FilterConditionData
import contract.SearchFilterContract

/**
 *
 * @Description: 分类筛选适配器
 */
class FilterConditionAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: SearchFilterContract.ConditionFilterListener? = null   //列表点击监听
    private val dataList: ArrayList<FilterConditionData> = ArrayList()
    /**
     * Index of the highlighted row, or -1 when none; setData does not reset it, so the same index
     * stays highlighted after the list is replaced.
     */
    private var selectedPosition = -1 // Store the selected position
    /**
     * The previous selection, kept only so the old row can be redrawn as unselected.
     */
    private var lastSelectedPosition = -1

    fun setListener(listener: SearchFilterContract.ConditionFilterListener?) {
        this.listener = listener
    }

    fun setData(list: List<FilterConditionData>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = dataList[position]

        if (holder is FilterConditionViewHolder) {
            holder.labelView.text = data.label
            // Every bind starts from the grey background, and updateItemState then overrides it
            // for the selected row, which matters because a recycled holder may still carry the
            // white selected background.
            holder.bgLayout.setBackgroundColor(Color.parseColor("#FFF3F3F7"))
            holder.checkBoxLayout.visibility = View.GONE

            updateItemState(holder, holder.layoutPosition == selectedPosition)

            holder.itemView.setOnClickListener {
                // The tapped row is restyled directly instead of waiting for a rebind; only the
                // old row goes through notifyItemChanged.
                updateItemState(holder, true)
                lastSelectedPosition = selectedPosition
                selectedPosition = holder.layoutPosition
                notifyItemChanged(lastSelectedPosition)
                // Reports the position captured when this row was bound.
                listener?.onItemSelected(position)
            }
        }
    }

    private fun updateItemState(holder: RecyclerView.ViewHolder, isSelected: Boolean) {
        // The cast holds because onCreateViewHolder only creates FilterConditionViewHolder.
        val viewHolder = holder as FilterConditionViewHolder
        if (isSelected) {
            viewHolder.labelView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.main_blue))
            viewHolder.bgLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
        } else {
            viewHolder.labelView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.default_title_color))
            viewHolder.bgLayout.setBackgroundColor(Color.parseColor("#FFF3F3F7"))
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_regulation_condition_filter, parent, false)
        return FilterConditionViewHolder(view)
    }

    /**
     * Looks up every row view once per inflated item, so binds reuse the same references.
     */
    class FilterConditionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var labelView: TextView = itemView.findViewById(R.id.categoryName)
        var bgLayout: LinearLayout = itemView.findViewById(R.id.filterBg)
        var selectedLayout: LinearLayout = itemView.findViewById(R.id.imgSelected)
        var selectedCountView: TextView = itemView.findViewById(R.id.selectedCount)
        var selectedIcon: ImageView = itemView.findViewById(R.id.selected)

        var lastSelectCountView: TextView = itemView.findViewById(R.id.lastSelectCount)
        var showMoreIcon: ImageView = itemView.findViewById(R.id.showMore)
        var childLayout: LinearLayout = itemView.findViewById(R.id.childLy)
        var checkBoxLayout: FrameLayout = itemView.findViewById(R.id.checkBoxLy)
    }
}
