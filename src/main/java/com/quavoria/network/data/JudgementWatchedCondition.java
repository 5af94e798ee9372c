/*
 * Names a watched condition and keeps its list of SearchCondition entries. The list is stored by
 * reference, so changes to it after setSearchConditions show through this object, and both null
 * and empty lists are allowed.
 */
package com.quavoria.network.data;

import com.quavoria.data.SearchCondition;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class JudgementWatchedCondition {
    @Nullable
    private String name;
    @Nullable
    private List<SearchCondition> searchConditions;

    @Nullable
    public final String getName() {
        return this.name;
    }

    @Nullable
    public final List<SearchCondition> getSearchConditions() {
        return this.searchConditions;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setSearchConditions(@Nullable List<SearchCondition> searchConditions) {
        this.searchConditions = searchConditions;
    }
}
