/*
 * Shows a dropdown popup that lets the user pick search filters from a tree of FilterConditionData
 * nodes, shown in three RecyclerView columns. The first column lists the children of the first
 * element of the list passed to show. Tapping a first-level item clears every status in the tree
 * and then either toggles that leaf or loads its children into the second column. Second-level
 * taps load the third column, and third-level taps push the change up to the parent and refresh
 * the second column. The three level fields hold what each column shows, so listeners can turn a
 * tapped position back into a node.
 */
package com.quavoria.home.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.quavoria.util.LogUtil
import contract.SearchFilterContract

class ConditionFilterPopView2 {

    private var popupWindow: PopupWindow? = null
    /**
     * Set true by show and expand and false by collapse; isExpanded reads only this flag, not the
     * window's real size.
     */
    private var expanded = false
    /**
     * Cleared and refilled on each search, and the same list object is handed to the listener each
     * time.
     */
    private val selectedConditions = arrayListOf<SearchCondition>()

    /**
     * The three level lists must match what the adapters show, because click positions are used to
     * index into them.
     */
    private var topLevelConditions: List<FilterConditionData>? = emptyList()
    private var secondLevelConditions: List<FilterConditionData>? = emptyList()
    private var thirdLevelConditions: List<FilterConditionData>? = emptyList()

    /**
     * Recursively sets the node and all its descendants to levelTwoJ with a count of 0, and points
     * each child's parent back to the node being walked.
     */
    private fun resetStatus(conditionData: FilterConditionData) {
        conditionData.status = WSConstant.instance.levelTwoJ
        conditionData.selectedCount = 0
        if (conditionData.children == null) {
            return
        }
        for (child in conditionData.children!!) {
            child.parent = conditionData
            child.selectedCount = 0
            resetStatus(child)
        }
    }

