package com.quavoria.hanukkah.judgement.list

import com.quavoria.core.Destroyable
import com.quavoria.core.LoadingView
import com.quavoria.data.JudgementSearchResultInfo
import com.quavoria.data.NestedSearchCondition
import com.quavoria.data.SearchCondition

interface JudgementListContract {

    interface JudgementListPresenter : Destroyable {

        /**
         * The conditions list must be non-null. currentPage is sent with the request and comes
         * back with the results in showJudgementResults.
         */
        fun loadJudgements(searchConditions: List<SearchCondition>, currentPage: Int, timelinessOption: Int)
    }

    interface JudgementListView : LoadingView {

        fun showLoadError(throwable: Throwable)

        var currentPage: Int

        /**
         * These hold ArrayList rather than List, so callers must supply that concrete type.
         */
        var searchConditions: ArrayList<SearchCondition>

        var nestedSearchConditions: ArrayList<NestedSearchCondition>

        /**
         * The result info may be null. currentPage is still passed alongside it.
         */
        fun showJudgementResults(judgementSearchResultInfo: JudgementSearchResultInfo?, currentPage: Int)
    }
}
