/*
 * Shows filter categories as list rows, each with a checkbox icon, a label and an inline list of
 * child conditions that opens on tap. Every tap changes the status and selectedCount fields of the
 * shared FilterConditionData objects in dataList. It then redraws through bindStatus or a notify
 * call and reports the row position to the listener. A row label containing "不限" selects or clears
 * every row at once, while other rows and their children clear row 0 and change only themselves.
 * setDataList must supply the data before anything is shown.
 */
package com.quavoria.home.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.WSConstant
import com.quavoria.data.FilterConditionData
import com.quavoria.util.LogUtil

import contract.SearchFilterContract

class ConditionThreeAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the same objects the caller passed to setDataList, so every status change made here is
     * visible to that caller too.
     */
    private val dataList = ArrayList<FilterConditionData>()

    private var listener: SearchFilterContract.ConditionFilterListener? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = dataList[position]
        if (holder is ConditionThreeViewHolder) {
            holder.categoryName.text = info.label
            // The icon and count are reset first because holders are recycled; bindStatus then
            // hides or shows them for this row's status.
            holder.selectedIcon.visibility = View.VISIBLE
            holder.lastSelectCount.visibility = View.GONE
            bindStatus(info, holder)

            // The expand arrow appears only when there are children, whether null or an empty list
            // counts as none.
            if (info.children == null || info.children?.isEmpty() == true) {
                holder.showMore.visibility = View.GONE
            } else {
                holder.showMore.visibility = View.VISIBLE
            }
            // The position is the one captured when the row was bound.
            holder.selectedIcon.setOnClickListener {
                onUnlimitedClick(info, this, position, it)
            }
            // Clearing here means every rebind, including the notifyDataSetChanged in
            // onUnlimitedClick, shows the row collapsed and never leaves another row's children in
            // a recycled holder.
            holder.childLayout.removeAllViews()

            holder.itemView.setOnClickListener {
                toggleChildren(holder, info, this, position, it)
            }
        }
    }

    private fun onUnlimitedClick(
        info: FilterConditionData,
        adapter: ConditionThreeAdapter,
        position: Int,
        it: View?
    ) {
        // A "不限" row works as select-all or clear-all. If it is already selected, every row and
        // every child is cleared. Otherwise every row and child is selected, and selectedCount is
        // set to the number of visible (non-"不限") children.
        if (info.label.orEmpty().contains("不限")) {
            if (info.status == WSConstant.STATUS_SELECTED) {
                for ((index, item) in adapter.dataList.withIndex()) {
                    adapter.dataList[index].status = WSConstant.STATUS_UNSELECTED
                    adapter.dataList[index].selectedCount = 0
                    item.children?.let {
                        for (inner in it.withIndex()) {
                            it[inner.index].status = WSConstant.STATUS_UNSELECTED
                        }
                    }
                }
            } else {
                for ((index, item) in adapter.dataList.withIndex()) {
                    adapter.dataList[index].status = WSConstant.STATUS_SELECTED
                    // Example: children labelled "不限", "A" and "B" give a count of 2, although all
                    // three children are marked selected.
                    adapter.dataList[index].selectedCount =
                        item.children?.count { c -> !c.label.orEmpty().contains("不限") } ?: 0
                    item.children?.let {
                        for (inner in it.withIndex()) {
                            it[inner.index].status = WSConstant.STATUS_SELECTED
                        }
                    }
                }
            }
        } else {
            // Picking any other row deselects row 0 and then flips this row. selectedCount is set
            // to match the new state of its visible children.
            adapter.dataList[0].status = WSConstant.STATUS_UNSELECTED
            if (info.status == WSConstant.STATUS_SELECTED) {
                info.status = WSConstant.STATUS_UNSELECTED
                info.selectedCount = 0
            } else {
                info.status = WSConstant.STATUS_SELECTED
                info.selectedCount =
                    info.children?.count { c -> !c.label.orEmpty().contains("不限") } ?: 0
            }
        }
        // These run on the tapped row's data in every branch, after its status and count are set.
        info.updateParentStatus()
        info.updateChildrenStatus()
        // A full refresh is used because one tap can change many rows, such as row 0 and the
        // tapped row, or every row for "不限".
        adapter.notifyDataSetChanged()
        adapter.listener?.onItemClick(position)
    }

    private fun toggleChildren(
        holder: RecyclerView.ViewHolder,
        info: FilterConditionData,
        adapter: ConditionThreeAdapter,
        parentPosition: Int,
        view: View
    ) {
        holder as ConditionThreeViewHolder
        // The number of child views is the only record of whether the row is open, so a tap closes
        // an open row and opens a closed one. If no child passes the filter, nothing is added and
        // the row stays closed.
        if (holder.childLayout.childCount > 0) {
            holder.childLayout.removeAllViews()
        } else {
            info.children?.let {
                // This filtered list, without "不限" children, is the total that onChildClick
                // compares selectedCount against.
                val filterLastLevel = it.filter { data ->
                    !data.label.orEmpty().contains("不限")
                }

                for ((index, datum) in filterLastLevel.withIndex()) {
                    // The view is inflated without attaching it, so layout parameters come from
                    // childLayout, and it is added at the end of the loop.
                    val itemView = LayoutInflater.from(holder.itemView.context).inflate(
                        R.layout.item_filter_condition_last_level,
                        holder.childLayout,
                        false
                    )
                    val childItem = itemView.findViewById<TextView>(R.id.lastCondition)
                    childItem.text = datum.label

                    // The colour shows each child's status when the list is opened; later taps
                    // recolour only the tapped child.
                    if (datum.status == WSConstant.STATUS_SELECTED) {
                        childItem.setTextColor(
                            ContextCompat.getColor(
                                App.instance,
                                R.color.main_blue
                            )
                        )
                    } else {
                        childItem.setTextColor(
                            ContextCompat.getColor(
                                App.instance,
                                R.color.gray_normal
                            )
                        )
                    }
                    childItem.setOnClickListener {
                        onChildClick(
                            adapter, datum, info, childItem, filterLastLevel, parentPosition, holder,
                            it
                        )
                    }

                    holder.childLayout.addView(itemView)
                }
            }
        }
    }

    private fun onChildClick(
        adapter: ConditionThreeAdapter,
        datum: FilterConditionData,
        info: FilterConditionData,
        childItem: TextView,
        filterLastLevel: List<FilterConditionData>,
        parentPosition: Int,
        holder: RecyclerView.ViewHolder,
        it: View?
    ) {
        // Only row 0 is refreshed, so this row's holder is not rebound and its open child list
        // stays in place.
        if (adapter.dataList[0].status == WSConstant.STATUS_SELECTED) {
            adapter.dataList[0].status = WSConstant.STATUS_UNSELECTED
            adapter.notifyItemChanged(0)
        }
        if (datum.status == WSConstant.STATUS_SELECTED) {
            datum.status = WSConstant.STATUS_UNSELECTED
            // The count is changed by one rather than recounted, so it stays right only if it
            // matched the selected visible children before the tap.
            info.selectedCount = info.selectedCount - 1
            childItem.setTextColor(
                ContextCompat.getColor(
                    App.instance,
                    R.color.gray_normal
                )
            )
            datum.updateParentStatus()
        } else {
            // 选中
            datum.status = WSConstant.STATUS_SELECTED
            info.selectedCount = info.selectedCount + 1
            childItem.setTextColor(ContextCompat.getColor(App.instance, R.color.main_blue))
            datum.updateParentStatus()
        }
        LogUtil.d("info.selectedCount${info.selectedCount}")
        // Example: with 3 visible children, a count of 3 gives selected, 0 gives unselected, and 1
        // or 2 gives half selected.
        if (info.selectedCount == filterLastLevel.size) {
            info.status = WSConstant.STATUS_SELECTED
        } else if (info.selectedCount == 0) {
            info.status = WSConstant.STATUS_UNSELECTED
        } else {
            info.status = WSConstant.STATUS_HALF_SELECTED
        }
        // The tapped row is redrawn in place without a notify call, which keeps its child views
        // open.
        bindStatus(info, holder)
        // The listener gets the parent row's position, not the child's index.
        adapter.listener?.onItemClick(parentPosition)
    }

    /**
     * The holder must be a ConditionThreeViewHolder. A status that matches none of the three
     * constants leaves the views unchanged.
     */
    private fun bindStatus(
        info: FilterConditionData,
        holder: RecyclerView.ViewHolder?
    ) {
        if (info.status == WSConstant.STATUS_SELECTED) {
            (holder as ConditionThreeViewHolder).lastSelectCount.visibility = View.GONE
            holder.selectedIcon.visibility = View.VISIBLE
            holder.selectedIcon.setImageResource(R.drawable.icon_filter_checkbox_selected)
            holder.categoryName.setTextColor(
                ContextCompat.getColor(
                    App.instance,
                    R.color.main_blue
                )
            )
        } else if (info.status == WSConstant.STATUS_UNSELECTED) {
            (holder as ConditionThreeViewHolder).selectedIcon.visibility = View.VISIBLE
            holder.lastSelectCount.visibility = View.GONE
            holder.selectedIcon.setImageResource(R.drawable.filter_unchecked)
            holder.categoryName.setTextColor(
                ContextCompat.getColor(
                    App.instance,
                    R.color.default_title_color
                )
            )
        } else if (info.status == WSConstant.STATUS_HALF_SELECTED) {
            // A half-selected row shows its number of chosen children in place of the icon. With a
            // count of 0 it keeps whatever icon image and name colour were set before.
            if (info.selectedCount > 0) {
                (holder as ConditionThreeViewHolder).selectedIcon.visibility = View.GONE
                holder.lastSelectCount.visibility = View.VISIBLE
                holder.lastSelectCount.setText("${info.selectedCount}")
            } else {
                (holder as ConditionThreeViewHolder).selectedIcon.visibility = View.VISIBLE
                holder.lastSelectCount.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_regulation_condition_filter, parent, false)
        // There is one view type, so every row uses this holder.
        return ConditionThreeViewHolder(view)
    }

    fun setListener(listener: SearchFilterContract.ConditionFilterListener?) {
        this.listener = listener
    }

    fun setDataList(list: List<FilterConditionData>) {
        this.dataList.clear()
        // Only references are copied. The old list is dropped, and the whole list is redrawn
        // afterwards.
        this.dataList.addAll(list)
        notifyDataSetChanged()
    }

    class ConditionThreeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each view is looked up once per holder, so every id must exist in the row layout.
         */
        var categoryName: TextView = view.findViewById(R.id.categoryName)
        var filterBg: LinearLayout = view.findViewById(R.id.filterBg)
        var imgSelected: LinearLayout = view.findViewById(R.id.imgSelected)
        var selectedCount: TextView = view.findViewById(R.id.selectedCount)
        var selectedIcon: ImageView = view.findViewById(R.id.selected)
        var lastSelectCount: TextView = view.findViewById(R.id.lastSelectCount)
        var showMore: ImageView = view.findViewById(R.id.showMore)
        var childLayout: LinearLayout = view.findViewById(R.id.childLy)
    }

}
