/*
 * Defines the two sides of a filter screen. The presenter receives the conditions a user selected,
 * and the view can be shown or hidden, reset, updated with conditions or nested conditions, and
 * handed its presenter through attachPresenter.
 */
package com.quavoria.hanukkah.filter;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.NestedSearchCondition;
import com.quavoria.data.SearchCondition;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FilterContract {

    interface FilterPresenter extends Destroyable {

        void onSearchConditionsSelected(@NotNull List<SearchCondition> searchConditions);
    }

    interface FilterView extends LoadingView {

        void setFilterVisible(boolean visible);

        void resetConditions();

        void setSelectedPosition(int position);

        void attachPresenter(@NotNull FilterPresenter presenter);

        void updateSearchConditions(@NotNull List<SearchCondition> searchConditions);

        void showNestedSearchConditions(@NotNull List<NestedSearchCondition> nestedSearchConditions, int level);
    }

}
