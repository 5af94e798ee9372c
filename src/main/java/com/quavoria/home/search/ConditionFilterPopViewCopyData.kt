/*
 * Shows a dropdown popup that lets the user pick filter conditions from a three-level tree of
 * FilterConditionData, with one list per level. show builds the popup and wires click listeners
 * that change node status fields inside the tree passed in. The search button walks that tree,
 * sends the picked conditions to the caller's listener and keeps deepCopy results in
 * resultConditions. On the next show those results are replayed onto the tree by type and id. The
 * adapters and resultConditions are fields, so they outlive each popup while the PopupWindow
 * itself is rebuilt on every show.
 */
package com.quavoria.home.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.WSConstant
import com.quavoria.data.FilterConditionData
import com.quavoria.data.SearchCondition
import com.quavoria.util.DensityUtil
import contract.SearchFilterContract

class ConditionFilterPopViewCopyData {

    private var popupWindow: PopupWindow? = null
    /**
     * Filled only by collectSelected and cleared before each search, so results from earlier
     * searches never pile up.
     */
    private val selectedConditions = ArrayList<SearchCondition>()
    private var conditionList: List<FilterConditionData>? = emptyList()
    private var secondLevelList: List<FilterConditionData>? = emptyList()
    private var thirdLevelList: List<FilterConditionData>? = emptyList()
    private var selectedNodes = ArrayList<FilterConditionData>()


    val firstLevelAdapter = FilterConditionAdapter2()
    val secondLevelAdapter = ConditionSecondAdapter2()
    val thirdLevelAdapter = FilterConditionAdapter3()

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun isShowing(): Boolean {
        return popupWindow?.isShowing ?: false
    }

    /**
     * Kept across shows of this instance; when non-empty, show restores these statuses and counts
     * before the lists appear.
     */
    private var resultConditions: List<FilterConditionData>? = emptyList()


