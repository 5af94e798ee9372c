/*
 * Shows a drop-down popup with three side-by-side lists for browsing and marking a tree of filter
 * conditions, where the first element of the working list is the root and its children fill the
 * first column. show() builds a working list from deepCopy() of either the previous selection or
 * the full conditions, so edits in the popup land on those returned objects. A first-column click
 * resets the whole tree and fills the second column with that item's children. A second-column
 * click fills the third column with the clicked item's children, and a third-column click calls
 * updateParentStatus and redraws the second column. Search hands the working list to the caller,
 * and reset sets every node back to getLevelTwoJ with zero counts.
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
import com.pelrivel.readlaw.R
import com.quavoria.core.WSConstant
import com.quavoria.data.FilterConditionData
import com.quavoria.util.LogUtil
import contract.SearchFilterContract

/**
 * 筛选
 */
class ConditionFilterPopView {

    /**
     * Kept between calls so show() can see whether a popup is already open and close it instead of
     * opening a second one.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Despite the names, levelOneList holds the items shown in the second column and levelTwoList
     * those in the third; the click listeners index into them by row position.
     */
    private var levelOneList: List<FilterConditionData>? = emptyList()
    private var levelTwoList: List<FilterConditionData>? = emptyList()

    /**
     * The three adapters are created once and reused by every show() call, which sets their
     * listeners again each time.
     */
    val levelOneAdapter: FilterConditionAdapter = FilterConditionAdapter()

    val levelTwoAdapter: ConditionSecondAdapter = ConditionSecondAdapter()

    val levelThreeAdapter: ConditionThreeAdapter = ConditionThreeAdapter()

    /**
     * The tree being edited by the popup; index 0 is read as the root everywhere, so it must be
     * non-empty once filled.
     */
    private val tempConditionData = ArrayList<FilterConditionData>()

