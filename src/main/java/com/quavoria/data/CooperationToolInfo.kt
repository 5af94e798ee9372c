package com.quavoria.data

/**
 * 合作工具的数据模型
 */
data class CooperationToolInfo(
        var id: String,
        var title: String,
        var iconUrl: String,
        var toolUrl: String,

        /** 工具类型 */
        var type: Int = 0,
        /** 是否需要登陆 */
        var needLogin: Boolean = false
)
