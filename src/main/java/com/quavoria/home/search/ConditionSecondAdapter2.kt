/*
 * Adapter for the second filter column. Each row shows its label, plus a tick or a selected count
 * depending on its status, and the last tapped row is highlighted. A row whose label contains "不限"
 * selects or clears every row at once, and tapping any other row clears row 0. Leaf rows toggle
 * their own status, while rows with children are only highlighted. Every tap is then forwarded to
 * the listener.
 */
package com.quavoria.home.search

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
import com.quavoria.core.WSConstant
import com.quavoria.data.FilterConditionData
import contract.SearchFilterContract

class ConditionSecondAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the same node objects as the popup's tree, so status changes made here are what the
     * search collects.
     */
    private val dataList = mutableListOf<FilterConditionData>()

    private var listener: SearchFilterContract.ConditionFilterListener? = null

    /**
     * Highlighted row, or -1 for none; lastSelectedPosition keeps the previous row so it can be
     * redrawn without highlight.
     */
    private var selectedPosition = -1
    private var lastSelectedPosition = -1

    fun setListener(listener: SearchFilterContract.ConditionFilterListener?) {
        this.listener = listener
    }

    fun setItems(items: List<FilterConditionData>) {
        dataList.clear()
        dataList.addAll(items)
        selectedPosition = -1
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The click listener captures this item and this position from bind time.
        var data = dataList[position]

        if (holder is ViewHolder) {
            holder.categoryName.text = data.label
            holder.filterBg.setBackgroundColor(Color.parseColor("#FFF7F8FB"))

            //设置默认的状态
            holder.checkBoxLayout.visibility = View.GONE
            if (data.status == WSConstant.instance.levelOneI) {
                // 选中状态
                holder.imgSelected.visibility = View.VISIBLE
                holder.selectedCount.visibility = View.GONE
            } else if (data.status == WSConstant.instance.levelTwoJ) {
                //未选择
                holder.imgSelected.visibility = View.GONE
                holder.selectedCount.visibility = View.GONE
            } else if (data.status == WSConstant.instance.levelThreeK) {
                // 部份选中
                holder.imgSelected.visibility = View.GONE //选中按钮
                holder.selectedCount.visibility = View.VISIBLE
                holder.selectedCount.text = data.selectedCount.toString()
            }

            // Only the row whose layout position equals selectedPosition is drawn highlighted.
            updateItemColors(holder, holder.layoutPosition == selectedPosition)

            holder.itemView.setOnClickListener {

                // If the "不限" row is levelTwoJ, every row, itself included, becomes levelOneI;
                // otherwise every row becomes levelTwoJ. Each row pushes its status down to its
                // children and up to its parent. Example: [不限, A, B], all levelTwoJ, all become
                // levelOneI.
                if(data.label.orEmpty().contains("不限")) {
                    selectedPosition = -1


                    if (data.status == WSConstant.instance.levelTwoJ) {
                        //设置全部选中
                        for (item in dataList) {
                            item.status = WSConstant.instance.levelOneI
                            item.updateChildrenStatus()
                            item.updateParentStatus()
                        }

                    } else {
                        //其它状态  全部不选
                        for (item in dataList) {
                            item.status = WSConstant.instance.levelTwoJ
                            item.updateChildrenStatus()
                            item.updateParentStatus()
                        }

                    }

                    notifyDataSetChanged()


                } else {

                    // Row 0 is treated as the "不限" row and is cleared whenever any other row is
                    // tapped.
                    var noLimitData = dataList[0]
                    noLimitData.status = WSConstant.instance.levelTwoJ
                    notifyItemChanged(0)


                    // Only leaf rows toggle; a row with children keeps its status and the listener
                    // opens its children in the third column.
                    if (data.children.isNullOrEmpty()) {
                        if (data.status == WSConstant.instance.levelOneI) {
                            data.status = WSConstant.instance.levelTwoJ
                        } else {
                            data.status = WSConstant.instance.levelOneI
                        }
                        data.updateChildrenStatus()
                        data.updateParentStatus()


                        notifyDataSetChanged()
                    }


                    // Highlights the tapped row at once, then redraws the previously highlighted
                    // row so it loses its highlight.
                    updateItemColors(holder, true)
                    lastSelectedPosition = selectedPosition
                    selectedPosition = holder.getLayoutPosition()
                    notifyItemChanged(lastSelectedPosition)

                }

                // Uses the bind-time position, which the popup uses to index its second-level
                // list.
                listener?.onItemClick(position)

            }

        }
    }

    /**
     * Selected rows get main_blue text on white; other rows get the default title color on the
     * same fixed background used at bind.
     */
    private fun updateItemColors(holder: RecyclerView.ViewHolder, isSelected: Boolean) {
        val viewHolder = holder as ViewHolder
        if (isSelected) {
            viewHolder.categoryName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.main_blue))
            viewHolder.filterBg.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
        } else {
            viewHolder.categoryName.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.default_title_color))
            viewHolder.filterBg.setBackgroundColor(Color.parseColor("#FFF7F8FB"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_regulation_condition_filter, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var categoryName: TextView = itemView.findViewById(R.id.categoryName)
        var filterBg: LinearLayout = itemView.findViewById(R.id.filterBg)

        var imgSelected: LinearLayout = itemView.findViewById(R.id.imgSelected)
        var selectedCount: TextView = itemView.findViewById(R.id.selectedCount)
        var selectedImage: ImageView = itemView.findViewById(R.id.selected)
        var lastSelectCount: TextView = itemView.findViewById(R.id.lastSelectCount)
        var showMore: ImageView = itemView.findViewById(R.id.showMore)

        var childLayout: LinearLayout = itemView.findViewById(R.id.childLy)
        var checkBoxLayout: FrameLayout = itemView.findViewById(R.id.checkBoxLy)
    }
}
