/*
 * Declares the Retrofit service contract the app uses to reach its backend for articles, columns,
 * comments, user accounts, social links, timeline messages and app configuration. Each method only
 * describes an HTTP request. Retrofit builds the implementation, resolves the relative paths
 * against the base URL it is given, and maps annotated parameters onto path segments, query
 * strings or bodies. Most requests with a body wrap their payload in SendEnvelope, and every
 * response is read as a ReceiveEnvelope around a typed payload, or Any where no payload type is
 * declared. Each call returns an RxJava 1 Observable, so the request runs when something
 * subscribes and is sent again on each new subscription.
 */
package com.quavoria.network.api

import com.quavoria.network.data.FriendListResponse
import com.quavoria.network.data.ContactInfoResponse
import com.quavoria.network.data.ContactInfoRequest
import com.quavoria.network.data.ArticleCount
import com.quavoria.network.data.UserLoginMode
import com.quavoria.data.ArticleDetailResponse
import com.quavoria.data.ArticleInfoListResponse
import com.quavoria.data.CommentInfoListResponse
import com.quavoria.data.HeadLineArticles
import com.quavoria.data.LatestVersionInfo
import com.quavoria.data.LaunchpictureResponse
import com.quavoria.data.OnLineConfigResponse
import com.quavoria.data.UploadPictureResponse
import com.quavoria.network.data.AdDataResponse
import com.quavoria.network.data.AdInfoResponse
import com.quavoria.network.data.ArticleShareStatisticRequest
import com.quavoria.network.data.ClickEventRequest
import com.quavoria.network.data.ColumnArticleInfoResponse
import com.quavoria.network.data.ColumnArticleListResponse
import com.quavoria.network.data.FeatureArticlesRespone
import com.quavoria.network.data.PlayAuthParams
import com.quavoria.network.data.ReceiveEnvelope
import com.quavoria.network.data.SendEnvelope
import com.quavoria.network.data.SubjectInfoResponse
import com.quavoria.network.data.TimelineCountResponse
import com.quavoria.network.data.TimelineResponse
import com.quavoria.network.data.ToolsInfoResponse
import com.quavoria.network.data.TopicMessagesResponse
import com.quavoria.network.data.TopicMuteSetting
import com.quavoria.network.data.UserInfoListResponse
import com.quavoria.network.data.UserInfoResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

/**
 * None of the paths begin with a slash, so Retrofit appends them to the base URL's path rather
 * than replacing it. That only works if the base URL ends with a slash.
 */
interface VictoryApi {

    @GET("timeline/count")
    fun timelineCount(
        @Query("userId") userId: String
    ): Observable<ReceiveEnvelope<TimelineCountResponse>>

    @GET("onlineConfigs")
    fun onLineConfigs(): Observable<ReceiveEnvelope<OnLineConfigResponse>>

    /**
     * The default of 5 lives in the Kotlin signature, so it applies only when a Kotlin caller
     * leaves the argument out. Passing null explicitly drops the pageSize query parameter, because
     * Retrofit leaves out null query values.
     */
    @GET("columns/v90/new")
    fun getColumn4ArticlesList(
        @Query("pageSize") pageSize: Int? = 5
    ): Observable<ReceiveEnvelope<ColumnArticleInfoResponse>>

    /**
     * Returns the same response type as getColumn4ArticlesList but uses a different path and has
     * no default. Callers must pass a pageSize or null, and null sends the request with no
     * pageSize at all.
     */
    @GET("columns/v90")
    fun getColumnArticles(
        @Query("pageSize") pageSize: Int?
    ): Observable<ReceiveEnvelope<ColumnArticleInfoResponse>>

    @GET("articles/featureArticles/{id}")
    fun loadFeatureArticles(
        @Path("id") id: String
    ): Observable<ReceiveEnvelope<FeatureArticlesRespone>>

    @GET("articles/getPlayerParams")
    fun getPlayParams(): Observable<ReceiveEnvelope<PlayAuthParams>>

    @GET("advertisements/adInfos")
    fun adInfos(): Observable<ReceiveEnvelope<AdInfoResponse>>

    @GET("articles/tags")
    fun articleTag(): Observable<ReceiveEnvelope<List<String>>>

    @GET("tools")
    fun toolsInfo(): Observable<ReceiveEnvelope<ToolsInfoResponse>>

    /**
     * The ClickEventRequest is wrapped in SendEnvelope and serialized by the converter configured
     * on the Retrofit instance. The response payload is left as Any.
     */
    @POST("statistics/clickevent")
    fun clickevent(
        @Body body: SendEnvelope<ClickEventRequest>
    ): Observable<ReceiveEnvelope<Any>>

