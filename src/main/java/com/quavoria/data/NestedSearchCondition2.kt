/*
 * Holds the same filter-node fields and status rules as NestedSearchCondition, plus a second
 * upward update that only counts levelOneI siblings. Its parent and children are
 * NestedSearchCondition nodes, so every recursive call below runs the other class's methods. Only
 * the starting node is of this class.
 */
package com.quavoria.data

import android.text.TextUtils
import com.quavoria.core.WSConstant

class NestedSearchCondition2 {
    var id: String? = null
    var count = 0
    var type: String? = null
    var searchType: String? = null
    var label: String? = null
    /**
     * Typed as NestedSearchCondition, so updateChildrenStatus recursion continues in that class.
     */
    var children: ArrayList<NestedSearchCondition>? = null
    var singleSelection = false
    var selected = false
    var status = WSConstant.instance.levelTwoJ
    var parent: NestedSearchCondition? = null
    var tip = ""
    var category: String? = null
    var selectedCount = 0

    val showLabel: String?
        get() = if (!TextUtils.isEmpty(category)) {
            "$category:$label"
        } else {
            if ((label ?: "").contains("!") || (label ?: "").contains("！")) {
                "法院观点:$label"
            } else if ((label ?: "").contains("-") || (label ?: "").contains("－")) {
                "不包含:$label"
            } else {
                label
            }
        }

    fun updateChildrenStatus() {
        // A levelTwoJ node keeps no tip, and each descendant is cleared too.
        if (status == WSConstant.instance.levelTwoJ) {
            tip = ""
        }

        val list = children ?: return
        for (entity in list) {
            entity.status = status
            if (status == WSConstant.instance.levelTwoJ) {
                entity.tip = ""
            }
            entity.updateChildrenStatus()
        }
    }

    fun updateParentStatus() {
        // Without a parent or a parent children list there is nothing to recompute.
        if (parent == null || parent!!.children == null) return

        val tipStringBuffer = StringBuilder()
        var hasOnMatchCount = 0
        var hasZeroCount = 0

        val list = parent?.children
        if (parent != null && list != null)
            for (entity in list) {
                // levelOneI children add their label, levelThreeK children add their tip, and
                // levelTwoJ children are only counted.
                if (entity.status == WSConstant.instance.levelOneI) {
                    hasOnMatchCount++
                    if (tipStringBuffer.isNotEmpty()) {
                        tipStringBuffer.append(",")
                    }
                    tipStringBuffer.append(entity.label)
                } else if (entity.status == WSConstant.instance.levelTwoJ) {
                    hasZeroCount++
                } else if (entity.status == WSConstant.instance.levelThreeK) {
                    if (tipStringBuffer.isNotEmpty()) {
                        tipStringBuffer.append(",")
                    }
                    tipStringBuffer.append(entity.tip)
                }
            }
        parent?.tip = tipStringBuffer.toString()
        // Example: 3 of 3 levelOneI gives levelOneI, 3 of 3 levelTwoJ gives levelTwoJ with the tip
        // cleared, and 1 levelOneI with 2 levelTwoJ gives levelThreeK.
        if (parent != null && list != null && hasOnMatchCount == list.size) {
            parent?.status = WSConstant.instance.levelOneI
        } else if (parent != null && list != null && hasZeroCount == list.size) {
            parent?.status = WSConstant.instance.levelTwoJ
            parent?.tip = ""
        } else {
            parent?.status = WSConstant.instance.levelThreeK
        }
        // The levelOneI sibling count is stored on this node, not on the parent.
        selectedCount = hasOnMatchCount
        // Continues in NestedSearchCondition's updateParentStatus, which leaves the parent's
        // selectedCount alone.
        parent?.updateParentStatus()
    }

    fun toSearchCondition(): SearchCondition {
        val searchCondition = SearchCondition()
        searchCondition.type = type
        searchCondition.searchType = searchType
        searchCondition.label = label
        searchCondition.value = id
        searchCondition.category = category
        return searchCondition
    }

    /**
     * Unlike updateParentStatus, it never changes tip, never sets levelTwoJ or levelThreeK, and
     * does not climb past the parent.
     */
    fun updateParentStatusByThird() {
        var hasOnMatchCount = 0
        val list = parent?.children
        if (parent != null && list != null)
            for (entity in list) {
                if (entity.status == WSConstant.instance.levelOneI) {
                    hasOnMatchCount++
                }
            }
        // If every sibling is levelOneI, the parent becomes levelOneI. Otherwise only the parent's
        // selectedCount is set, so 2 of 3 gives 2. With no parent both sides are 0, and the
        // null-checked assignment does nothing.
        if (hasOnMatchCount == (parent?.children?.size ?: 0)) {
            parent?.status = WSConstant.instance.levelOneI
        } else {
            parent?.selectedCount = hasOnMatchCount
        }

    }
}
