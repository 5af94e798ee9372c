/*
 * Defines the view and presenter pair for an article list with a banner, column articles and
 * articles paged by date. The presenter loads the data, and the view shows the results or a retry
 * state.
 */
package com.quavoria.victory.article.list;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.ArticleInfo;
import com.quavoria.data.ColumnInfo;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ArticleListContract {

    interface ArticleListView extends LoadingView {

        void showBannerArticle(@NonNull List<ArticleInfo> bannerList);

        /**
         * lastDate may be null and is handed to the view together with the list.
         */
        void showArticles(@NonNull List<ArticleInfo> articleList, @Nullable String lastDate);

        void showEmptyBanner();

        void showColumnArticle(@Nullable ColumnInfo columnInfo);

        /**
         * Receives the date and column id of the failed load, and either may be null.
         */
        void showErrorRetry(@Nullable String lastDate, @Nullable String columnId);
    }

    interface ArticleListPresenter extends Destroyable {

        void loadBannerArticles();

        void loadColumnArticles(@Nullable Integer page);

        void loadArticles(@Nullable String byDate,@Nullable String hotDate,@Nullable String rank);
    }
}
