/*
 * Bundles an article with its authors, editors, readers, followers, related articles, hot
 * comments, ads and likers.
 */
package com.quavoria.data

/**
 * Only adInfos may be omitted, defaulting to null; counts are separate fields.
 */
data class ArticleDetailResponse(
    var articleInfo: ArticleInfo,
    var authors: List<AuthorUserInfo>,
    var editors: List<AuthorUserInfo>,
    var readers: List<BasicUserInfo>,
    var followers: ArrayList<BasicUserInfo>,
    var readersCount: Int,
    var followersCount: Int,
    var relateArticles: List<ArticleInfo>,
    var hotComments: List<CommentInfo>,
    var adInfos: List<ArticleAdInfo>?=null,
    var likeUsers: List<LikeUserInfo>
)
