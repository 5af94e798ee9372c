/*
 * Holds one search filter and builds text from it. showLabel makes a display string from category
 * and label, and toSearchString joins four fields with plus signs.
 */
package com.quavoria.data

import android.text.TextUtils

data class SearchCondition(
        var type: String? = null,// 类型资讯,…
        var value: String? = null,
        var searchType: String? = null,
        var label: String? = null,
        var category: String? = null,
        var lawRegulationId: String? = null,
        var articleId: String? = null
) {


    /**
     * 如果当前的大分类有值则显示 大分类：标签 名称 用于显示
     */
    val showLabel: String? get() {
        var showLabel: String? = null;
        // TextUtils.isEmpty treats null and "" alike. A non-empty category wins even if label is
        // null, giving "category：null".
        if (!TextUtils.isEmpty(category)) {
            showLabel = "$category：$label"
        } else if (label != null) {
            // Both half- and full-width marks count, and the mark is dropped. For example, "!abc"
            // gives "法院观点：abc".
            if (label!!.startsWith("!") || label!!.startsWith("！")) {
                showLabel = "法院观点：" + label!!.substring(1);
            } else if (label!!.startsWith("-") || label!!.startsWith("－")) {
                // Here the leading minus is kept, so "-abc" gives "不包含：-abc".
                showLabel = "不包含：" + label;
            } else {
                showLabel = label
            }
        }
        return showLabel;
    }

    fun toSearchString(): String {
        // Null fields print as null. For example, type "a" with the others null gives
        // "a+null+null+null".
        return "$type+$value+$searchType+$label"
    }

}