    /**
     * articleId fills the {articleId} segment and is URL-encoded by Retrofit. Retrofit needs a
     * non-null value for a path segment, so a null here fails when the call is built and never
     * reaches the server.
     */
    @POST("articles/article/{articleId}/share")
    fun articleShareStatistic(
        @Path("articleId") articleId: String?,
        @Body body: SendEnvelope<ArticleShareStatisticRequest>
    ): Observable<ReceiveEnvelope<Any>>

    //获取启动页图片
    @GET("launchpicture")
    fun getLaunchPicture(@Query("platform") platform: String): Observable<ReceiveEnvelope<LaunchpictureResponse>>

    /**
     * date, channelId and tag are nullable, and any of them that is null is left out of the query
     * string. count is always sent.
     */
    @GET("articles")
    fun getArticles(
        @Query("date") date: String?, @Query("count") count: Int,
        @Query("channelId") channelId: String?, @Query("tag") tag: String?
    ): Observable<ReceiveEnvelope<ArticleInfoListResponse>>

    /**
     * channelId defaults to null but tag after it has no default, so a Kotlin caller that wants to
     * skip channelId must pass tag by name. With channelId left null, the request carries only
     * date, count and tag, minus any that are null.
     */
    @GET("articles/v90/new")
    fun getArticlesForNewVersion(
        @Query("date") date: String?, @Query("count") count: Int, @Query("channelId") channelId: String? = null,
        @Query("tag") tag: String?
    ): Observable<ReceiveEnvelope<ArticleInfoListResponse>>

    //获取广告
    @GET("newAdvertisement/getNewAdList")
    fun getAdData(): Observable<ReceiveEnvelope<AdDataResponse>>


    //文章搜索
    @GET("articles/search")
    fun searchArticle(
        @Query("userId") userId: String?,
        @Query("keyword") keyword: String,
        @Query("startIndex") startIndex: Int,
        @Query("count") count: Int
    ): Observable<ReceiveEnvelope<ArticleInfoListResponse>>

    /**
     * Every parameter has a default, so calling headLineArticleInfo() with no arguments requests
     * "articles/headlines/new?count=10" with no date or tag, because the null defaults are dropped
     * from the query.
     */
    @GET("articles/headlines/new")
    fun headLineArticleInfo(
        @Query("count") count: Int = 10,
        @Query("date") date: String? = null, @Query("tag") tag: String? = null
    ): Observable<ReceiveEnvelope<HeadLineArticles>>

    @GET("articles/headlines")
    fun headLineInfo(): Observable<ReceiveEnvelope<HeadLineArticles>>

    /**
     * All six parameters are nullable, including the two counts. For example, passing only
     * articleId "a1" and count 20, with the rest null, yields "comments?articleId=a1&count=20".
     */
    @GET("comments")
    fun commentsinfo(
        @Query("userId") userId: String?,
        @Query("parentCommentId") parentCommentId: String?,
        @Query("articleId") articleId: String?,
        @Query("date") date: String?,
        @Query("count") count: Int?,
        @Query("subCount") subCount: Int?
    ): Observable<ReceiveEnvelope<CommentInfoListResponse>>

    /**
     * The path "articles/v90" shares its prefix with getArticlesForNewVersion's
     * "articles/v90/new", but this call hits the plain path and sends no channelId.
     */
    @GET("articles/v90")
    fun searchArticleByFlutterVersion(
        @Query("date") date: String?,
        @Query("count") count: Int, @Query("tag") tag: String?
    ): Observable<ReceiveEnvelope<ArticleInfoListResponse>>

    /**
     * likeArticle, favArticle and unlikeArticle differ only in the last path segment. The body is
     * an untyped SendEnvelope, so its contents are whatever the caller puts in.
     */
    @POST("articles/article/{articleId}/like")
    fun likeArticle(
        @Path("articleId") articleId: String, @Body body: SendEnvelope<Any>
    ): Observable<ReceiveEnvelope<Any>>

    @POST("articles/article/{articleId}/favorite")
    fun favArticle(
        @Path("articleId") articleId: String, @Body body: SendEnvelope<Any>
    ): Observable<ReceiveEnvelope<Any>>

    @POST("articles/article/{articleId}/unlike")
    fun unlikeArticle(
        @Path("articleId") articleId: String,
        @Body body: SendEnvelope<Any>
    ): Observable<ReceiveEnvelope<Any>>

    @GET("articles/recommend")
    fun recommendArticle(): Observable<ReceiveEnvelope<ArticleInfoListResponse>>

    @POST("comments/comment/publish")
    fun publishComment(@Body body: SendEnvelope<Any>): Observable<ReceiveEnvelope<CommentInfoListResponse>>

    @POST("comments/comment/{commentId}/like")
    fun likeComment(
        @Path("commentId") commentId: String?,
        @Body body: SendEnvelope<Any>
    ): Observable<ReceiveEnvelope<Any>>

