/*
 * Pairs a name, empty by default, with the inv_swt flag, which defaults to false.
 */
package com.quavoria.network.data

data class InvoiceConfigInfo(
        var name: String? = "",//发票项目名称
        var inv_swt: Boolean? = false//发票开关
)
