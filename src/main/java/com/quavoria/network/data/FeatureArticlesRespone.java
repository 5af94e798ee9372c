/*
 * Wraps one nullable FeatureArticlesInfo. The getter returns the stored reference itself, so
 * changes made through it affect the object held here.
 */
package com.quavoria.network.data;

import com.quavoria.data.FeatureArticlesInfo;

import org.jetbrains.annotations.Nullable;

public final class FeatureArticlesRespone {
    @Nullable
    private FeatureArticlesInfo featureArticlesInfo;

    @Nullable
    public final FeatureArticlesInfo getFeatureArticlesInfo() {
        return this.featureArticlesInfo;
    }

    public final void setFeatureArticlesInfo(@Nullable FeatureArticlesInfo featureArticlesInfo) {
        this.featureArticlesInfo = featureArticlesInfo;
    }
}
