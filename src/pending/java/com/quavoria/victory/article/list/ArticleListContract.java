package com.quavoria.victory.article.list;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.ArticleInfo;
import com.quavoria.data.ColumnInfo;

import java.util.List;

import y4.d_2;
import y4.e_2;

/**
 * Contract between the article list screen and its presenter.
 */
public interface ArticleListContract {

    interface ArticleListView extends LoadingView {

        void showBannerArticle(@d_2 List<ArticleInfo> bannerList);

        /**
         * lastDate comes with each batch, and showErrorRetry hands it back so the same request can
         * be repeated.
         */
        void showArticles(@d_2 List<ArticleInfo> articleList, @e_2 String lastDate);

        void showEmptyBanner();

        void showColumnArticle(@e_2 ColumnInfo columnInfo);

        void showErrorRetry(@e_2 String lastDate, @e_2 String columnId);
    }

    interface ArticleListPresenter extends Destroyable {

        void loadBannerArticles();

        void loadColumnArticles(@e_2 Integer page);

        void loadArticles(@e_2 String byDate,@e_2 String hotDate,@e_2 String rank);
    }
}