    @GET("articles/article/{articleId}/detail")
    fun articleDetail(
        @Path("articleId") articleId: String,
        @Query("userId") userId: String?
    ): Observable<ReceiveEnvelope<ArticleDetailResponse>>

    @POST("comments/comment/{commentId}/delete")
    fun deleteComment(
        @Path("commentId") commentId: String?,
        @Body body: SendEnvelope<Any>
    ): Observable<ReceiveEnvelope<Any>>

    @GET("articles/article/{articleId}/users")
    fun articleReadUsers(
        @Path("articleId") articleId: String?,
        @Query("userId") userId: String?,
        @Query("date") date: String,
        @Query("count") count: Int
    ): Observable<ReceiveEnvelope<UserInfoListResponse>>

    @GET("articles/favorites")
    fun favoriteArticles(
        @Query("userId") userId: String?,
        @Query("date") date: String?,
        @Query("count") count: Int
    ): Observable<ReceiveEnvelope<ArticleInfoListResponse>>

    /**
     * Both values are sent as query parameters on a GET, so they appear in the request URL.
     */
    @GET("verify/ticket")
    fun submitTicket(
        @Query("ticket") ticket: String,
        @Query("randstr") randstr: String
    ):
            Observable<ReceiveEnvelope<Any>>

    //获取sms
    @GET("user/captcha")
    fun captcha(
        @Query("type") type: Int
        , @Query("phoneNumber") phoneNumber: String
        , @Query("smsType") smsType: Int
        , @Query("ticket") ticket: String
        , @Query("randstr") randstr: String
        , @Query("captchaVerifyParam") captchaVerifyParam: String
    ):
            Observable<ReceiveEnvelope<Any>>

    //登录
    @POST("user/login")
    fun login(
        @Body body: SendEnvelope<Any>
    ):
            Observable<ReceiveEnvelope<UserInfoResponse>>

    //跟新用户信息
    @PUT("user")
    fun putUser(
        @Body body: SendEnvelope<Any>
    ):
            Observable<ReceiveEnvelope<UserInfoResponse>>

    //绑定手机号
    @POST("user/phone/bind")
    fun bindPhone(
        @Body body: SendEnvelope<Any>
    ):
            Observable<ReceiveEnvelope<UserInfoResponse>>

    /**
     * Posts to "user/bind/phone", which is a different path from bindPhone's "user/phone/bind".
     * Unlike that call, it returns no typed user info.
     */
    @POST("user/bind/phone")
    fun firstBindPhone(
        @Body body: SendEnvelope<Any>
    ):
            Observable<ReceiveEnvelope<Any>>

    @POST("user/register")
    fun register(
        @Body body: SendEnvelope<Any>
    ):
            Observable<ReceiveEnvelope<UserInfoResponse>>

    @POST("user/follow")
    fun followedAuthor(
        @Body body: SendEnvelope<Any>
    ):
            Observable<ReceiveEnvelope<Any>>

    @POST("user/friendRequest")
    fun friendRequest(
        @Body body: SendEnvelope<Any>
    ):
            Observable<ReceiveEnvelope<Any>>

    @POST("user/friendDelete")
    fun friendDelete(
        @Body body: SendEnvelope<Any>
    ):
            Observable<ReceiveEnvelope<Any>>

    @GET("user/{userId}/articles")
    fun userArticles(
        @Path("userId") userId: String,
        @Query("date") date: String,
        @Query("count") count: Int
    ): Observable<ReceiveEnvelope<ArticleInfoListResponse>>

    @GET("user/{userId}/following")
    fun myFollowedAuthors(
        @Path("userId") userId: String?,
        @Query("date") date: String,
        @Query("count") count: Int
    ): Observable<ReceiveEnvelope<UserInfoListResponse>>

    @GET("user/{userId}/followers")
    fun myFans(
        @Path("userId") userId: String,
        @Query("date") date: String,
        @Query("count") count: Int
    ): Observable<ReceiveEnvelope<UserInfoListResponse>>

    @POST("user/unfollow")
    fun unfollowedAuthor(
        @Body body: SendEnvelope<Any>
    ):
            Observable<ReceiveEnvelope<Any>>

    /**
     * Neither this call nor logOut takes any parameter, so nothing in this interface names the
     * account they act on.
     */
    @POST("user/logoff")
    fun userCancellationAccount():
            Observable<ReceiveEnvelope<Any>>

    /**
     * The Kotlin parameter fromeUserId is sent under the "userId" query key, and viewUserId under
     * "viewUserId". A null date is omitted, while count is always sent.
     */
    @GET("timeline")
    fun messages(
        @Query("userId") fromeUserId: String,
        @Query("viewUserId") viewUserId: String,
        @Query("count") count: Int,
        @Query("date") date: String?
    ):
            Observable<ReceiveEnvelope<TimelineResponse>>

