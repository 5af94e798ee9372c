/*
 * Holds an image string plus source and enabled integers, all nullable and null by default.
 */
package com.quavoria.network.data

data class ColumnEntranceResponse(var img: String? = null,
                                  var source: Int? = null,
                                  var enabled: Int? = null)
