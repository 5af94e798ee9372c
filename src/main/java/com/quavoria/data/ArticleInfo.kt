/*
 * Holds one article's list and detail data, including nested article lists, and computes two links
 * from its id. The content link combines a base URL from the REST client, device values from
 * WSConstant and the logged-in user's id, while the share link uses a string resource base. Both
 * links are recomputed on each read, so they reflect the current session and articleId.
 */
package com.quavoria.data

import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.network.RestClient

/**
 * Only these constructor values count in the generated equals, hashCode and copy; contentUrl and
 * shareUrl are computed and never compared. articles and columnArticleList nest further
 * ArticleInfo objects.
 */
data class ArticleInfo(
        var articleId: String? = null,//id
        var title: String? = null,//标题
        var publishDate: String? = null,//发布时间
        var type: Int = 0,//类型
        var priority: Int = 0,//优先级
        var tags: List<String>? = null,//标签
        var smallImageUrl: String? = null,//列表图
        var bigImageUrl: String? = null,//题图
        var readCount: Int = 0,//阅读量
        var commentCount: Int = 0,//评论数
        var favoriteCount: Int = 0,//收藏数
        var likeCount: Int = 0,//点赞数
        var shareCount: Int = 0,//分享数
        var followCount: Int = 0,//关注数
        var author: String? = null,//作者
        var activityStartDate: String? = null,//活动开始时间
        var activityEndDate: String? = null,//活动结束时间
        var favorite: Boolean = false,//是否已经收藏
        var follow: Boolean = false,//是否已经关注
        var favoriteDate: String? = null,//收藏的时间
        var followDate: String? = null,//关注的时间
        var existUpdate: Boolean = false,//这篇资讯是否有更新
        var signupStatus: Int = 0,//报名状态
        var isRead: Boolean = false,//是否已读
        var currentChannelId: String? = null,//当前所在的频道ID
        var contactPerson: String? = null,//联系人
        var tel: String? = null,
        var phone: String? = null,
        var message: String? = null,
        var like: Boolean = false,//是否已点赞
        var activityTime: String? = null,//活动时间
        var activityAddress: String? = null,//活动地点
        var description: String? = null,//描述
        var original: Boolean = false,//原创
        var id: String? = null,
        var sequence: Int? = null,
        var coverPictureUrl: String? = null,
        var articles: List<ArticleInfo>? = null,

        var showIndex: Int = 0,//当前播放到的视频条目的index

        var columnName: String? = null,//栏目名字
        var videoUrl: String? = null,
        var images: List<String>? = emptyList(),

        var category: String? = "",
        var columnArticleList: List<ArticleInfo>? = emptyList(),//专栏列表

        var itemType: Int = 0,//条目类别（默认为0）

        var num: Int = 0,//数量
        var desc: String? = "",//描述
        var articleAuthors: List<ArticleAuthorsInfo>? = emptyList()
) {
    //资讯url，拼接platform、version、deviceId、ua、userId参数
    var contentUrl: String
        get() {
            // Builds the query string in a fixed key order. When no user is logged in, the userId
            // value is null, and StringBuffer appends the text "null".
            return StringBuffer().
                    append("platform=").
                    append("Android").
                    append("&").
                    append("version=").
                    append(WSConstant.appVersion).
                    append("&").
                    append("deviceId=").
                    append(WSConstant.deviceId).
                    append("&").
                    append("ua=").
                    append(WSConstant.deviceSize)
                    .append("&").
                    append("userId=").
                    append(UserSessionCache.getLoginUserInfo()?.hanukkahUserId).toString().let {
                        // For articleId "42" this gives VICTORY_URL +
                        // "articles/article/42?platform=Android&version=…&userId=…". A null
                        // articleId is concatenated as "null".
                        RestClient.get().VICTORY_URL+"articles/article/"+this.articleId + "?" + it
                    }
        }
        // Neither accessor uses a backing field, so nothing is stored and this setter discards any
        // value.
        private set(value) {}

    //分享的url
    val shareUrl: String
        get() {
            // Reads the base URL through App.instance(), so the application instance must exist
            // before this is read.
            return App.instance().getString(R.string.article_detail_base_url)+"html/detail/"+articleId+"/?from=app"
        }
}
