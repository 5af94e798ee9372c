/*
 * Defines the view and presenter roles for a paged profile search list. The view keeps the current
 * page and both flat and nested search conditions, and it can toggle loading. The presenter takes
 * a list of conditions with a page number and can be destroyed.
 */
package com.quavoria.hanukkah.profile.list;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.NestedSearchCondition;
import com.quavoria.data.ProfileSearchResultInfo;
import com.quavoria.data.SearchCondition;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ProfileListContract {
    interface ProfileListView extends LoadingView {
        void setPage(int page);

        int getPage();

        @NotNull
        ArrayList<SearchCondition> getConditions();

        void setConditions(@NotNull ArrayList<SearchCondition> conditions);

        @NotNull
        ArrayList<NestedSearchCondition> getNestedConditions();

        void setNestedConditions(@NotNull ArrayList<NestedSearchCondition> conditions);

        void setLoading(boolean loading);

        void showSearchResult(@NotNull ProfileSearchResultInfo result, int lastPage);
    }

    interface ProfileListPresenter extends Destroyable {

        /**
         * The page is passed apart from the conditions, so the same condition list can be
         * submitted again for another page.
         */
        void submitConditions(@NotNull List<SearchCondition> conditions, int page);
    }
}
