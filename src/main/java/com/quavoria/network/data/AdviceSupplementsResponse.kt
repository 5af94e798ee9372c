/*
 * Wraps a list of supplement entries, which is null when not supplied.
 */
package com.quavoria.network.data

import com.quavoria.data.SupplementInfo

data class AdviceSupplementsResponse(var supplements: List<SupplementInfo>? = null)
