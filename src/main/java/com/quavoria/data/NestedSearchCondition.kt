/*
 * Models one node in a tree of search filters and keeps a three-valued status consistent across
 * it. updateChildrenStatus copies a node's status down to every descendant. updateParentStatus
 * rebuilds the parent's status and tip from its children, then repeats that up to the root.
 * Nothing here assigns parent, so each child's parent must be set before the upward walk can
 * climb.
 */
package com.quavoria.data

import android.text.TextUtils
import com.quavoria.core.WSConstant

data class NestedSearchCondition(var id: String? = null,
        var count: Int = 0,
        var type: String? = null,
        var searchType: String? = null,
        var label: String? = null,
        var children: ArrayList<NestedSearchCondition>? = null,
        var singleSelection: Boolean = false,
        var selected: Boolean = false,
        var status: Int = WSConstant.instance.levelTwoJ,
        var tip: String = "",
        var category: String? = null,
        var selectedCount: Int = 0) {

    var parent: NestedSearchCondition? = null

    /**
     * A non-empty category becomes the prefix. Otherwise a label containing an ASCII or full-width
     * "!" gets one fixed prefix, and failing that, one containing an ASCII or full-width "-" gets
     * another. A null label with no category returns null.
     */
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
        // A levelTwoJ node keeps no tip, and the loop clears it on every descendant too.
        if (status == WSConstant.instance.levelTwoJ) {
            tip = ""
        }

        val list = children ?: return
        for (entity in list) {
            entity.status = status
            if (status == WSConstant.instance.levelTwoJ) {
                entity.tip = ""
            }
            // Depth-first; leaves stop it through the null-children return.
            entity.updateChildrenStatus()
        }
    }

    fun updateParentStatus() {
        // Reaching the root, or a parent without a children list, ends the upward walk.
        if (parent == null || parent!!.children == null) return

        val tipStringBuffer = StringBuilder()
        var hasOnMatchCount = 0
        var hasZeroCount = 0

        val list = parent?.children
        if (parent != null && list != null)
            // levelOneI children are counted and add their label to the tip, levelThreeK children
            // add their own tip, and levelTwoJ children are only counted. Example: x (levelOneI),
            // y (levelTwoJ) and a levelThreeK child with tip "p" give tip "x,p".
            for (entity in list) {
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
        // All levelOneI gives levelOneI, all levelTwoJ gives levelTwoJ with an empty tip, and any
        // mix gives levelThreeK. An empty list passes the first test (0 == 0).
        if (parent != null && list != null && hasOnMatchCount == list.size) {
            parent?.status = WSConstant.instance.levelOneI
        } else if (parent != null && list != null && hasZeroCount == list.size) {
            parent?.status = WSConstant.instance.levelTwoJ
            parent?.tip = ""
        } else {
            parent?.status = WSConstant.instance.levelThreeK
        }
        parent?.updateParentStatus()
    }

    /**
     * Copies only type, searchType, label, category and id as value.
     */
    fun toSearchCondition(): SearchCondition {
        val searchCondition = SearchCondition()
        searchCondition.type = type
        searchCondition.searchType = searchType
        searchCondition.label = label
        searchCondition.value = id
        searchCondition.category = category
        return searchCondition
    }

}
