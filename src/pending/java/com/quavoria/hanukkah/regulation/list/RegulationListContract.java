package com.quavoria.hanukkah.regulation.list;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.LawRegulationSearchResultInfo;
import com.quavoria.data.NestedSearchCondition;
import com.quavoria.data.SearchCondition;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Same view state as the profile list contract. The presenter here also takes an optional category
 * id.
 */
public interface RegulationListContract {
    interface RegulationListView extends LoadingView {
        void setPage(int page);

        int getPage();

        @NotNull
        ArrayList<SearchCondition> getConditions();

        void setConditions(@NotNull ArrayList<SearchCondition> conditions);

        @NotNull
        ArrayList<NestedSearchCondition> getNestedConditions();

        void setNestedConditions(@NotNull ArrayList<NestedSearchCondition> conditions);

        /**
         * Unlike the profile list, the result may be null here, so a view implementation must
         * handle a missing result.
         */
        void showSearchResult(@Nullable LawRegulationSearchResultInfo result, int lastPage);
    }

    interface RegulationListPresenter extends Destroyable {

        void searchRegulations(@NotNull List<SearchCondition> conditions, int page,
                @Nullable Integer categoryId);
    }
}
