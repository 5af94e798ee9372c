/*
 * Pairs a view that only displays search data (history, type-ahead words and article tags) with a
 * presenter that loads and edits that data and starts searches. The view also inherits
 * LoadingView's methods and the presenter inherits Destroyable's, so a screen must implement those
 * alongside the search calls.
 */
package com.quavoria.search;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.AheadWordsTag;
import com.quavoria.data.SearchHistoryBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchContract {
    interface SearchView extends LoadingView {
        void showHistory(@NotNull List<SearchHistoryBean> history, int type);

        void showHistory4AdviceAndArticle(@NotNull List<String> history);

        void showTypeAhead(@NotNull List<AheadWordsTag> tags);

        void showArticleTags(@NotNull List<String> articleTags);
    }

    interface SearchPresenter extends Destroyable {
        void loadHistory();

        void loadTags();

        void deleteHistory(int id);

        void clearHistory();

        void searchByType(int type, @NotNull String keyWords);

        void onTagClicked(int id);
    }
}
