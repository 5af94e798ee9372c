/*
 * Holds Android update details: notes, minimum version, a force flag, code, a mandatory flag and
 * text lines.
 */
package com.quavoria.data

data class PlatformAndroid(
    var updateInformation: String? = null, /* 更新信息 */
    var minVersion: String? = null, /* 最低版本号 */
    var isForce: Int = 0,
    var code: String? = null,
    var mandatory: Boolean = false,
    var infos: List<String>? = emptyList()
)
