package com.quavoria.network.data

//首页课程分类
data class HomeLabelConfig(
    var name: String? = null,
    var type: Int? = 0
)
