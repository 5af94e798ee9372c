/*
 * Defines the view and presenter pair for a featured article set. The presenter loads it by a
 * non-null id, and the view shows the result or a retry state with a rank and date that may be
 * null.
 */
package com.quavoria.victory.featurearticle;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.FeatureArticlesInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface FeatureArticleContract {

    interface FeatureArticleView extends LoadingView {

        void showFeatureArticle(@NonNull FeatureArticlesInfo featureArticlesInfo);

        void showErrorRetry(@Nullable String rank, @Nullable String lastDate);
    }

    interface FeatureArticlePresenter extends Destroyable {

        void loadFeatureArticles(@NonNull String featureArticleId);
    }
}
