/*
 * Mutable data class describing one form field's settings and entered value; every property has a
 * default, so partial construction works.
 */
package com.quavoria.network.data

data class FormComponentInfo(
    var id: String? = null,
    var componentId: String? = null,
    var type: Int? = null,
    var inputName: String? = null,
    var inputType: String? = null,
    var tip: String? = null,
    var inputValue: String? = null,
    var required: Boolean? = false,
    var sequence: Int? = null,
    var options: List<String>? = listOf()
)
