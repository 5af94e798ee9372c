/*
 * Defines the view and presenter pair for an article detail screen. The presenter takes user
 * actions keyed by article id, and the view receives the results through its show and set
 * callbacks. The view extends LoadingView and the presenter extends Destroyable, so each also
 * carries whatever those base interfaces declare.
 */
package com.quavoria.victory.article.detail;

import android.view.View;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.ArticleDetailResponse;
import com.quavoria.data.LawRegulationInfo;
import com.quavoria.data.SimpleJudgementInfo;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ArticleDetailContract {

    interface ArticleDetailView extends LoadingView {

        /**
         * requestCode tells the view which request failed, and it arrives together with a non-null
         * message.
         */
        void showError(int requestCode, @NonNull String errorMsg);

        void showArticleDetail(@NonNull ArticleDetailResponse articleDetailInfo);

        void showArticleFavChanged();

        void showArticleLiked();

        void showArticleUnLiked();

        void showAuthorUnFollowed();

        void showAuthorFollowed();

        void setRelatedJudgementView(@NonNull List<SimpleJudgementInfo> list);

        void setRelatedLawRegulationView(@NonNull List<LawRegulationInfo> list);
    }

    interface ArticleDetailPresenter extends Destroyable {

        void loadArticleDetail(@NonNull String articleId);

        /**
         * The view is told the outcome through showArticleFavChanged.
         */
        void toggleArticleLike(@NonNull String favId,@NonNull String articleId, int picIndex);

        void shareArticle(@NonNull View view, @NonNull String articleId, @NonNull String title);

        void favoriteArticle(@NonNull String articleId);

        void openRelatedJudgement(@NonNull View view, @NonNull String articleId, @NonNull String lawRegId);

        void openRelatedArticle(@NonNull View view, @NonNull String articleId, @NonNull String subArticleId);

        void openAuthorPage(@NonNull View view, @NonNull String articleId, @NonNull String title);

        /**
         * Unlike the other presenter methods, both ids may be null here, so implementations have
         * to handle missing values.
         */
        void followAuthor(@Nullable String articleId, @Nullable String userId);


    }
}
