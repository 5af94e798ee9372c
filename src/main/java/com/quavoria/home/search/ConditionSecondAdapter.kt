/*
 * Binds a flat list of filter conditions, showing each row's status and highlighting one current
 * row. Rows with status `levelOneI` show a check layout, and `levelThreeK` rows show their
 * `selectedCount`. A row whose label contains 不限 switches every row between `levelOneI` and
 * `levelTwoJ`. A leaf row toggles its own status. Any row that is not 不限 becomes the highlighted
 * row. `selectedPosition` and `previousPosition` track the highlight so that only the old and new
 * rows need redrawing, and every click reports its position to the listener.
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
import com.quavoria.core.WSConstant
import com.quavoria.data.FilterConditionData
import contract.SearchFilterContract

class ConditionSecondAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ConditionSecondViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var labelView: TextView = itemView.findViewById(R.id.categoryName)
        var backgroundLayout: LinearLayout = itemView.findViewById(R.id.filterBg)
        var selectedLayout: LinearLayout = itemView.findViewById(R.id.imgSelected)
        var selectedCountView: TextView = itemView.findViewById(R.id.selectedCount)
        var selectedIconView: ImageView = itemView.findViewById(R.id.selected)
        var lastSelectCountView: TextView = itemView.findViewById(R.id.lastSelectCount)
        var showMoreView: ImageView = itemView.findViewById(R.id.showMore)
        var childLayout: LinearLayout = itemView.findViewById(R.id.childLy)
    }
    private val dataList = arrayListOf<FilterConditionData>()
    private var listener: SearchFilterContract.ConditionFilterListener? = null
    /**
     * This is the layout position of the highlighted row, or -1 for none. `updateData` and clicks
     * on the 不限 row reset it to -1.
     */
    private var selectedPosition = -1

    /**
     * This keeps the old highlight just long enough for `notifyItemChanged` to redraw that row
     * without its highlight.
     */
    private var previousPosition = -1

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setListener(listener: SearchFilterContract.ConditionFilterListener?) {
        this.listener = listener
    }

    fun updateData(list: List<FilterConditionData>) {
        dataList.clear()
        dataList.addAll(list)
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        if (holder is ConditionSecondViewHolder) {
            holder.labelView.text = data.label
            // The default background is set on every bind; `updateHolderStyle` below then
            // overrides it for the highlighted row.
            holder.backgroundLayout.setBackgroundColor(Color.parseColor("#FFF7F8FB"))
            //status
            if (data.status == WSConstant.instance.levelOneI) {
                //selected status
                holder.selectedLayout.visibility = View.VISIBLE
                holder.selectedCountView.visibility = View.GONE

            } else if (data.status == WSConstant.instance.levelTwoJ) {
                //not selected status
                holder.selectedLayout.visibility = View.GONE
                holder.selectedCountView.visibility = View.GONE
            } else if (data.status == WSConstant.instance.levelThreeK) {
                //middle status
                holder.selectedLayout.visibility = View.GONE
                holder.selectedCountView.visibility = View.VISIBLE
                // A `levelThreeK` row shows its count as text, for example `selectedCount` 2
                // displays "2".
                holder.selectedCountView.text = "${data.selectedCount}"
            }
            // The comparison uses layout position, so after `updateData` sets -1 no row is
            // highlighted.
            updateHolderStyle(holder, holder.layoutPosition == selectedPosition)
            holder.itemView.setOnClickListener {
                //点击后更新当前状态，并通知父节点更新状态
                onItemClicked(data, holder, position, it)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =  LayoutInflater.from(parent.context).inflate(R.layout.item_regulation_condition_filter, parent, false)
        return ConditionSecondViewHolder(view)
    }

    //条件过滤器

    private fun onItemClicked(info: FilterConditionData, holder: RecyclerView.ViewHolder, position: Int, view: View) {
        // A 不限 row acts on the whole list rather than on itself, and clears the highlight.
        if (info.label.orEmpty().contains("不限")) {
            //当前为不限一级选项时，功能不同
            selectedPosition = -1
            // The 不限 row's own status decides the direction. If it is `levelTwoJ`, all rows become
            // `levelOneI`; otherwise all become `levelTwoJ`. Children and parents are refreshed
            // for each row.
            if (info.status == WSConstant.instance.levelTwoJ) {
                //此时点击为选中，需更新所有状态为选中
                dataList.forEach {
                    it.status = WSConstant.instance.levelOneI
                    it.updateChildrenStatus()
                    it.updateParentStatus()
                }

            } else {
                //此时点击为取消选中
                dataList.forEach {
                    it.status = WSConstant.instance.levelTwoJ
                    it.updateChildrenStatus()
                    it.updateParentStatus()
                }
            }
            notifyDataSetChanged()


        } else {
            //当前为二或者三级选项时如果该选项选中，其父节点需处于选中状态
            if (info.children.isNullOrEmpty()) {
                // Only rows without children toggle their status. Rows with children keep their
                // status and are only highlighted.
                if (info.status == WSConstant.instance.levelOneI) {
                    //已被选中，此时更新为未选中
                    info.status = WSConstant.instance.levelTwoJ
                } else {
                    //未被选中，此时更新为选中
                    info.status = WSConstant.instance.levelOneI
                }
                info.updateChildrenStatus()
                info.updateParentStatus()
                notifyDataSetChanged()
            }
            // The new row is styled at once, and then only the previously highlighted row is
            // redrawn.
            updateHolderStyle(holder, true)
            previousPosition = selectedPosition
            selectedPosition = holder.layoutPosition
            notifyItemChanged(previousPosition)

        }
        // The position captured at bind time is passed on for every click, including clicks on the
        // 不限 row.
        listener?.onItemClick(position)

    }


    /**
     * This expects a `ConditionSecondViewHolder`, the only holder type `onCreateViewHolder`
     * creates.
     */
    private fun updateHolderStyle(holder: RecyclerView.ViewHolder, selected: Boolean) {
        val h = holder as ConditionSecondViewHolder
        if (selected) {
            h.also {
                it.labelView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.main_blue
                    )
                )
                it.backgroundLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.white
                    )
                )
            }
        } else {
            h.also {
                it.labelView.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.default_title_color
                    )
                )
                it.backgroundLayout.setBackgroundColor(Color.parseColor("#FFF7F8FB"))

            }
        }
    }

}
