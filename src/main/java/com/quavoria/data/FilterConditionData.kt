/*
 * Models a tree of filter options in which each node has a selection status and links both to its
 * children and to its parent. deepCopy clones a subtree, and toSearchCondition maps one node to a
 * search condition. updateChildrenStatus pushes a node's status down through its whole subtree,
 * while updateParentStatus recomputes each ancestor from its children, up to the root.
 */
package com.quavoria.data

import com.quavoria.core.WSConstant

data class FilterConditionData(
    var id: String? = null,
    var count: Int = 0,
    var type: String? = null,
    var searchType: String? = null,
    var label: String? = null,
    var children: ArrayList<FilterConditionData>? = null,
    var singleSelection: Boolean = false,
    var status: Int = WSConstant.levelTwoJ,
    var parent: FilterConditionData? = null,
    var selectedCount: Int = 0,
    var hierarchy: Int = 0,
    var category: String? = null) {

    fun deepCopy(): FilterConditionData {
        // Parent and children start as null, so the copy shares no lists with the original and its
        // root has no parent.
        val result = FilterConditionData(
                id,
                count,
                type,
                searchType,
                label,
                null,
                singleSelection,
                status,
                null,
                selectedCount,
                hierarchy,
                category
        )
        val newChildren = ArrayList<FilterConditionData>()
        children?.forEach { child ->
            val newChild = child.deepCopy()
            // Each cloned child points back to the new copy, not to the original node.
            newChild.parent = result
            newChildren.add(newChild)
        }
        // This is an empty list even when the original had null children.
        result.children = newChildren
        return result
    }

    fun toSearchCondition(): SearchCondition {
        val condition = SearchCondition()
        condition.type = type
        condition.searchType = searchType
        condition.label = label
        // The node's id becomes the condition's value.
        condition.value = id
        condition.category = category
        return condition
    }

    fun updateChildrenStatus() {
        if (children == null) {
            return
        }
        children?.forEach { child ->
            child.status = status
            // With 4 grandchildren, a child set to levelOneI gets selectedCount 4; any other
            // status resets it to 0.
            if (child.status == WSConstant.levelOneI) {
                child.selectedCount = child.children?.size ?: 0
            } else {
                child.selectedCount = 0
            }
            child.updateChildrenStatus()
        }
    }

    // Derives the parent's status from its children's statuses and propagates it upward.
    fun updateParentStatus() {
        if (parent?.children == null) {
            return
        }
        var allSelected = 0
        var noneSelected = 0
        var partialSelected = 0
        parent?.children?.forEach { child ->
            when (child.status) {
                // levelThreeK children also count toward allSelected, but partialSelected stops
                // the parent from becoming levelOneI.
                WSConstant.levelOneI, WSConstant.levelThreeK -> {
                    allSelected++
                    if (child.status == WSConstant.levelThreeK) partialSelected++
                }
                WSConstant.levelTwoJ -> {
                    noneSelected++
                }
            }
        }

        // For children I, I, K: allSelected is 3 and partialSelected is 1, so the parent gets
        // levelThreeK and selectedCount 3.
        if (allSelected == parent?.children?.size && partialSelected == 0) {
            parent?.status = WSConstant.levelOneI
        } else if (noneSelected == parent?.children?.size) {
            parent?.status = WSConstant.levelTwoJ
        } else {
            parent?.status = WSConstant.levelThreeK
            parent?.selectedCount = allSelected
        }
        // Recursion stops at the root, whose parent is null.
        parent?.updateParentStatus()
    }
}
