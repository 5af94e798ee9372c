/*
 * Named evaluation item; isSelected defaults to false, other fields default to null.
 */
package com.quavoria.network.data

data class EvaluateInfo(var id: String? = null, var name: String? = null, var isSelected: Boolean = false)
