/*
 * Groups BusinessLabel entries under one category; the list may be null.
 */
package com.quavoria.data

data class BusinessLabelCategory(
    var id: String? = null,
    var name: String? = null,
    var businessLabels: List<BusinessLabel>? = null,
)
