/*
 * Pairs an option's text with whether it is currently selected.
 */
package com.quavoria.victory.knowledge.adapter

data class SelectedBean(
    var text: String, // 选项
    var isSelected: Boolean = false // 是否选中
) {
    override fun toString(): String {
        return "SelectedBean(text=$text, isSelected=$isSelected)"
    }
}
