package com.quavoria.victory.featurearticle;

import com.quavoria.core.Destroyable;
import com.quavoria.core.LoadingView;
import com.quavoria.data.FeatureArticlesInfo;

import y4.d_2;
import y4.e_2;

/**
 * Contract for the feature article screen: one load by id, with rank and lastDate handed back for
 * a retry.
 */
public interface FeatureArticleContract {

    interface FeatureArticleView extends LoadingView {

        void showFeatureArticle(@d_2 FeatureArticlesInfo featureArticlesInfo);

        void showErrorRetry(@e_2 String rank, @e_2 String lastDate);
    }

    interface FeatureArticlePresenter extends Destroyable {

        void loadFeatureArticles(@d_2 String featureArticleId);
    }
}
