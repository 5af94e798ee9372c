/*
 * Holds a nullable list of label categories and a separate nullable flat list of common labels.
 */
package com.quavoria.network.data

import com.quavoria.data.BusinessLabel
import com.quavoria.data.BusinessLabelCategory

data class BusinessLabelsResponse(var allLabels: List<BusinessLabelCategory>? = null,
                                  var common: List<BusinessLabel>? = null)
