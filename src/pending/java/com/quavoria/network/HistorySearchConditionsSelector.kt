package com.quavoria.network

import com.quavoria.data.HistorySearchConditionResponse
import com.quavoria.data.SearchHistoryBean

/**
 * Unwraps searchHistoryInfos only; the list reference is returned without copying.
 */
internal object HistorySearchConditionsSelector :
    (HistorySearchConditionResponse) -> List<SearchHistoryBean> {
    override operator fun invoke(response: HistorySearchConditionResponse): List<SearchHistoryBean> =
        response.searchHistoryInfos!!
}
