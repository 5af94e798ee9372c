/*
 * Shows a list of filter categories, each with a checkbox, a selected-count badge and an
 * expandable list of its sub-conditions, and keeps their selection states in step. setData fills
 * the rows, and onBindViewHolder draws each one through refreshHolder and wires two clicks. The
 * checkbox goes to onSelectorClick, which changes whole-row state and rebinds everything. The row
 * itself goes to toggleChildren, which inflates child views whose clicks run onLastLevelClick.
 * Both click paths change the FilterConditionData objects in dataList directly and then report the
 * row position to the listener given to setListener.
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

class FilterConditionAdapter3 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: SearchFilterContract.ConditionFilterListener? = null
    /**
     * Holds the same item objects passed to setData, so status and selectedCount changes made here
     * are seen through the caller's references too.
     */
    private val dataList = mutableListOf<FilterConditionData>()

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var categoryName: TextView = view.findViewById(R.id.categoryName)
        var filterBg: LinearLayout = view.findViewById(R.id.filterBg)
        var imgSelected: LinearLayout = view.findViewById(R.id.imgSelected)
        var selectedCount: TextView = view.findViewById(R.id.selectedCount)
        var selectedIcon: ImageView = view.findViewById(R.id.selected)
        var lastSelectCount: TextView = view.findViewById(R.id.lastSelectCount)
        var showMoreIcon: ImageView = view.findViewById(R.id.showMore)
        var childLayout: LinearLayout = view.findViewById(R.id.childLy)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        if (holder is FilterViewHolder){
            holder.categoryName.text=data.label
            //unselect
            holder.selectedIcon.visibility = View.VISIBLE
            holder.lastSelectCount.visibility = View.GONE
            // refreshHolder runs after the defaults above and may override them, for example by
            // hiding the checkbox in favour of the count for a partly selected row.
            refreshHolder(data,holder)

            if (data.children.isNullOrEmpty()){
                holder.showMoreIcon.visibility=View.GONE
            }else{
                holder.showMoreIcon.visibility=View.VISIBLE
            }

            holder.selectedIcon.setOnClickListener {
                onSelectorClick(data,this,position,it)
            }

            // Drops any child list left by a recycled view or an earlier expansion, so every
            // rebind shows the row collapsed, including the full rebind after a checkbox click;
            // toggleChildren treats an empty childLayout as collapsed.
            holder.childLayout.removeAllViews()
            holder.itemView.setOnClickListener {
                toggleChildren(holder,data,this,position,it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_regulation_condition_filter, parent, false)
        return FilterViewHolder(view)
    }

    fun setListener(listener: SearchFilterContract.ConditionFilterListener?) {
        this.listener = listener
    }

    fun setData(list: List<FilterConditionData>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
    /**
     * Handles a row's checkbox. A row in any state other than levelOneI, including levelThreeK,
     * becomes fully selected on click. For example, a row with children [不限, A, B] gets
     * selectedCount 2, because children labelled "不限" are never counted. The whole list is rebound
     * afterwards, which also collapses any expanded child lists.
     */
    private fun onSelectorClick(info: FilterConditionData, adapter: FilterConditionAdapter3, position: Int, view:View){
        // A "不限" row sets every row and every child to the same state, and each row's count to its
        // non-"不限" child total or zero.
        if (info.label.orEmpty().contains("不限")){
            if (info.status == WSConstant.levelOneI){
                //选中的变为未选中
                adapter.dataList.forEach {
                    it.status = WSConstant.levelTwoJ
                    it.selectedCount = 0
                    it.children?.forEach {
                        it.status=WSConstant.levelTwoJ
                    }
                }
            }else{
                //未选中，变为选中
                adapter.dataList.forEach {
                    it.status = WSConstant.levelOneI
                    it.selectedCount = it.children?.count { c -> !c.label.orEmpty().contains("不限") } ?:0
                    it.children?.forEach {
                        it.status=WSConstant.levelOneI
                    }
                }
            }
        }else{
            // Choosing a specific row takes the first row out of levelOneI; the change becomes
            // visible once notifyDataSetChanged below rebinds it.
            adapter.dataList[0].status = WSConstant.levelTwoJ
            if (info.status == WSConstant.levelOneI){
                info.status = WSConstant.levelTwoJ
                info.selectedCount = 0
            }else{
                info.status = WSConstant.levelOneI
                info.selectedCount = info.children?.count { c -> !c.label.orEmpty().contains("不限") } ?:0
            }
        }
        // Called only for the clicked row, even when the "不限" branch changed every row.
        info.updateParentStatus()
        info.updateChildrenStatus()
        adapter.notifyDataSetChanged()
        adapter.listener?.let {
            it.onConditionChanged(position)
        }
    }
    /**
     * Draws a row from its status. levelOneI gives the checked icon and a blue title, and
     * levelTwoJ gives the unchecked icon and the default title colour. levelThreeK gives the
     * default title colour plus either the selectedCount text in place of the checkbox (when it is
     * above zero) or the checkbox alone. Any other status leaves the views as they were.
     */
    private fun refreshHolder(data: FilterConditionData,holder:RecyclerView.ViewHolder){
        if (data.status == WSConstant.levelOneI){
            holder as FilterViewHolder
            holder.lastSelectCount.visibility = View.GONE
            holder.selectedIcon.visibility=View.VISIBLE
            holder.selectedIcon.setImageResource(R.drawable.icon_filter_checkbox_selected)
            holder.categoryName.setTextColor(ContextCompat.getColor(App.getContext(), R.color.main_blue))
        }else if (data.status==WSConstant.levelTwoJ){
            holder as FilterViewHolder
            holder.selectedIcon.visibility = View.VISIBLE
            holder.lastSelectCount.visibility=View.GONE
            holder.selectedIcon.setImageResource(R.drawable.filter_unchecked)
            holder.categoryName.setTextColor(ContextCompat.getColor(App.getContext(), R.color.default_title_color))
        }else if (data.status == WSConstant.levelThreeK){
            (holder as FilterViewHolder).categoryName.setTextColor(ContextCompat.getColor(App.getContext(), R.color.default_title_color))
            if (data.selectedCount > 0){
                holder.selectedIcon.visibility = View.GONE
                holder.lastSelectCount.visibility = View.VISIBLE
                holder.lastSelectCount.text = "${data.selectedCount}"
            }else{
                holder.selectedIcon.visibility=View.VISIBLE
                holder.lastSelectCount.visibility=View.GONE
            }
        }
    }

    /**
     * Expands or collapses a row's children, using whether childLayout has any views as the
     * expanded flag. Children labelled "不限" are left out of cList, so cList.size is the number of
     * pickable children that onLastLevelClick compares selectedCount against. A null children list
     * leaves the row empty.
     */
    private fun toggleChildren(holder: RecyclerView.ViewHolder, info: FilterConditionData, adapter: FilterConditionAdapter3, position: Int, view:View){
        holder as FilterViewHolder
        if (holder.childLayout.childCount > 0){
            holder.childLayout.removeAllViews()
        }else{
            info.children?.let {
                val cList = mutableListOf<FilterConditionData>()
                it.forEach { child->
                    if (!child.label.orEmpty().contains("不限")){
                        cList.add(child)
                    }
                }
                cList.forEach { c->
                    val childView = LayoutInflater.from(holder.itemView.context).inflate(R.layout.item_filter_condition_last_level,holder.childLayout,false)
                    val cName = childView.findViewById<TextView>(R.id.lastCondition)
                    cName.text = c.label
                    // Only levelOneI children are drawn blue; any other status is grey.
                    if (c.status == WSConstant.levelOneI){
                        cName.setTextColor(ContextCompat.getColor(App.getContext(), R.color.main_blue))
                    }else{
                        cName.setTextColor(ContextCompat.getColor(App.getContext(),R.color.gray_normal))
                    }
                    cName.setOnClickListener {
                        onLastLevelClick(adapter, c, info, cName, cList, position, holder, it)
                    }
                    holder.childLayout.addView(childView)

                }

            }
        }
    }
    /**
     * Toggles one child, moves the parent's selectedCount by one and recolours the child's text in
     * place. The parent row is redrawn with refreshHolder rather than a notify call, so its
     * expanded child list stays open.
     */
    private fun onLastLevelClick(adapter: FilterConditionAdapter3,  c: FilterConditionData, info: FilterConditionData, view: TextView, cList: MutableList<FilterConditionData>, position:Int, holder: RecyclerView.ViewHolder, lastView: View){
        // Any child change takes the first row out of levelOneI and redraws just that row.
        if (adapter.dataList[0].status == WSConstant.levelOneI){
            adapter.dataList[0].status = WSConstant.levelTwoJ
            adapter.notifyItemChanged(0)
        }
        if (c.status == WSConstant.levelOneI){
            c.status = WSConstant.levelTwoJ
            info.selectedCount=info.selectedCount-1
            view.setTextColor(ContextCompat.getColor(App.getContext(),R.color.gray_normal))
            c.updateParentStatus()
        }else{
            c.status = WSConstant.levelOneI
            info.selectedCount=info.selectedCount+1
            view.setTextColor(ContextCompat.getColor(App.getContext(), R.color.main_blue))
            c.updateParentStatus()
        }
        LogUtil.d("info.selectedCount${info.selectedCount}")
        // Parent status follows how many of its children are selected
        if (info.selectedCount == cList.size){
            info.status = WSConstant.levelOneI
        }else if (info.selectedCount == 0){
            info.status = WSConstant.levelTwoJ
        }else{
            info.status=WSConstant.levelThreeK
        }
        refreshHolder(info,holder)

        listener?.let {
            it.onConditionChanged(position)
        }
    }

}