    /**
     * Here the Kotlin parameter viewUserId is sent under the "userId" key. Because date is
     * non-null, it is always in the query.
     */
    @GET("timeline/friendRequest")
    fun friendRequestMessage(
        @Query("userId") viewUserId: String,
        @Query("count") count: Int,
        @Query("date") date: String
    ):
            Observable<ReceiveEnvelope<TimelineResponse>>

    /**
     * Unlike the other request bodies, TopicMuteSetting is posted as it is, with no SendEnvelope
     * wrapper, so its fields form the top level of the request body.
     */
    @POST("subjects/{subjectId}/mute")
    fun settingMute(
        @Path("subjectId")
        subjectId: String,
        @Body updateDoNotDisturbSession: TopicMuteSetting
    ):
            Observable<ReceiveEnvelope<Any>>

    @GET("topic/{topicId}/message/list")
    fun topicMessageList(
        @Path("topicId")
        topicId: String
    ):
            Observable<ReceiveEnvelope<TopicMessagesResponse>>

    @GET("subjects/list")
    fun getSubjectList():
            Observable<ReceiveEnvelope<SubjectInfoResponse>>

    @POST("user/logout")
    fun logOut():
            Observable<ReceiveEnvelope<Any>>

    /**
     * Both parts are named "file". The second annotation's name closes the quoted name and appends
     * a filename, so that part's Content-Disposition reads name="file"; filename="image.png"
     * whatever the RequestBody holds. A null description makes Retrofit skip its part and send
     * only the image.
     */
    @Multipart
    @POST("image")
    fun uploadImg(
        @Part("file") description: String?,
        @Part("file\"; filename=\"image.png\"") file: RequestBody
    ):
            Observable<ReceiveEnvelope<UploadPictureResponse>>

    //刷新token
    @GET("user/refreshToken")
    fun refreshToken():
            Observable<ReceiveEnvelope<UserInfoResponse>>


    @POST("user/changePhone")
    fun changePhone(
        @Body body: SendEnvelope<Any>
    ):
            Observable<ReceiveEnvelope<Any>>

    @GET("version/checkUpdate")
    fun checkUpdate():
            Observable<ReceiveEnvelope<LatestVersionInfo>>


    /**
     * count defaults to 20 for Kotlin callers, and a null date is left out of the query.
     */
    @GET("columns/timelineArticle")
    fun timelineArticle(
        @Query("date") date: String?,
        @Query("count") count: Int = 20
    ):
            Observable<ReceiveEnvelope<ColumnArticleInfoResponse>>

    /**
     * columnId fills the path segment and must be non-null by type. date and count behave as in
     * timelineArticle, including the Kotlin default of 20.
     */
    @GET("columns/{columnId}/articles")
    fun articlesByColumnId(
        @Path("columnId") columnId: String,
        @Query("date") date: String?,
        @Query("count") count: Int = 20
    ):
            Observable<ReceiveEnvelope<ColumnArticleListResponse>>

    @GET("columns")
    fun allColumns():
            Observable<ReceiveEnvelope<ColumnArticleInfoResponse>>

    @POST("user/changePassword")
    fun changePassword(@Body body: SendEnvelope<Any>): Observable<ReceiveEnvelope<Any>>

    @POST("user/resetPassword")
    fun resetPassword(@Body body: SendEnvelope<Any>): Observable<ReceiveEnvelope<Any>>

    /**
     * userId and count are always sent, while date is nullable and omitted when null.
     */
    @GET("user/friend")
    fun friendList(
        @Query("userId") userId: String,
        @Query("count") count: Int,
        @Query("date") date: String?
    ): Observable<ReceiveEnvelope<FriendListResponse>>

    /**
     * Posts a ContactInfoRequest inside SendEnvelope and reads a ContactInfoResponse. Unlike most
     * posts here, the envelope's payload type is fixed rather than Any.
     */
    @POST("user/contacts")
    fun contactInfos(@Body body: SendEnvelope<ContactInfoRequest>): Observable<ReceiveEnvelope<ContactInfoResponse>>

    @GET("user/{userId}/followsArticles")
    fun followsArticles(
        @Path("userId") userId: String,
        @Query("date") date: String?,
        @Query("count") count: Int
    ): Observable<ReceiveEnvelope<ArticleInfoListResponse>>

    @GET("articles/count")
    fun articleCount(): Observable<ReceiveEnvelope<ArticleCount>>

    /**
     * The query key is hanukkahUserId exactly as written, so the server receives that name and not
     * userId.
     */
    @GET("user/loginMode")
    fun checkLoginMode(@Query("hanukkahUserId") hanukkahUserId: String): Observable<ReceiveEnvelope<UserLoginMode>>

}
