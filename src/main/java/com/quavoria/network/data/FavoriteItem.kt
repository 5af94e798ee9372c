/*
 * Favorite entry with three nullable slots (judgement, law regulation and regulation article),
 * each defaulting to null and not restricted to one set.
 */
package com.quavoria.network.data

import com.quavoria.data.FavoriteLawRegulationArticleInfo
import com.quavoria.data.LawRegulationInfo
import com.quavoria.data.SimpleJudgementInfo

data class FavoriteItem(
    var judgement : SimpleJudgementInfo? = null,
    var lawRegulation : LawRegulationInfo? = null,
    var lawRegulationArticle : FavoriteLawRegulationArticleInfo? = null,
)
