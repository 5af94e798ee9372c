package com.quavoria.network.data

/**
 * businessLabelId : 60644b91a16348603f1a3161
 * businessLabelName : 不动产租赁
 */

data class BusinessLabels(var businessLabelId: String? = null,
                          var businessLabelName: String? = null)
