/*
 * Pairs a numeric id with label text, both nullable and defaulting to null.
 */
package com.quavoria.data

data class EvaluateLabels(var id: Int? = null, var label: String? = null)
