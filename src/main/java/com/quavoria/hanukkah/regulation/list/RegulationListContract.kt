package com.quavoria.hanukkah.regulation.list

import com.quavoria.core.Destroyable
import com.quavoria.core.LoadingView
import com.quavoria.data.LawRegulationSearchResultInfo
import com.quavoria.data.NestedSearchCondition
import com.quavoria.data.SearchCondition

/**
 * Same view state as the profile list contract. The presenter here also takes an optional category
 * id.
 */
interface RegulationListContract {
    interface RegulationListView : LoadingView {
        var page: Int

        var conditions: ArrayList<SearchCondition>

        var nestedConditions: ArrayList<NestedSearchCondition>

        /**
         * Unlike the profile list, the result may be null here, so a view implementation must
         * handle a missing result.
         */
        fun showSearchResult(result: LawRegulationSearchResultInfo?, lastPage: Int)
    }

    interface RegulationListPresenter : Destroyable {

        fun searchRegulations(conditions: List<SearchCondition>, page: Int, categoryId: Int?)
    }
}