    fun show(
        context: Context,
        conditionList: List<FilterConditionData>,
        showView: View,
        listener: SearchFilterContract.ConditionFilterListener
    ) {
        // Calling show while the popup is open closes it and returns, so the same trigger toggles
        // the popup.
        popupWindow?.let { window ->
            if (window.isShowing) {
                window.dismiss()
                return
            }
        }
        this.conditionList = conditionList
        val contentView =
            LayoutInflater.from(context).inflate(R.layout.pop_regulation_three_level, null)
        // Full width and 450 dp tall, converted to pixels through DensityUtil.
        popupWindow = PopupWindow(
            contentView,
            WindowManager.LayoutParams.MATCH_PARENT,
            DensityUtil.dip2px(App.getAppContext(), 450f)
        )
        if (contentView == null) return
        val firstList = contentView.findViewById<RecyclerView>(R.id.recyclerViewOne)
        val secondList = contentView.findViewById<RecyclerView>(R.id.recyclerViewTwo)
        val thirdList = contentView.findViewById<RecyclerView>(R.id.recyclerViewThree)
        val resetBt = contentView.findViewById<RoundTextView>(R.id.resetCondition)
        val searchBt = contentView.findViewById<RoundTextView>(R.id.search)
        // Every list and listener below works on the children of the first element, so
        // conditionList must hold at least one element.
        val adapterData = this.conditionList?.get(0)?.children ?: emptyList()
        /**
         * 显示上次选中的对象数据
         */
        if (!resultConditions.isNullOrEmpty()) {
            this.conditionList?.get(0)?.let {
                resetSubtree(it)
            }
            // Restore branch: the whole tree is reset first, then each saved node's status is
            // replayed by type and id, so stale selections from other use do not survive.
            secondList.visibility = View.VISIBLE
            thirdList.visibility = View.VISIBLE
            var pos = 0

            resultConditions?.forEach {
                this.conditionList?.get(0)?.let { c ->
                    applyStatusById(
                        it.type,
                        it.id,
                        it.status,
                        it.selectedCount, c
                    )
                }
            }
            firstLevelAdapter.setData(adapterData)
            firstLevelAdapter.notifyDataSetChanged()
            adapterData.forEachIndexed { index, filterConditionData ->
                if (filterConditionData.status == WSConstant.instance.levelOneI || filterConditionData.status == WSConstant.instance.levelThreeK)
                    pos = index
            }

            // secondLevelList must point at the shown children because the second-level click
            // handler indexes into it.
            this.secondLevelList = adapterData[pos].children
            secondLevelAdapter.setItems(adapterData[pos].children ?: emptyList())
            // Same rule as pos, applied to the children of the chosen first-level node to pick
            // which third-level list to show.
            var pos2 = 0
            adapterData[pos].children?.forEachIndexed { index, filterConditionData ->
                if (filterConditionData.status == WSConstant.instance.levelOneI || filterConditionData.status == WSConstant.instance.levelThreeK)
                    pos2 = index
            }

            this.thirdLevelList = adapterData[pos].children?.get(pos2)?.children
            thirdLevelAdapter.setData(adapterData[pos].children?.get(pos2)?.children ?: emptyList())
        } else {
            firstLevelAdapter.setData(adapterData)
        }
        // Clears both collections, collects from the live tree, then saves deepCopy results and
        // hands selectedConditions to the caller before closing.
        searchBt.setOnClickListener {
            selectedConditions.clear()
            selectedNodes.clear()
            collectSelected(adapterData)
            val source = ArrayList<FilterConditionData>()
            selectedNodes.forEach {
                source.add(it.deepCopy())
            }

            resultConditions = source
            listener.onData(selectedConditions)
            popupWindow?.dismiss()
        }
        // Reset clears every status and count under the first element and empties the second and
        // third lists, but leaves the popup open.
        resetBt.setOnClickListener {
            this@ConditionFilterPopViewCopyData.conditionList?.get(0)?.let { d ->
                resetSubtree(d)
                firstLevelAdapter.notifyDataSetChanged()
                secondLevelAdapter.setItems(emptyList())
                thirdLevelAdapter.setData(emptyList())
            }
        }

        firstList.layoutManager = LinearLayoutManager(context)
        // Change animations are turned off on all three lists because clicks refresh rows through
        // notifyDataSetChanged.
        firstList.adapter = firstLevelAdapter
        (firstList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        secondList.layoutManager = LinearLayoutManager(context)
        secondList.adapter = secondLevelAdapter
        (secondList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        thirdList.layoutManager = LinearLayoutManager(context)
        thirdList.adapter = thirdLevelAdapter
        (thirdList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        firstLevelAdapter.setListener(object : SearchFilterContract.ConditionFilterListener {
            override fun onData(data: Any) {

            }

            override fun onPositionChanged(position: Int) {

            }

            // Any first-level click first resets the whole tree, so only one first-level branch
            // holds selections at a time; a childless node has its status flipped between
            // levelOneI and levelTwoJ, and a node with children opens the second list.
            override fun onItemClick(position: Int) {
                this@ConditionFilterPopViewCopyData.conditionList?.get(0)?.let {
                    resetSubtree(it)
                }
                this@ConditionFilterPopViewCopyData.secondLevelList = adapterData[position].children
                thirdList.visibility = View.INVISIBLE
                if (this@ConditionFilterPopViewCopyData.secondLevelList.isNullOrEmpty()) {
                    secondList.visibility = View.INVISIBLE
                    if (adapterData[position].status == WSConstant.instance.levelOneI)
                        adapterData[position].status = WSConstant.instance.levelTwoJ
                    else
                        adapterData[position].status = WSConstant.instance.levelOneI
                } else {
                    secondList.visibility = View.VISIBLE
                    secondLevelAdapter.setItems(this@ConditionFilterPopViewCopyData.secondLevelList ?: emptyList())
                }
            }

            override fun onListChanged(list: List<FilterConditionData>?) {

            }
        })
        secondLevelAdapter.setListener(object : SearchFilterContract.ConditionFilterListener {
            override fun onData(data: Any) {

            }

            override fun onPositionChanged(position: Int) {

            }

            // Reads from secondLevelList, so it depends on the first-level click having set it; a
            // null children list counts as not empty and shows an empty third list.
            override fun onItemClick(position: Int) {
                thirdLevelList = this@ConditionFilterPopViewCopyData.secondLevelList?.get(position)?.children
                if (this@ConditionFilterPopViewCopyData.thirdLevelList?.isEmpty() == true) {
                    thirdList.visibility = View.INVISIBLE
                } else {
                    thirdList.visibility = View.VISIBLE
                    thirdLevelAdapter.setData(this@ConditionFilterPopViewCopyData.thirdLevelList ?: emptyList())
                }
            }

            override fun onListChanged(list: List<FilterConditionData>?) {

            }
        })
        thirdLevelAdapter.setListener(object : SearchFilterContract.ConditionFilterListener {
            override fun onData(data: Any) {

            }

            override fun onPositionChanged(position: Int) {
            }

            // After updateParentStatus runs on the clicked node, the second-level adapter is
            // refreshed so its rows redraw with their new state.
            override fun onItemClick(position: Int) {
                thirdLevelList?.get(position)?.updateParentStatus()
                secondLevelAdapter.notifyDataSetChanged()
            }

            override fun onListChanged(list: List<FilterConditionData>?) {

            }
        })
        // Shown below showView only after every adapter and listener is attached.
        popupWindow?.showAsDropDown(showView)
    }

    /**
     * Sets the node and every descendant to levelTwoJ with selectedCount 0, and points each
     * child's parent at its node, so parent links exist after any reset.
     */
    private fun resetSubtree(data: FilterConditionData) {
        data.status = WSConstant.instance.levelTwoJ
        data.selectedCount = 0
        data.children?.forEach {
            it.parent = data
            it.selectedCount = 0
            resetSubtree(it)
        }
    }

    /**
     * Walks the whole subtree without stopping at a match, so every node sharing the same type and
     * id gets the status; a match set to levelOneI also calls updateChildrenStatus.
     */
    private fun applyStatusById(
        type: String?,
        id: String?,
        status: Int,
        selectedCount: Int,
        data: FilterConditionData
    ) {
        if (data.type == type && data.id == id) {
            data.status = status
            data.selectedCount = selectedCount
            if (data.status == WSConstant.instance.levelOneI)
                data.updateChildrenStatus()
        }
        data.children?.forEach {
            applyStatusById(type, id, status, selectedCount, it)
        }
    }

    /**
     * A levelOneI node goes into both collections and its children are not visited; a levelThreeK
     * node goes only into selectedNodes and its children are searched. For A(levelThreeK) with
     * children B(levelOneI) and C(levelTwoJ), selectedNodes is A, B and selectedConditions holds
     * only B's condition.
     */
    private fun collectSelected(list: List<FilterConditionData>?) {
        if (list.isNullOrEmpty())
            return
        list.forEach {
            if (it.status == WSConstant.instance.levelOneI) {
                selectedConditions.add(
                    it.toSearchCondition()
                )
                selectedNodes.add(it)
            } else if (it.status == WSConstant.instance.levelThreeK) {
                selectedNodes.add(it)
                collectSelected(it.children)
            }
        }
    }
}