    /**
     * Walks the tree depth first. A levelOneI node is added whole without visiting its children, a
     * levelThreeK node is descended into, and any other status skips the whole branch. Example:
     * [A(levelOneI), B(levelThreeK: b1 levelOneI, b2 levelTwoJ)] yields A and b1.
     */
    private fun collectSelected(conditionList: List<FilterConditionData>?) {

        if (conditionList == null || conditionList.isEmpty()){return}

        for (condition in conditionList!!) {
            if (condition.status == WSConstant.instance.levelOneI) {
                selectedConditions.add(condition.toSearchCondition())
            } else if (condition.status == WSConstant.instance.levelThreeK) {
                collectSelected(condition.children)
            }
        }
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun collapse() {
        expanded = false
        // Width -1 keeps the current width and height 0 shrinks the window, so it stays showing
        // and isShowing still returns true.
        popupWindow?.update(-1, 0)
    }

    fun expand() {
        expanded = true
        // Restores a fixed 450dp height, converted to pixels with the application context.
        popupWindow?.update(-1, DensityUtil.dip2px(App.context, 450f))
    }

    fun isExpanded(): Boolean {
        return expanded
    }

    fun isShowing(): Boolean {
        return popupWindow?.isShowing ?: false
    }

    /**
     * Each call builds a new PopupWindow and overwrites the field, so dismiss, expand and collapse
     * act only on the latest one.
     */
    fun show(
        context: Context,
        conditionList: List<FilterConditionData>,
        showView: View,
        listener: SearchFilterContract.ConditionFilterListener
    ) {
        expanded = true

        topLevelConditions = conditionList
        val contentView = LayoutInflater.from(context).inflate(R.layout.pop_regulation_three_level, null)
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        contentView?.run {
            val recyclerViewOne = this.findViewById<RecyclerView>(R.id.recyclerViewOne)
            val recyclerViewTwo = this.findViewById<RecyclerView>(R.id.recyclerViewTwo)
            val recyclerViewThree = this.findViewById<RecyclerView>(R.id.recyclerViewThree)

            val resetCondition = this.findViewById<RoundTextView>(R.id.resetCondition)
            val search = this.findViewById<RoundTextView>(R.id.search)

            // conditionList must not be empty, because get(0) throws on an empty list. Only that
            // first element's children reach the first column.
            val top: List<FilterConditionData> = topLevelConditions?.get(0)?.children ?: emptyList()

            val mAdapter = FilterAdapter()
            val mSecondAdapter = ConditionSecondAdapter2()
            val mThreeAdapter = FilterConditionAdapter3()

            mAdapter.setFilterConditions(top)

            //分别取出3个层级的数据
            search.setOnClickListener {
                selectedConditions.clear()
                // Collection starts at the first column, so the root node itself is never
                // reported.
                collectSelected(top)
                listener.onResult(selectedConditions)
                // After reporting, the popup shrinks to zero height but is not dismissed.
                collapse()
                LogUtil.d("conditions---$selectedConditions")
            }

            resetCondition.setOnClickListener {
                // Clears the whole tree under the root, redraws the first column and empties the
                // other two; column visibility is left unchanged.
                topLevelConditions?.get(0)?.also {
                    resetStatus(it)
                    mAdapter.notifyDataSetChanged()
                    mSecondAdapter.setItems(emptyList())
                    mThreeAdapter.setData(emptyList())
                }
            }

            recyclerViewOne.layoutManager = LinearLayoutManager(context)
            recyclerViewOne.adapter = mAdapter
            (recyclerViewOne.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            recyclerViewTwo.layoutManager = LinearLayoutManager(context)
            recyclerViewTwo.adapter = mSecondAdapter
            (recyclerViewTwo.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

            recyclerViewThree.layoutManager = LinearLayoutManager(context)
            recyclerViewThree.adapter = mThreeAdapter
            (recyclerViewThree.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false


            mAdapter.setSelectionListener(object : SearchFilterContract.ConditionFilterListener {
                override fun onItemClick(position: Int) {

                    // Read before resetStatus, because the reset overwrites every status with
                    // levelTwoJ and the toggle below would then always select.
                    val wasSelected = top[position].status == WSConstant.instance.levelOneI
                    // Any first-level tap wipes all earlier selections, so only one first-level
                    // branch holds picks at a time.
                    topLevelConditions?.get(0)?.also {
                        resetStatus(it)
                    }

                    secondLevelConditions = top[position].children
                    // Hidden because its contents belong to the previous first-level branch.
                    recyclerViewThree.visibility = View.INVISIBLE
                    if (secondLevelConditions.isNullOrEmpty()) {
                        recyclerViewTwo.visibility = View.INVISIBLE
                        // A leaf with no children flips its state: selected becomes levelTwoJ, and
                        // anything else becomes levelOneI.
                        if (wasSelected) {
                            top[position].status = WSConstant.instance.levelTwoJ
                        }else {
                            top[position].status = WSConstant.instance.levelOneI
                        }

                    } else {
                        recyclerViewTwo.visibility = View.VISIBLE
                        // setItems also clears the second adapter's highlighted row.
                        mSecondAdapter.setItems(secondLevelConditions ?: emptyList())
                    }
                }

                override fun onResult(data: Any) {

                }

                override fun onChildrenChanged(children: MutableList<FilterConditionData>?) {

                }

                override fun onPositionChanged(position: Int) {

                }

            })


            mSecondAdapter.setListener(object : SearchFilterContract.ConditionFilterListener {
                override fun onItemClick(position: Int) {
                    // The position indexes the same list given to mSecondAdapter.setItems, so rows
                    // and nodes line up.
                    thirdLevelConditions = secondLevelConditions?.get(position)?.children

                    if (thirdLevelConditions?.isEmpty() == true) {
                        recyclerViewThree.visibility = View.INVISIBLE
                    } else {
                        recyclerViewThree.visibility = View.VISIBLE
                        mThreeAdapter.setData(thirdLevelConditions ?: emptyList())
                    }
                }

                override fun onResult(data: Any) {

                }

                override fun onChildrenChanged(children: MutableList<FilterConditionData>?) {

                }

                override fun onPositionChanged(position: Int) {

                }

            })


            mThreeAdapter.setListener(object : SearchFilterContract.ConditionFilterListener {
                override fun onItemClick(position: Int) {
                    // Recomputes the ancestors' status from this child, then redraws the second
                    // column so its tick or count badge updates.
                    thirdLevelConditions?.get(position)?.updateParentStatus()
                    mSecondAdapter.notifyDataSetChanged()
                }

                override fun onResult(data: Any) {

                }

                override fun onChildrenChanged(children: MutableList<FilterConditionData>?) {

                }

                override fun onPositionChanged(position: Int) {

                }

            })
            // The popup is placed below the anchor view.
            popupWindow?.showAsDropDown(showView)
        }
    }
}
