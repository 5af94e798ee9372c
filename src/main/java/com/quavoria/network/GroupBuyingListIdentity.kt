/*
 * Function object that returns the given GroupBuyResponse list reference itself, with no copy or
 * filtering.
 */
package com.quavoria.network

import com.quavoria.network.data.GroupBuyResponse

internal object GroupBuyingListIdentity : (List<GroupBuyResponse>) -> List<GroupBuyResponse> {
  override operator fun invoke(response: List<GroupBuyResponse>): List<GroupBuyResponse> = response
}
