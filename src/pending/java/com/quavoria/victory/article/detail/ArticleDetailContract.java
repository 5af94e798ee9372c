package com.quavoria.victory.article.detail;

import android.view.View;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.ArticleDetailResponse;
import com.quavoria.data.LawRegulationInfo;
import com.quavoria.data.SimpleJudgementInfo;

import java.util.List;

import y4.d_2;
import y4.e_2;

/**
 * Pairs the article detail screen's callbacks with the presenter actions that drive them.
 */
public interface ArticleDetailContract {

    interface ArticleDetailView extends LoadingView {

        /**
         * requestCode lets one error callback serve several kinds of request.
         */
        void showError(int requestCode, @d_2 String errorMsg);

        void showArticleDetail(@d_2 ArticleDetailResponse articleDetailInfo);

        void showArticleFavChanged();

        void showArticleLiked();

        void showArticleUnLiked();

        void showAuthorUnFollowed();

        void showAuthorFollowed();

        void setRelatedJudgementView(@d_2 List<SimpleJudgementInfo> list);

        void setRelatedLawRegulationView(@d_2 List<LawRegulationInfo> list);
    }

    interface ArticleDetailPresenter extends Destroyable {

        void loadArticleDetail(@d_2 String articleId);

        /**
         * The view is told the outcome through showArticleLiked or showArticleUnLiked.
         */
        void toggleArticleLike(@d_2 String favId,@d_2 String articleId, int picIndex);

        void shareArticle(@d_2 View view, @d_2 String articleId, @d_2 String title);

        void favoriteArticle(@d_2 String articleId);

        void openRelatedJudgement(@d_2 View view, @d_2 String articleId, @d_2 String lawRegId);

        void openRelatedArticle(@d_2 View view, @d_2 String articleId, @d_2 String subArticleId);

        void openAuthorPage(@d_2 View view, @d_2 String articleId, @d_2 String title);

        void followAuthor(@e_2 String articleId, @e_2 String userId);


    }
}
