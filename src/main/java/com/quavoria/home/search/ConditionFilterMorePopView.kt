/*
 * Shows a drop-down popup with up to four groups of filter chips and reports the chosen chips when
 * the user confirms. For each group list, element 0 is a level-one item whose children become
 * chips in one FlowLayout. Chip state lives in each child's status field, and WSConstant.levelOneI
 * marks a chip as selected. The one shared instance keeps selectedConditions between openings, so
 * show resets every group, restores matches from that list and then draws the chips. Chip taps
 * allow one selected chip per group, the reset button redraws the groups with none selected, and
 * confirm rebuilds selectedConditions, hands it to the listener and closes the popup.
 */
package com.quavoria.home.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kproduce.roundcorners.RoundTextView
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.WSConstant
import com.quavoria.data.FilterConditionData
import com.quavoria.data.SearchCondition
import com.quavoria.util.DensityUtil
import contract.SearchFilterContract
import extension.setBoldText as applyStyle
import org.apmem.tools.layouts.FlowLayout

class ConditionFilterMorePopView {
    companion object {
        /**
         * SYNCHRONIZED means concurrent first accesses still create only one instance, so every
         * caller shares the popup and its saved selections.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConditionFilterMorePopView() }

        /**
         * Handles the reset button. For each non-null group list it takes element 0, so an empty
         * list throws IndexOutOfBoundsException. It marks the children that match
         * selectedConditions, and then resetStatus clears every status again, so the chips redraw
         * with none selected. selectedConditions itself is left alone because only confirm changes
         * it, so closing without confirming keeps the previous choice for the next show.
         */
        private fun onReapplyClick(
            groups1: List<FilterConditionData>?,
            groups2: List<FilterConditionData>?,
            groups3: List<FilterConditionData>?,
            groups4: List<FilterConditionData>?,

            groupView: ConditionFilterMorePopView,
            context: Context,
            group1: FlowLayout,
            group2: FlowLayout,
            group3: FlowLayout,
            group4: FlowLayout,
            v: View?
        ) {
            if (groups1 != null) {
                val level1GroupTag1 = groups1[0]
                level1GroupTag1?.let {
                    restoreSelection(groupView, it)
                    groupView.resetStatus(it)
                    groupView.addChipViews(context, it, group1)
                }
            }

            if (groups2 != null) {
                val level1GroupTag2 = groups2[0]
                level1GroupTag2?.let {
                    restoreSelection(groupView, it)
                    groupView.resetStatus(it)
                    groupView.addChipViews(context, it, group2)
                }
            }

            if (groups3 != null) {
                val level1GroupTag3 = groups3[0]
                level1GroupTag3?.let {
                    restoreSelection(groupView, it)
                    groupView.resetStatus(it)
                    groupView.addChipViews(context, it, group3)
                }
            }

            if (groups4 != null) {
                val level1GroupTag4 = groups4[0]
                level1GroupTag4?.let {
                    restoreSelection(groupView, it)
                    groupView.resetStatus(it)
                    groupView.addChipViews(context, it, group4)
                }
            }
        }


        /**
         * Rebuilds selectedConditions from scratch. Every child of each group's element 0 whose
         * status is levelOneI is converted with toSearchCondition and appended, in group order 1
         * to 4. For example, one selected chip in group 1 and one in group 3 give a two-element
         * list. The listener receives this instance's own list, which the next confirm clears.
         * Dismissing afterwards also sets popupWindow to null through the dismiss listener
         * installed in show.
         */
        private fun onConfirmClick(
            groupView: ConditionFilterMorePopView,
            grouplevels1: List<FilterConditionData>?,
            grouplevels2: List<FilterConditionData>?,
            grouplevels3: List<FilterConditionData>?,
            grouplevels4: List<FilterConditionData>?,
            listener: SearchFilterContract.ConditionFilterListener,
            v: View?
        ) {
            //遍历所有选中的标签
            groupView.selectedConditions.clear()

            grouplevels1?.let {
                val level1GroupTag1 = it[0]
                level1GroupTag1?.children?.forEach { level2Tag ->
                    if (level2Tag.status == WSConstant.levelOneI) {
                        groupView.selectedConditions.add(level2Tag.toSearchCondition())
                    }
                }
            }

            grouplevels2?.let {
                val level1GroupTag2 = it[0]
                level1GroupTag2?.children?.forEach { level2Tag ->
                    if (level2Tag.status == WSConstant.levelOneI) {
                        groupView.selectedConditions.add(level2Tag.toSearchCondition())
                    }
                }
            }

            grouplevels3?.let {
                val level1GroupTag3 = it[0]
                level1GroupTag3?.children?.forEach { level2Tag ->
                    if (level2Tag.status == WSConstant.levelOneI) {
                        groupView.selectedConditions.add(level2Tag.toSearchCondition())
                    }
                }
            }

            grouplevels4?.let {
                val level1GroupTag4 = it[0]
                level1GroupTag4?.children?.forEach { level2Tag ->
                    if (level2Tag.status == WSConstant.levelOneI) {
                        groupView.selectedConditions.add(level2Tag.toSearchCondition())
                    }
                }
            }

            listener.onConfirm(groupView.selectedConditions)
            groupView.popupWindow?.dismiss()
        }


        // 恢复选中记录的标签
        private fun restoreSelection(groupView: ConditionFilterMorePopView, level1Tag: FilterConditionData) {
            // A match needs both id equal to the condition's value and an equal type, so equal ids
            // under different types stay unselected. It only sets statuses to levelOneI and never
            // clears any, which is why show resets the groups before calling it. Work grows as
            // conditions times children.
            groupView.selectedConditions.forEach { condition ->
                level1Tag.children?.forEach { level2Tag ->
                    if (level2Tag.id == condition.value && level2Tag.type == condition.type) {
                        level2Tag.status = WSConstant.levelOneI
                    }
                }
            }
        }

        // 设置标签点击事件
        private fun onChipClick(level2Tag: FilterConditionData, itemView: LinearLayout, tagText: TextView, context: Context, groupView: ConditionFilterMorePopView, level1GroupTag: FilterConditionData,
                        flowLayout: FlowLayout, v: View?) {
            // Tapping a selected chip only deselects it. Tapping an unselected chip first clears
            // the whole group, in both model and views, and then selects that chip, so at most one
            // chip per group is selected. For example, with chip A selected, tapping B leaves only
            // B at levelOneI. Only status and colors change here; nothing reaches
            // selectedConditions until confirm.
            if (level2Tag.status == WSConstant.levelOneI) {
                // 取消选中
                level2Tag.status = WSConstant.levelTwoJ
                itemView.setBackgroundResource(R.drawable.shape_item_flowlayout_gray)
                tagText.setTextColor(ContextCompat.getColor(context, R.color.default_title_color))
            } else {
                // 选中标签，取消同组中的其他标签
                clearChipViews(groupView, level1GroupTag, flowLayout, context)
                level2Tag.status = WSConstant.levelOneI
                itemView.setBackgroundResource(R.drawable.shape_item_flowlayout_light_blue)
                tagText.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
            }
        }

        // 清除该组的所有标签选中状态
        private fun clearChipViews(groupView: ConditionFilterMorePopView, level1Tag: FilterConditionData, layout: FlowLayout, context: Context) {
            // resetStatus sets every child back to levelTwoJ, which keeps the model in line with
            // the default colors painted below.
            groupView.resetStatus(level1Tag);
            // Each child's views are found by the labelName and itemLy ids, so this relies on the
            // layout holding only chips inflated by addChipViews.
            for (i in 0 until layout.childCount) {
                layout.getChildAt(i).findViewById<TextView>(R.id.labelName).setTextColor(ContextCompat.getColor(context, R.color.default_title_color))
                layout.getChildAt(i).findViewById<LinearLayout>(R.id.itemLy).setBackgroundResource(R.drawable.shape_item_flowlayout_gray)
            }
        }

        /**
         * 初始化多选标签数据
         */
        private fun bindFlowLayouts(groups1: List<FilterConditionData>?,
                                    groups2: List<FilterConditionData>?,
                                    groups3: List<FilterConditionData>?,
                                    groups4: List<FilterConditionData>?,
                                    groupView: ConditionFilterMorePopView,
                                    context: Context, group1: FlowLayout, group2: FlowLayout,
                                    group3: FlowLayout, group4: FlowLayout,
                                    isReset: Boolean = false) {
            // show passes isReset false, which keeps the statuses just restored from
            // selectedConditions and draws them. With true, those statuses would be cleared before
            // drawing.
            groups1?.let {
                val level1GroupTag1 = it[0]
                level1GroupTag1?.let {
                    restoreSelection(groupView, it)
                    if (isReset) {
                        groupView.resetStatus(it)
                    }
                    groupView.addChipViews(context, it, group1)
                }
            }


            groups2?.let {
                val level1GroupTag2 = it[0]
                level1GroupTag2?.let {
                    restoreSelection(groupView, it)
                    if (isReset) {
                        groupView.resetStatus(it)
                    }
                    groupView.addChipViews(context, it, group2)
                }
            }

            groups3?.let {
                val level1GroupTag3 = it[0]
                level1GroupTag3?.let {
                    restoreSelection(groupView, it)
                    if (isReset) {
                        groupView.resetStatus(it)
                    }
                    groupView.addChipViews(context, it, group3)
                }
            }

            groups4?.let {
                val level1GroupTag4 = it[0]
                level1GroupTag4?.let {
                    restoreSelection(groupView, it)
                    if (isReset) {
                        groupView.resetStatus(it)
                    }
                    groupView.addChipViews(context, it, group4)
                }
            }
        }
    }