    fun show(
        context: Context, conditionData: MutableList<FilterConditionData>, selectData: MutableList<FilterConditionData>?,
        showView: View, listener: SearchFilterContract.ConditionFilterListener
    ) {

        // A call while the popup is open works as a toggle: it only dismisses, and nothing is
        // rebuilt.
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
                return
            }
        }

        val view = LayoutInflater.from(context).inflate(
            R.layout.pop_regulation_three_level, null
        )

        // 创建 PopupWindow 实例
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view?.let { pv ->
            val recyclerViewOne: RecyclerView = pv.findViewById(R.id.recyclerViewOne)
            val recyclerViewTwo: RecyclerView = pv.findViewById(R.id.recyclerViewTwo)
            val recyclerViewThree: RecyclerView = pv.findViewById(R.id.recyclerViewThree)
            val resetCondition: RoundTextView = pv.findViewById(R.id.resetCondition)
            val search: RoundTextView = pv.findViewById(R.id.search)

            // 数据同步
           tempConditionData.clear()
            // When restoring a previous selection, both lower columns are made visible and opened
            // at the items that were expanded before.
            if (!selectData.isNullOrEmpty()) {
                selectData.forEach {
                    tempConditionData.add(it.deepCopy())
                }

                recyclerViewTwo.visibility = View.VISIBLE
                recyclerViewThree.visibility = View.VISIBLE
                levelOneAdapter.setData(tempConditionData[0].children ?: listOf())

                // The last first-level child with status getLevelOneI or getLevelThreeK wins, and
                // 0 is the default; for statuses [J, I, J, K] the index ends as 3.
                var levelOneExpandIndex = 0
                tempConditionData[0].children?.forEachIndexed { index, data ->
                    if (data.status == WSConstant.instance.getLevelOneI() || data.status == WSConstant.instance.getLevelThreeK()) {
                        levelOneExpandIndex = index
                    }
                }

                val levelThreeList = tempConditionData[0].children?.get(levelOneExpandIndex)?.children ?: listOf()
                levelTwoAdapter.updateData(levelThreeList)
                // 第二级点击时按当前显示的列表取数据
                levelOneList = levelThreeList

                var levelTwoExpandIndex = 0
                tempConditionData[0].children?.get(levelOneExpandIndex)?.children?.forEachIndexed { index, data ->
                    if (data.status == WSConstant.instance.getLevelOneI() || data.status == WSConstant.instance.getLevelThreeK()) {
                        levelTwoExpandIndex = index
                    }
                }

                // getOrNull makes the third column empty instead of failing when the chosen
                // first-level item has no children.
                levelThreeAdapter.setDataList(tempConditionData[0].children?.get(levelOneExpandIndex)?.children?.getOrNull(levelTwoExpandIndex)?.children ?: listOf())
                levelTwoList = tempConditionData[0].children?.get(levelOneExpandIndex)?.children?.getOrNull(levelTwoExpandIndex)?.children
            } else {
                // On a fresh open only the first column is filled, and the other two keep the
                // visibility they have in the layout.
                conditionData.forEach {
                    tempConditionData.add(it.deepCopy())
                }
                levelOneAdapter.setData(tempConditionData[0].children ?: listOf())

            }



            // Logs the whole tree, then passes the working list, not the caller's input, to
            // onConfirm and closes.
            search.setOnClickListener {
                logConditionTree(tempConditionData[0])
                listener.onConfirm(tempConditionData)
                popupWindow?.dismiss()
            }

            // Reset edits the same objects the adapters display, so refreshing them is enough to
            // show the cleared state.
            resetCondition.setOnClickListener {
                resetStatus(tempConditionData[0])
                levelOneAdapter.notifyDataSetChanged()
                levelTwoAdapter.notifyDataSetChanged()
                levelThreeAdapter.notifyDataSetChanged()
            }


            recyclerViewOne.layoutManager = LinearLayoutManager(context)
            recyclerViewOne.adapter = levelOneAdapter
            // The cast expects the default animator; turning off change animations makes
            // notifyItemChanged redraw rows without the cross-fade.
            val animator = recyclerViewOne.itemAnimator as DefaultItemAnimator
            animator.supportsChangeAnimations = false

            recyclerViewTwo.layoutManager = LinearLayoutManager(context)
            recyclerViewTwo.adapter = levelTwoAdapter
            val animator2 = recyclerViewTwo.itemAnimator as DefaultItemAnimator
            animator2.supportsChangeAnimations = false


            recyclerViewThree.layoutManager = LinearLayoutManager(context)
            recyclerViewThree.adapter = levelThreeAdapter
            val animator3 = recyclerViewThree.itemAnimator as DefaultItemAnimator
            animator3.supportsChangeAnimations = false



            levelOneAdapter.setListener(object : SearchFilterContract.ConditionFilterListener {
                override fun onConfirm(data: Any) {
                }

                override fun onItemClick(id: Int) {
                    // Read before resetStatus, because the reset overwrites it; it is needed to
                    // toggle a leaf item.
                    val previousStatus = tempConditionData[0].children?.get(id)?.status
                    // 当level 两级以后先重置所有状态
                    resetStatus(tempConditionData[0])
                    levelOneList = tempConditionData[0].children?.get(id)?.children

                    // The third column stays hidden until a second-column item is clicked.
                    recyclerViewThree.visibility = View.INVISIBLE

                    // A leaf item toggles its own status. A previous getLevelOneI becomes
                    // getLevelTwoJ, and anything else, J or K, becomes getLevelOneI.
                    if (levelOneList.isNullOrEmpty()) {
                        recyclerViewTwo.visibility = View.INVISIBLE
                        if (previousStatus == WSConstant.instance.getLevelOneI()) {
                            tempConditionData[0].children?.get(id)?.status = WSConstant.instance.getLevelTwoJ()
                        } else {
                            tempConditionData[0].children?.get(id)?.status = WSConstant.instance.getLevelOneI()
                        }
                    } else {
                        recyclerViewTwo.visibility = View.VISIBLE
                        levelTwoAdapter.updateData(levelOneList ?: listOf())
                    }


                }

                override fun onListChanged(levelOne: MutableList<FilterConditionData>?) {
                }

                override fun onItemSelected(id: Int) {
                }

            })




            levelTwoAdapter.setListener(object : SearchFilterContract.ConditionFilterListener {
                override fun onConfirm(data: Any) {
                }

                override fun onItemClick(id: Int) {
                    // Takes the children of the clicked row from the list now shown in the second
                    // column.
                    levelTwoList = levelOneList?.get(id)?.children
                    // Null children do not count as empty here, so the third column is shown with
                    // an empty list.
                    if (levelTwoList?.isEmpty() == true) {
                        recyclerViewThree.visibility = View.INVISIBLE
                    } else {
                        recyclerViewThree.visibility = View.VISIBLE
                        levelThreeAdapter.setDataList(levelTwoList ?: listOf())
                    }
                }

                override fun onListChanged(levelOne: MutableList<FilterConditionData>?) {
                }

                override fun onItemSelected(id: Int) {
                }

            })


            levelThreeAdapter.setListener(object : SearchFilterContract.ConditionFilterListener {
                override fun onConfirm(data: Any) {
                }

                override fun onItemClick(id: Int) {
                    // Only the second column is redrawn afterward; the first-column adapter is not
                    // notified.
                    levelTwoList?.let {
                        it[id].updateParentStatus()
                    }
                    levelTwoAdapter.notifyDataSetChanged()
                }

                override fun onListChanged(levelOne: MutableList<FilterConditionData>?) {
                }

                override fun onItemSelected(id: Int) {
                }

            })

            // Anchored below showView at full screen width, with height fitted to the content.
            popupWindow?.showAsDropDown(showView)
        }


    }

    /**
     * Depth-first: each node is logged before its children.
     */
    private fun logConditionTree(data: FilterConditionData?) {
        // 输出当前节点的状态和标签
        LogUtil.d("f--${data?.status}"+"label--${data?.label}")

        // 递归调用方法来遍历子节点
        data?.children?.forEach { child ->
            logConditionTree(child)
        }
    }

    /**
     * Walks the whole subtree, setting each node to getLevelTwoJ with a zero selectedCount. On the
     * way it sets each child's parent to the node it was reached from, while the starting node's
     * parent is left as it is.
     */
    private fun resetStatus(conditionData: FilterConditionData) {
        conditionData.status = WSConstant.instance.getLevelTwoJ()
        conditionData.selectedCount = 0
        conditionData.children?.forEach { it ->
            it.parent = conditionData
            it.selectedCount = 0
            resetStatus(it)
        }
    }
}
