/*
 * Drives a RecyclerView of filter conditions where each row shows a label, a check icon or a badge
 * with the number of picked sub-items, and can expand inline to list its children. Rows are bound
 * from dataList, which setDataList replaces. Taps on the check icon, on the row or on an inlined
 * child change the status and selectedCount fields of the FilterConditionData objects in place,
 * redraw what changed and report the row position to the listener. Picking any other row or child
 * clears row 0, so row 0 acts as the 不限 entry. updateCheckState turns a status into the icon,
 * badge and title colour.
 */
package com.quavoria.home.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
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

/**
 * Uses a single row type, FilterViewHolder. While listener is null, changes are still applied to
 * the data but not reported.
 */
class ConditionThreeAdapterCopy : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: SearchFilterContract.ConditionFilterListener? = null
    private val dataList = mutableListOf<FilterConditionData>()

    override fun getItemCount(): Int = dataList.size

    /**
     * Every view a recycled holder may carry from an earlier row is reset here: icon, badge and
     * checkbox visibility, check state, the more arrow and any inflated child views. Without this,
     * an expanded row would leak into another position. The more arrow shows only when children is
     * non-null and non-empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int) {
        val info = dataList[p]
        if (holder is FilterViewHolder) {
            holder.titleView.text = info.label
            //设置分类图片
            holder.checkIcon.visibility = View.VISIBLE
            holder.lastSelectCountView.visibility = View.GONE
            holder.checkBoxContainer.visibility = View.VISIBLE
            updateCheckState(info, holder)
            if (info.children.isNullOrEmpty()) {
                holder.showMoreIcon.visibility = View.GONE
            } else {
                holder.showMoreIcon.visibility = View.VISIBLE
            }

            //选中状态的修改
            holder.checkIcon.setOnClickListener { v ->
                if (info.label.equals("不限")) {
                    // Tapping 不限 toggles the whole list. If it was selected, every row and child
                    // becomes unselected with a count of 0. Otherwise every row and child becomes
                    // selected, and each count is the number of children not labelled 不限. For
                    // example, 4 children including one 不限 give 3.
                    if (info.status == WSConstant.instance.selectedStatus()) {
                        dataList?.forEach {
                            it.status = WSConstant.instance.unselectedStatus()
                            it.selectedCount = 0
                            it.children?.forEach { child ->
                                child.status = WSConstant.instance.unselectedStatus()
                            }
                        }
                    } else {
                        dataList?.forEach {
                            it.status = WSConstant.instance.selectedStatus()
                            it.selectedCount = it.children?.count { child -> !child.label.equals("不限") } ?: 0
                            it.children?.forEach { child ->
                                child.status = WSConstant.instance.selectedStatus()
                            }
                        }
                    }
                } else {
                    // Any other row first clears row 0 and then toggles itself. Its count becomes
                    // 0 or its full non-不限 child count, the same total that
                    // handleChildConditionClick compares against.
                    dataList[0].status = WSConstant.instance.unselectedStatus()
                    if (info.status == WSConstant.instance.selectedStatus()) {
                        info.status = WSConstant.instance.unselectedStatus()
                        info.selectedCount = 0
                    } else {
                        info.status = WSConstant.instance.selectedStatus()
                        info.selectedCount = info.children?.count { child -> !child.label.equals("不限") } ?: 0
                    }
                }
                // Propagation to parent and children is left to FilterConditionData. The whole
                // list is then redrawn, because the 不限 case changes every row.
                info.updateParentStatus()
                info.updateChildrenStatus()
                notifyDataSetChanged()
                listener?.onConditionChanged(p)
            }
            //展开二级分类
            holder.childContainer.removeAllViews()
            // A row tap toggles inline expansion. A non-empty container collapses. Otherwise one
            // item_filter_condition_last_level view is inflated per child, with blue text when
            // selected and gray otherwise.
            holder.itemView.setOnClickListener { v ->
                val rightCategroyContainer = holder.childContainer
                if (rightCategroyContainer.childCount > 0) {
                    rightCategroyContainer.removeAllViews()
                } else {
                    val children = info.children
                    if (children != null) {
                        // cList leaves out 不限 children, so its size is the total the parent count
                        // is measured against.
                        val cList = arrayListOf<FilterConditionData>()
                        children.forEach {
                            if(!it.label.equals("不限")){
                                cList.add(it)
                            }
                        }
                        cList.forEach { child ->
                            val thirdLevelCategory = LayoutInflater.from(v.context).inflate(R.layout.item_filter_condition_last_level, holder.childContainer, false)
                            val lastCondition = thirdLevelCategory.findViewById<TextView>(R.id.lastCondition)
                            lastCondition.text = child.label
                            if (child.status == WSConstant.instance.selectedStatus()) {
                                lastCondition.setTextColor(ContextCompat.getColor(App.appContext, R.color.main_blue))
                            } else {
                                lastCondition.setTextColor(ContextCompat.getColor(App.appContext, R.color.gray_normal))
                            }
                            lastCondition.setOnClickListener {
                                handleChildConditionClick(child, info, lastCondition, cList, p, holder)
                            }
                            holder.childContainer.addView(thirdLevelCategory)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_regulation_condition_filter, parent, false)
        return FilterViewHolder(view)
    }

    /**
     * Toggles one inlined child and moves the parent's count by one. Only that child's text colour
     * and the parent's check views are updated, without rebinding the row, so the expanded list
     * stays open. Row 0 is unselected and redrawn first if it was selected.
     */
    private fun handleChildConditionClick(child: FilterConditionData, info: FilterConditionData, view: TextView, cList: List<FilterConditionData>, position: Int, holder: RecyclerView.ViewHolder) {
        if (dataList[0].status == WSConstant.instance.selectedStatus()) {
            dataList[0].status = WSConstant.instance.unselectedStatus()
            notifyItemChanged(0)
        }
        if (child.status == WSConstant.instance.selectedStatus()) {
            child.status = WSConstant.instance.unselectedStatus()
            info.selectedCount = info.selectedCount - 1
            view.setTextColor(ContextCompat.getColor(App.appContext, R.color.gray_normal))
            child.updateParentStatus()
        } else {
            child.status = WSConstant.instance.selectedStatus()
            info.selectedCount = info.selectedCount + 1
            view.setTextColor(ContextCompat.getColor(App.appContext, R.color.main_blue))
            child.updateParentStatus()
        }
        LogUtil.d("info.selectedCount" + info.selectedCount)
        // The parent status follows its count. With a cList of 3, counts of 3, 0 and 1 give
        // selected, unselected and partial.
        if (info.selectedCount == cList.size) {
            info.status = WSConstant.instance.selectedStatus()
        } else if (info.selectedCount == 0) {
            info.status = WSConstant.instance.unselectedStatus()
        } else {
            info.status = WSConstant.instance.partialStatus()
        }

        // Updates the holder directly instead of notifying the adapter, since a rebind would clear
        // childContainer and collapse the list.
        updateCheckState(info, holder)
        listener?.onConditionChanged(position)
    }

    /**
     * Selected and unselected show the check icon with a matching image and title colour. Partial
     * shows the count badge in place of the icon when the count is above 0, and falls back to the
     * icon otherwise. Partial leaves the title colour as it was. A status matching none of the
     * three changes nothing.
     */
    private fun updateCheckState(data: FilterConditionData, holder: RecyclerView.ViewHolder) {
        when {
            data.status == WSConstant.instance.selectedStatus() -> {
                val viewHolder = holder as FilterViewHolder
                viewHolder.lastSelectCountView.visibility = View.GONE
                viewHolder.checkIcon.visibility = View.VISIBLE
                viewHolder.checkIcon.setImageResource(R.drawable.icon_filter_checkbox_selected)
                viewHolder.titleView.setTextColor(ContextCompat.getColor(App.appContext, R.color.main_blue))
            }
            data.status == WSConstant.instance.unselectedStatus() -> {
                val viewHolder = holder as FilterViewHolder
                viewHolder.checkIcon.visibility = View.VISIBLE
                viewHolder.lastSelectCountView.visibility = View.GONE
                viewHolder.checkIcon.setImageResource(R.drawable.filter_unchecked)
                viewHolder.titleView.setTextColor(ContextCompat.getColor(App.appContext, R.color.default_title_color))
            }
            data.status == WSConstant.instance.partialStatus() -> {
                if (data.selectedCount > 0) {
                    val viewHolder = holder as FilterViewHolder
                    viewHolder.checkIcon.visibility = View.GONE
                    viewHolder.lastSelectCountView.visibility = View.VISIBLE
                    viewHolder.lastSelectCountView.text = data.selectedCount.toString()
                } else {
                    val viewHolder = holder as FilterViewHolder
                    viewHolder.checkIcon.visibility = View.VISIBLE
                    viewHolder.lastSelectCountView.visibility = View.GONE
                }
            }
        }
    }

    fun setListener(listener: SearchFilterContract.ConditionFilterListener?) {
        this.listener = listener
    }

    /**
     * Copies the item references into the adapter's own list and redraws all rows. The
     * FilterConditionData objects are the caller's, so status edits made here show up in the
     * caller's items.
     */
    fun setDataList(list: List<FilterConditionData>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Caches the row's sub-views by id from item_regulation_condition_filter once, at creation.
     */
    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.categoryName)
        var filterBackground: LinearLayout = itemView.findViewById(R.id.filterBg)
        var selectedImageContainer: LinearLayout = itemView.findViewById(R.id.imgSelected)
        var countView: TextView = itemView.findViewById(R.id.selectedCount)
        var checkIcon: ImageView = itemView.findViewById(R.id.selected)
        var lastSelectCountView: TextView = itemView.findViewById(R.id.lastSelectCount)
        var showMoreIcon: ImageView = itemView.findViewById(R.id.showMore)
        var childContainer: LinearLayout = itemView.findViewById(R.id.childLy)
        var checkBoxContainer: FrameLayout = itemView.findViewById(R.id.checkBoxLy)
    }
}
