/*
 * Mutable holder for one button's text, index, type, from value, optional SpeedValue and nullable
 * selected flag.
 */
package com.quavoria.util

import college.aliyun.interfaces.SpeedValue

data class ButtonInfo(
        var btnText: String = "",
        var index: Int = 0,
        var type: Int = 1,
        var from: Int = 0,
        var speedValue: SpeedValue? = null,
        var isSelected: Boolean? = false
)
