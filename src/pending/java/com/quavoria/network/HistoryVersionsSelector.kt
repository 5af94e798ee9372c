package com.quavoria.network

import com.quavoria.network.data.LawHistoryVersion
import com.quavoria.network.data.LawHistoryVersionResponse

/**
 * Returns the lawHistoryVersion list field; entries keep their original order.
 */
internal object HistoryVersionsSelector:(LawHistoryVersionResponse) -> List<LawHistoryVersion> {
  override operator fun invoke(response:LawHistoryVersionResponse):List<LawHistoryVersion>{
    return response.lawHistoryVersion!!
  }
}