    /**
     * Non-null only while a popup exists. The dismiss listener sets it back to null, and show and
     * isShowing use that to tell whether the popup is open.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Conditions from the last confirm. They outlive each popup because the instance is shared,
     * and restoreSelection uses them to preselect chips.
     */
    private val selectedConditions = ArrayList<SearchCondition>()

    /**
     * Acts as a toggle: if a popup is already showing, the call only dismisses it. Otherwise it
     * inflates a new content view every time, sizes the popup to full width by 450dp converted to
     * pixels, wires the titles, chips and buttons, and shows it below view.
     */
    fun show(context: Context, groups1: List<FilterConditionData>?,
             groups2: List<FilterConditionData>?,
             groups3: List<FilterConditionData>?,
             groups4: List<FilterConditionData>?,
             view: View, listener: SearchFilterContract.ConditionFilterListener) {
        // 检查 popupWindow 实例，判断是否已经显示，再判定是否需要进行显示或隐藏
        if (popupWindow == null || !popupWindow!!.isShowing) { // 为空或未显示时才弹出

            // 加载布局文件
            val contentView = LayoutInflater.from(context).inflate(R.layout.pop_regulation_more_filter, null)

            // 设置PopupWindow内容
            popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(App.getInstance(), 450F))
            // Clearing the field on dismiss lets the next show build a fresh popup, whether the
            // popup was closed by confirm or by dismiss.
            popupWindow?.setOnDismissListener { popupWindow = null }

            // 找到第一级标签TextView
            val group1Title = contentView.findViewById<TextView>(R.id.efficacyTitle)
            val group2Title = contentView.findViewById<TextView>(R.id.hotTitle)
            val group3Title = contentView.findViewById<TextView>(R.id.publishDateTitle)
            val group4Title = contentView.findViewById<TextView>(R.id.effectiveStatusTitle)


            // 找到FlowLayout容器
            val flowLayout1 = contentView.findViewById<FlowLayout>(R.id.flowEfficacy)
            val flowLayout2 = contentView.findViewById<FlowLayout>(R.id.flowHot)
            val flowLayout3 = contentView.findViewById<FlowLayout>(R.id.flowPublishDate)
            val flowLayout4 = contentView.findViewById<FlowLayout>(R.id.flowEffectiveStatus)

            // 找到重置、确定两个按钮
            val resetButton = contentView.findViewById<RoundTextView>(R.id.resetCondition)
            val confirmButton = contentView.findViewById<RoundTextView>(R.id.search)


            group1Title.apply {
                applyStyle()
                // A null group list leaves the title text null.
                text = groups1?.get(0)?.label
            }
            group2Title.apply {
                applyStyle()
                text = groups2?.get(0)?.label
            }
            group3Title.apply {
                applyStyle()
                text = groups3?.get(0)?.label
            }
            group4Title.apply {
                applyStyle()
                text = groups4?.get(0)?.label
            }

            // Wipes any status the data objects already carry, so only selectedConditions,
            // restored next, decides which chips start selected.
            resetStatus(groups1?.get(0))
            resetStatus(groups2?.get(0))
            resetStatus(groups3?.get(0))
            resetStatus(groups4?.get(0))

            bindFlowLayouts(groups1, groups2, groups3, groups4, this, context, flowLayout1, flowLayout2, flowLayout3, flowLayout4, false)

            // 重置按钮
            resetButton.setOnClickListener {
                // The click handlers capture these group lists and layouts, so they act on this
                // popup's data until show builds a new one.
                onReapplyClick(groups1, groups2, groups3, groups4, this, context, flowLayout1, flowLayout2, flowLayout3, flowLayout4, it)
            }

            // 确定按钮
            confirmButton.setOnClickListener {
                onConfirmClick(this, groups1, groups2, groups3, groups4, listener, it)
            }



            // 展示PopupWindow
            popupWindow?.showAsDropDown(view)
        } else {
            popupWindow?.dismiss()
        }
    }

    /**
     * Removing the old views first means repeated calls for the same layout redraw the chips
     * instead of appending to them. Chips with status levelOneI get the selected background and
     * blue text, while the others keep the item layout's own styling. Each click handler captures
     * its child and its group, so onChipClick can clear the siblings.
     */
    private fun addChipViews(context: Context, level1Tag: FilterConditionData, layout: FlowLayout) {
        // 先清空 layout 中的所有视图
        layout.removeAllViews()

        level1Tag?.children?.forEach { level2Tag ->
            // 加载子标签布局
            val chipView = LayoutInflater.from(context).inflate(R.layout.item_search_history_4_flowlayout, layout, false)
            val chipText = chipView.findViewById<TextView>(R.id.labelName)
            val itemView = chipView.findViewById<LinearLayout>(R.id.itemLy)

            // 设置标签文本
            chipText.text = level2Tag.label

            // 如果是选中，设置颜色
            if (level2Tag.status == WSConstant.levelOneI) {
                itemView.setBackgroundResource(R.drawable.shape_item_flowlayout_light_blue)
                chipText.setTextColor(ContextCompat.getColor(context, R.color.main_blue))
            }

            // 添加点击事件
            chipView.setOnClickListener {
                onChipClick(level2Tag, itemView, chipText, context, this, level1Tag, layout, it)
            }

            // 将子标签添加到 FlowLayout 中
            layout.addView(chipView)
        }
    }

    /**
     * Walks the whole subtree recursively. Each node gets status levelTwoJ and selectedCount 0,
     * and each child's parent link is set to the node above it. A null argument or a null children
     * list ends the walk.
     */
    private fun resetStatus(level1Tag: FilterConditionData?) {
        level1Tag?.status = WSConstant.levelTwoJ
        level1Tag?.selectedCount = 0
        level1Tag?.children?.forEach { level2Tag ->
            level2Tag.parent = level1Tag
            level2Tag.selectedCount = 0
            resetStatus(level2Tag)
        } ?: return
    }

    // 隐藏 popupWindow
    fun dismiss() {
        // 怕空针 null pointer
        popupWindow?.dismiss()
    }

    /**
     * 检查 popupWindow 实例，判断是否已经显示
     */
    fun isShowing(): Boolean {
        // Returns false when no popup exists, since the field is set to null on dismiss.
        if (popupWindow != null) {
            return popupWindow!!.isShowing
        } else {
            return false
        }
    }
}
