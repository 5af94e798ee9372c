package com.quavoria.hanukkah.judgement.list;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.JudgementSearchResultInfo;
import com.quavoria.data.NestedSearchCondition;
import com.quavoria.data.SearchCondition;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JudgementListContract {

    interface JudgementListPresenter extends Destroyable {

        /**
         * The conditions list must be non-null. currentPage is sent with the request and comes
         * back with the results in showJudgementResults.
         */
        void loadJudgements(@NotNull List<SearchCondition> searchConditions, int currentPage, int timelinessOption);
    }

    interface JudgementListView extends LoadingView {

        void showLoadError(@NotNull Throwable throwable);

        int getCurrentPage();

        void setCurrentPage(int position);

        /**
         * Getters return, and setters take, ArrayList rather than List, so callers must supply
         * that concrete type.
         */
        @NotNull
        ArrayList<SearchCondition> getSearchConditions();

        void setSearchConditions(@NotNull ArrayList<SearchCondition> searchConditions);

        @NotNull
        ArrayList<NestedSearchCondition> getNestedSearchConditions();

        void setNestedSearchConditions(@NotNull ArrayList<NestedSearchCondition> nestedSearchConditions);

        /**
         * The result info may be null. currentPage is still passed alongside it.
         */
        void showJudgementResults(@Nullable JudgementSearchResultInfo judgementSearchResultInfo, int currentPage);
    }
}
