/*
 * Shows one shared dropdown popup that lists the children of the first condition in a given list
 * as single-choice rows, and restores the last confirmed choice each time the popup is opened
 * again. `show` toggles the popup. When it opens, it builds a new window, attaches the shared
 * adapter, and copies saved statuses back onto the tree by id and type. The search button picks
 * the first child whose status is `levelOneI`. It stores copies of that choice in
 * `appliedConditions`, passes the search conditions to the listener and dismisses. Dismissing
 * detaches the adapter and drops the window reference, so the next `show` starts fresh.
 */
package com.quavoria.home.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.WSConstant
import com.quavoria.data.FilterConditionData
import com.quavoria.data.SearchCondition
import com.quavoria.util.DensityUtil
import kotlin.LazyThreadSafetyMode
import contract.SearchFilterContract

class ConditionFilterAreaPopView {

    /**
     * Rows are single-choice: a click clears every row and marks only the clicked one, then
     * redraws the whole list.
     */
    class AreaFilterAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val dataList = arrayListOf<FilterConditionData>()

        class AreaFilterViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            var areaNameView: TextView = itemView.findViewById(R.id.areaName)
            var selectedIconView: ImageView = itemView.findViewById(R.id.selected)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val data = dataList[position]
            if (holder is AreaFilterViewHolder) {
                holder.areaNameView.text = data.label
                // Status `levelTwoJ` hides the check icon and `levelOneI` shows it; other status
                // values leave the icon visibility untouched.
                if (data.status == WSConstant.instance.levelTwoJ) {
                    //not selected
                    holder.selectedIconView.visibility = View.GONE
                } else if (data.status == WSConstant.instance.levelOneI) {
                    //selected
                    holder.selectedIconView.visibility = View.VISIBLE
                }
                // The listener captures the bound `data` object, not the position, so the click
                // always acts on the item this row showed.
                holder.itemView.setOnClickListener {
                    onItemClicked(data, it)
                }
            }
        }

        /**
         * Every row is set to `levelTwoJ` before the clicked one becomes `levelOneI`, so at most
         * one row stays selected. `updateParentStatus` runs after each change, and one full
         * `notifyDataSetChanged` redraws all rows.
         */
        private fun onItemClicked(info: FilterConditionData, view: View) {
            dataList.forEach {
                it.status = WSConstant.instance.levelTwoJ
                it.updateParentStatus()
            }
            info.status = WSConstant.instance.levelOneI
            info.updateParentStatus()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view =  LayoutInflater.from(parent.context).inflate(R.layout.item_condition_area_filter, parent, false)
            return AreaFilterViewHolder(view)
        }

        /**
         * The list's objects are added by reference, so clicks change statuses directly in the
         * caller's condition tree.
         */
        fun updateData(list: List<FilterConditionData>) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }

    }

    /**
     * This is non-null only while a window exists; the dismiss listener sets it back to null.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * One adapter serves every popup window; each `show` attaches it to the newly inflated
     * RecyclerView.
     */
    private val adapter by lazy {
        AreaFilterAdapter()
    }

    private val selectedSearchConditions = arrayListOf<SearchCondition>()
    /**
     * This holds copies of the last confirmed selection, which the next `show` writes back onto
     * the tree. It starts empty, so the first `show` keeps whatever statuses the tree already has.
     */
    private var appliedConditions: List<FilterConditionData>? = listOf()
    private val selectedConditions = arrayListOf<FilterConditionData>()

    companion object {
        // A single synchronized lazy instance keeps `appliedConditions` alive between openings.
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ConditionFilterAreaPopView()
        }
    }

    /**
     * This walks the tree recursively, setting each node to `levelTwoJ` with count 0. Before
     * recursing it sets each child's `parent` to the current node, so parent links are rebuilt on
     * every reset.
     */
    private fun resetConditionTree(data: FilterConditionData) {
        data.status = WSConstant.instance.levelTwoJ
        data.selectedCount = 0
        if (data.children == null) return
        data.children?.forEach {
            it.parent = data
            it.selectedCount = 0
            resetConditionTree(it)
        }
    }

    private fun onSearchClicked(
        listener: SearchFilterContract.ConditionFilterListener,
        childConditions: List<FilterConditionData>,
        view: View
    ) {
        selectedSearchConditions.clear()
        selectedConditions.clear()
        // `return@loop` leaves the whole `forEach` at the first `levelOneI` child, so at most one
        // condition is sent to the listener.
        run loop@{
            childConditions.forEach { it ->
                if (it.status == WSConstant.instance.levelOneI) {
                    selectedSearchConditions.add(it.toSearchCondition())
                    selectedConditions.add(it)
                    return@loop
                }
            }
        }
        // The saved selection is stored as `deepCopy` results rather than the live objects, which
        // later resets and clicks keep changing.
        appliedConditions = selectedConditions.map {
            it.deepCopy()
        }
        listener.onConfirm(selectedSearchConditions)
        popupWindow?.dismiss()
    }

    /**
     * Only the first condition's tree is cleared. `appliedConditions` is untouched, so dismissing
     * without searching brings back the previous confirmed choice on the next `show`.
     */
    private fun onResetClicked(conditionList: List<FilterConditionData>, view: View) {
        resetConditionTree(conditionList[0])
        adapter.notifyDataSetChanged()
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        return popupWindow?.isShowing ?: false
    }

    /**
     * Calling this while the popup is visible only dismisses it. Otherwise it builds and shows a
     * new window. `conditionList` must not be empty because element 0 is read.
     */
    fun show(
        context: Context,
        conditionList: List<FilterConditionData>,
        showView: View,
        listener: SearchFilterContract.ConditionFilterListener
    ) {
        var shown = false
        if (popupWindow?.isShowing == true) {
            shown = true
        }
        if (shown) {
            popupWindow?.dismiss()
            return
        }
        val view = LayoutInflater.from(context).inflate(R.layout.pop_regulation_area_filter, null)
        // The window spans the full width and is 450 dp tall, converted to pixels.
        popupWindow = PopupWindow(
            view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtil.dip2px(App.instance, 450f)
        )
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val resetConditionView: TextView = view.findViewById<RoundTextView>(R.id.resetCondition)
        val searchView: TextView = view.findViewById<RoundTextView>(R.id.search)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Detaching the adapter releases it from this window's RecyclerView, and nulling the field
        // lets the next `show` build a new window.
        popupWindow?.setOnDismissListener {
            recyclerView.adapter = null
            popupWindow = null
        }
        // A first condition with null children yields an empty list, which gives an empty popup.
        val childConditions = conditionList[0].children ?: listOf()
        // The tree is reset first, then saved statuses are reapplied. For example, if the saved
        // item has id 5 and type 2, only the child with both id 5 and type 2 gets its status back.
        if (!appliedConditions.isNullOrEmpty()) {
            resetConditionTree(conditionList[0])
            appliedConditions?.forEach { info ->
                conditionList[0].children?.forEach {
                    if (it.id == info.id && it.type == info.type) {
                        it.status = info.status
                    }
                }
            }
        }
        // Status restoration must finish before this call, so the first bind already shows the
        // restored choice.
        adapter.updateData(childConditions)
        searchView.setOnClickListener {
            onSearchClicked(listener, childConditions, it)
        }
        resetConditionView.setOnClickListener {
            onResetClicked(conditionList, it)
        }
        // The popup opens anchored below `showView`.
        popupWindow?.showAsDropDown(showView)

    }

}
