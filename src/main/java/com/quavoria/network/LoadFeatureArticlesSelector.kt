/*
 * Maps a FeatureArticlesRespone to its FeatureArticlesInfo, as a function value held in one
 * INSTANCE.
 */
package com.quavoria.network

import com.quavoria.data.FeatureArticlesInfo
import com.quavoria.network.data.FeatureArticlesRespone

class LoadFeatureArticlesSelector private constructor() : (FeatureArticlesRespone) -> FeatureArticlesInfo {

    override fun invoke(response: FeatureArticlesRespone): FeatureArticlesInfo {
        // A NullPointerException is thrown here when featureArticlesInfo is null.
        return response.featureArticlesInfo!!
    }

    companion object {
        @JvmField
        val INSTANCE = LoadFeatureArticlesSelector()
    }
}
