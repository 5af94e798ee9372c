package com.quavoria.data

/**
 * Every field defaults to null, so callers must null-check before use.
 */
data class AheadWordsTag (
        var label: String? = null, //标签
        var value: String? = null, //内容
        var type: String? = null, //类型
        var category: String? = null, //标签分类
        var effectiveStatusText: String? = null,//法规是否有效
        var lawRegulationId: String? = null,//法规id
        var articleId: String? = null //法规的章节id
)
