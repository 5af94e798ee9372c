/*
 * Declares the Retrofit service for the app's remote calls. Each method is bound to one relative
 * path, mostly under college/ or app_interface/, which is resolved against the base URL of the
 * Retrofit instance that creates it. Arguments travel as query parameters, path segments,
 * converted request bodies, form fields or multipart parts, as their annotations say. Every method
 * returns an RxJava 1 Observable wrapping either ReceiveEnvelope or FlatReceiveEnvelope, and the
 * wrapper is chosen per endpoint. The interface keeps no state, so no call depends on another
 * having run first.
 */
package com.quavoria.network.api

import okhttp3.RequestBody
import com.quavoria.network.data.FaceRecognitionResponse
import com.quavoria.data.ArticleInfo
import com.quavoria.data.AuthOcrResult
import com.quavoria.data.AuthorUserInfo
import com.quavoria.data.CommentInfo
import com.quavoria.data.PlatformAndroid
import com.quavoria.network.data.AppHomeEventDataResponse
import com.quavoria.network.data.AreaInfo
import com.quavoria.network.data.ArticleListCategoryResponse
import com.quavoria.network.data.AudioItemResponse
import com.quavoria.network.data.AuthInfoByOcrResponse
import com.quavoria.network.data.BackLiveCourse
import com.quavoria.network.data.BalanceResponse
import com.quavoria.network.data.CheckUserAuthStatusResponse
import com.quavoria.network.data.ClickLaunchAdIdRequest
import com.quavoria.network.data.CollegeHomeDataResponse
import com.quavoria.network.data.CollegeIndexTabResponse
import com.quavoria.network.data.CollegeLoginInfo
import com.quavoria.network.data.CollegeSearchResponse
import com.quavoria.network.data.ColumnEntranceResponse
import com.quavoria.network.data.ColumnListResponse
import com.quavoria.network.data.CommentDataResponse
import com.quavoria.network.data.CommonPostPageRequest
import com.quavoria.network.data.ConsumptionRecordInfo
import com.quavoria.network.data.CouponCodeConfigResponse
import com.quavoria.network.data.CouponInfoResponse
import com.quavoria.network.data.CouponWithCourseResponse
import com.quavoria.network.data.CourseClassroomResponse
import com.quavoria.network.data.CourseCollectResponse
import com.quavoria.network.data.CourseColumnDetailResponse
import com.quavoria.network.data.CourseCommentInfo
import com.quavoria.network.data.CourseCommentResponse
import com.quavoria.network.data.CourseContinuePlayResponse
import com.quavoria.network.data.CourseEvaluateRequest
import com.quavoria.network.data.CourseListRequest
import com.quavoria.network.data.CourseProgressRequest
import com.quavoria.network.data.CourseSearchResult
import com.quavoria.network.data.CourseSignRequest
import com.quavoria.network.data.CourseStudyNotifyResponse
import com.quavoria.network.data.CourseValidateSignResponse
import com.quavoria.network.data.EvaluateInfoResponse
import com.quavoria.network.data.FollowAuthorRequest
import com.quavoria.network.data.GroupBuyResponse
import com.quavoria.network.data.HomeLabelConfig
import com.quavoria.network.data.HomeTodayCourseResponse
import com.quavoria.network.data.InvoiceCompanyResponse
import com.quavoria.network.data.InvoiceConfigInfo
import com.quavoria.network.data.InvoiceDetail
import com.quavoria.network.data.InvoiceDetailResponse
import com.quavoria.network.data.InvoiceEmailResendRequest
import com.quavoria.network.data.InvoiceHistoryResponse
import com.quavoria.network.data.InvoiceListRequest
import com.quavoria.network.data.InvoiceResponse
import com.quavoria.network.data.LaunchAdResponse
import com.quavoria.network.data.LawyerAuthInfoRequest
import com.quavoria.network.data.LawyerLicenseUsedResponse
import com.quavoria.network.data.LearnInAWeekList
import com.quavoria.network.data.LearningCourseResponse
import com.quavoria.network.data.LiveBackLabelsResponse
import com.quavoria.network.data.LiveCourseResponse
import com.quavoria.network.data.LiveRoomInfoResponse
import com.quavoria.network.data.LiveRoomSignStateResponse
import com.quavoria.network.data.LiveRoomStateResponse
import com.quavoria.network.data.Login4CollegeRequest
import com.quavoria.network.data.MyCourseStatisticResponse
import com.quavoria.network.data.MyLearningCourseInfo
import com.quavoria.network.data.MyLearningResponse
import com.quavoria.network.data.MyPageButtonConfig
import com.quavoria.network.data.MyPaidCourseInfo
import com.quavoria.network.data.MyPaidCourseResponse
import com.quavoria.network.data.NewAreaInfoResponse
import com.quavoria.network.data.PaymentByWsCoinRequest
import com.quavoria.network.data.PaymentWithUserInfoResponse
import com.quavoria.network.data.PlayAuthParams
import com.quavoria.network.data.PublishCommentRequest
import com.quavoria.network.data.ReceiveEnvelope
import com.quavoria.network.data.FlatReceiveEnvelope
import com.quavoria.network.data.RechargePriceResponse
import com.quavoria.network.data.RechargeRecordInfo
import com.quavoria.network.data.SearchCourseRequest
import com.quavoria.network.data.SendFilesInfoRequest
import com.quavoria.network.data.StatisticsEventRequest
import com.quavoria.network.data.SubmitInvoiceRequest
import com.quavoria.network.data.TempUserInfoResponse
import com.quavoria.network.data.ToolsInfoResponse
import com.quavoria.network.data.UpdateUserInfoRequest
import com.quavoria.network.data.UploadAvatarResponse
import com.quavoria.network.data.UploadPic4OcrResponse
import com.quavoria.network.data.UserActionMessageResponse
import com.quavoria.network.data.UserActionMessageSaveRequest
import com.quavoria.network.data.UserInfoResponse
import com.quavoria.network.data.UserPageDetailInfo
import com.quavoria.network.data.VideoCacheCourseResponse
import com.quavoria.network.data.WsCoinBalanceResponse
import com.quavoria.network.data.WxAuthInfoResponse
import com.quavoria.network.data.WxBindStateResponse
import com.quavoria.network.data.WxLoginRequest
import com.quavoria.network.data.WxLoginResultResponse

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface CollegeApi {

    /**
     * 发送授权登录验证码
     */
    @POST("college/sms/outer/send/code")
    fun wxBindSmsCode(@Body body: Login4CollegeRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * 微信绑定手机号
     */
    @POST("college/app/user/outer/wx/bind")
    fun wxBindPhone(@Body body: WxAuthInfoResponse): Observable<ReceiveEnvelope<UserInfoResponse>>

    /**
     * 微信登录
     */
    @POST("college/app/user/outer/wx/login")
    fun wxLoginByCode(@Body body: WxLoginRequest): Observable<ReceiveEnvelope<WxLoginResultResponse>>

    /**
     * 解除微信绑定
     */
    @POST("college/app/user/wx/unbind")
    fun wxUnbound(): Observable<ReceiveEnvelope<Boolean>>

    /**
     * 获取授权code信息
     */
    @GET("college/outer/app/wechat/oath/login")
    fun wxAuthCode(@Query("code") code: String): Observable<ReceiveEnvelope<WxAuthInfoResponse>>

    /**
     * 是否授权微信登录
     */
    @GET("college/app/user/account")
    fun wxBindState(): Observable<ReceiveEnvelope<WxBindStateResponse>>

    /**
     * 获取用户基本信息
     */
    @GET("app_interface/outer/user/center/basic/{userId}")
    fun getBaseUserInfo(@Path("userId") userId: String): Observable<FlatReceiveEnvelope<TempUserInfoResponse>>

    /**
     * 退出直播间
     */
    @GET("college/app/sign/out")
    fun outOfLiveRoom(@Query("id") id: String): Observable<ReceiveEnvelope<Any>>

    /**
     * 通过用户id进行自动登录
     */
    @GET("college/app/outer/user/token")
    fun automaticLogin(@Query("userId") userId: String): Observable<ReceiveEnvelope<CollegeLoginInfo>>

    /**
     * Sends the course key as courseId. outOfLiveRoom sends its key as id, so the two calls are
     * not interchangeable at the query level.
     */
    @GET("college/app/user/sign")
    fun liveRoomSignState(@Query("courseId") courseId: String): Observable<ReceiveEnvelope<LiveRoomSignStateResponse>>

    /**
     * The license text is sent percent-encoded in the query string. Like the other app_interface
     * calls here, the reply is read as FlatReceiveEnvelope.
     */
    @GET("app_interface/authorization/outer/lawyer/auth/verifyLicense")
    fun checkLawyerLicense(@Query("license") license: String): Observable<FlatReceiveEnvelope<LawyerLicenseUsedResponse>>

    /**
     * 获取我的页面按钮状态
     */
    @GET("college/app/course/function/config")
    fun myPageButtonConfig(): Observable<ReceiveEnvelope<MyPageButtonConfig>>

    /**
     * A parameterless GET parsed as MyCourseStatisticResponse. No user id is sent, unlike
     * consumptionRecord and rechargeRecords, which pass userId explicitly.
     */
    @GET("college/app/course/learn/statistics")
    fun myCourseStatistics(): Observable<ReceiveEnvelope<MyCourseStatisticResponse>>

    /**
     * Has the same shape and path prefix as myCourseStatistics. The payload is a dedicated
     * LearnInAWeekList type rather than a Kotlin List, so any list handling lives in that type.
     */
    @GET("college/app/course/learn/recent")
    fun learnInAWeek(): Observable<ReceiveEnvelope<LearnInAWeekList>>

    /**
     * app课程列表
     */
    @POST("college/outer/home/courses")
    fun courseLabelList(@Body course: CourseListRequest): Observable<ReceiveEnvelope<CollegeSearchResponse>>

    /**
     * 优质课程列表
     */
    @POST("college/outer/app/courses/live_back")
    fun highQualityCourseList(@Body course: CourseListRequest): Observable<ReceiveEnvelope<BackLiveCourse>>

    /**
     * The payload is a bare List inside ReceiveEnvelope. Retrofit hands this full generic type to
     * the converter, so the type arguments must stay intact for the elements to parse as
     * LiveBackLabelsResponse.
     */
    @GET("college/outer/app/course/labels")
    fun liveBackLabels(): Observable<ReceiveEnvelope<List<LiveBackLabelsResponse>>>

    /**
     * This college/outer endpoint returns FlatReceiveEnvelope, unlike most college calls. Keep the
     * wrapper as declared when editing.
     */
    @GET("college/outer/duration/courseList")
    fun courseList4UserPage(@Query("userId") userId: String): Observable<FlatReceiveEnvelope<List<MyLearningCourseInfo>>>

    /**
     * 获取直播详细信息
     */
    @GET("college/app/live/play")
    fun liveRoomInfo(@Query("courseId") courseId: String,
                     @Query("userId") userId: String,
                     @Query("specialCourseId") columnId: String?): Observable<ReceiveEnvelope<LiveRoomInfoResponse>>

    @GET("college/app/course/audio/detail")
    fun courseAudioDetail(@Query("courseId") courseId: String,
                          @Query("specialCourseId") columnId: String? = null): Observable<ReceiveEnvelope<LiveRoomInfoResponse>>

    /**
     * Uses the same Login4CollegeRequest body type as wxBindSmsCode but a different path. The
     * payload is typed Any, so no field of it is mapped onto a model.
     */
    @POST("college/app/outer/user/login")
    fun login4College(@Body loginRequest: Login4CollegeRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * A GET with no parameters. wsCoinBalance reaches a different path by POST and parses
     * WsCoinBalanceResponse, so the two balance calls are not interchangeable.
     */
    @GET("college/app/find/coin")
    fun balanceCoin(): Observable<ReceiveEnvelope<BalanceResponse>>

    /**
     * The android segment is fixed in the path and the method takes no arguments, so every call
     * sends an identical request.
     */
    @GET("college/app/list/android/prices")
    fun rechargePrice(): Observable<ReceiveEnvelope<RechargePriceResponse>>

    /**
     * orderId goes in the query string. The payload is a bare Int, and this interface gives no
     * meaning to its values; any interpretation belongs to the caller.
     */
    @GET("college/app/find/charge")
    fun payResultQuery(@Query("orderId") orderId: String): Observable<ReceiveEnvelope<Int>>

    /**
     * Unlike most college calls, this path has no app or outer segment, but it resolves against
     * the same base URL as the rest.
     */
    @GET("college/getPlayerParams")
    fun getPlayParams(): Observable<ReceiveEnvelope<PlayAuthParams>>

    /**
     * userId is sent explicitly as a query parameter, and the reply is parsed as a list of
     * ConsumptionRecordInfo.
     */
    @GET("college/app/pay/records")
    fun consumptionRecord(@Query("userId") userId: String): Observable<ReceiveEnvelope<List<ConsumptionRecordInfo>>>

    /**
     * Mirrors consumptionRecord: the same userId query with a different path and
     * RechargeRecordInfo elements.
     */
    @GET("college/app/recharge/records")
    fun rechargeRecords(@Query("userId") userId: String): Observable<ReceiveEnvelope<List<RechargeRecordInfo>>>

    /**
     * An app_interface GET read through FlatReceiveEnvelope. userId is sent in the query string.
     */
    @GET("app_interface/auth/user/id/params")
    fun getOcrSign(@Query("userId") userId: String):
            Observable<FlatReceiveEnvelope<AuthOcrResult>>

    @POST("college/app/collect/course")
    fun collectCourse(@Query("courseId") courseId: String):
            Observable<ReceiveEnvelope<Any>>

    /**
     * The counterpart of collectCourse, with the same courseId query, no body and the same untyped
     * payload.
     */
    @POST("college/app/collect/course/cancel")
    fun unCollectCourse(@Query("courseId") courseId: String):
            Observable<ReceiveEnvelope<Any>>

    @Multipart
    @POST("app_interface/file/upload")
    fun uploadPic4Auth(@Part file: MultipartBody.Part):
            Observable<FlatReceiveEnvelope<UploadPic4OcrResponse>>

    /**
     * Has the same multipart shape as uploadPic4Auth, but posts to an outer upload path and parses
     * UploadAvatarResponse.
     */
    @Multipart
    @POST("app_interface/outer/upload/img")
    fun newUploadAvatar(@Part file: MultipartBody.Part):
            Observable<FlatReceiveEnvelope<UploadAvatarResponse>>

    /**
     * The UpdateUserInfoRequest body is serialized by the configured converter. The reply payload
     * is typed Any, so only the envelope itself is read.
     */
    @POST("app_interface/user/info/update")
    fun newUpdateUserDetailInfo(@Body request: UpdateUserInfoRequest):
            Observable<FlatReceiveEnvelope<Any>>

    /**
     * Both values are query parameters on a POST with no body. imgType is sent as an Int and
     * fileId as a String, for example ?type=1&fileId=abc.
     */
    @POST("app_interface/auth/ocr")
    fun ocrByUploadPic(@Query("type") imgType: Int,
                       @Query("fileId") fileId: String):
            Observable<FlatReceiveEnvelope<AuthInfoByOcrResponse>>

    /**
     * Shares the authorization/outer/lawyer/auth prefix with checkLawyerLicense and sends its data
     * as a LawyerAuthInfoRequest body instead of a query value.
     */
    @POST("app_interface/authorization/outer/lawyer/auth/save")
    fun submitLawyerAuthInfo(@Body authInfoRequest: LawyerAuthInfoRequest):
            Observable<FlatReceiveEnvelope<Any>>

    /**
     * Returns a list of ColumnEntranceResponse directly inside ReceiveEnvelope, with no paging
     * arguments.
     */
    @GET("college/outer/app/course/special")
    fun columnEntranceConfig():
            Observable<ReceiveEnvelope<List<ColumnEntranceResponse>>>

    /**
     * Reads the article category list through FlatReceiveEnvelope. It takes no arguments.
     */
    @GET("app_interface/outer/article/category")
    fun articleListCategory():
            Observable<FlatReceiveEnvelope<List<ArticleListCategoryResponse>>>

    /**
     * id fills the {categoryId} segment, URL-encoded by Retrofit, while page and size go in the
     * query. For example, ("7", 2, 20) requests .../category/7?page=2&size=20. page and size are
     * non-null Ints, so both are always sent.
     */
    @GET("app_interface/outer/article/category/{categoryId}")
    fun articleListByCategory(@Path("categoryId") id: String,
                              @Query("page") page: Int,
                              @Query("size") size: Int):
            Observable<FlatReceiveEnvelope<CommentDataResponse<ArticleInfo>>>

    /**
     * id replaces {articleId}. The reply is a single ArticleInfo, the same type used for the
     * entries of the paged article lists.
     */
    @GET("app_interface/outer/article/head/{articleId}")
    fun articleReadDetail(@Path("articleId") id: String):
            Observable<FlatReceiveEnvelope<ArticleInfo>>

    /**
     * Returns the newly created CommentInfo, the same type as each entry of newArticleCommentList.
     */
    @POST("app_interface/outer/article/comment/publish")
    fun articlePublishComment(@Body request: PublishCommentRequest):
            Observable<FlatReceiveEnvelope<CommentInfo>>

    /**
     * Paging is carried in a CommonPostPageRequest body rather than query parameters.
     * CommentDataResponse serves as the page container here and also for the article, coupon,
     * follow and collect lists.
     */
    @POST("app_interface/outer/article/app/comments")
    fun newArticleCommentList(@Body request: CommonPostPageRequest):
            Observable<FlatReceiveEnvelope<CommentDataResponse<CommentInfo>>>
    //获取作者文章列表
    @POST("app_interface/outer/user/center/articles")
    fun articleList4UserPage(@Body request: CommonPostPageRequest):
            Observable<FlatReceiveEnvelope<CommentDataResponse<ArticleInfo>>>
    //获取作者信息
    @GET("app_interface/outer/user/center/extend/{userId}")
    fun userDetailInfo4UserPage(@Path("userId") uid: String):
            Observable<ReceiveEnvelope<UserPageDetailInfo>>
    //获取动态
    @POST("app_interface/outer/user/operate/dynamic/list")
    fun userActionMessageList(@Body request: CommonPostPageRequest):
            Observable<FlatReceiveEnvelope<CommentDataResponse<UserActionMessageResponse>>>

    /**
     * Sends a UserActionMessageSaveRequest body. The payload is typed Any, so only the envelope is
     * read.
     */
    @POST("app_interface/outer/user/operate/save")
    fun userActionSave(@Body request: UserActionMessageSaveRequest):
            Observable<FlatReceiveEnvelope<Any>>

    /**
     * Uses the same SendFilesInfoRequest body type as sendFileByEmail. Only the path differs.
     */
    @POST("college/app/special/email")
    fun columnFilesDownload(@Body request: SendFilesInfoRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * Shares its body type with columnFilesDownload, so one request object can be built for either
     * path.
     */
    @POST("college/app/live/file/send")
    fun sendFileByEmail(@Body request: SendFilesInfoRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * courseId is the only argument, and the reply is a list of CourseContinuePlayResponse.
     */
    @GET("college/app/course/special/course/list")
    fun courseContinuePlay(@Query("courseId") courseId: String):
            Observable<ReceiveEnvelope<List<CourseContinuePlayResponse>>>

    /**
     * Unlike courseAudioDetail, columnId here is non-null with no default. Every call must supply
     * it, and specialCourseId is therefore always present in the query.
     */
    @GET("college/app/course/video/detail")
    fun courseVideoDetail(@Query("courseId") courseId: String,
                          @Query("specialCourseId") columnId: String):
            Observable<ReceiveEnvelope<LiveRoomInfoResponse>>

    /**
     * A course-scoped GET that returns a single CourseStudyNotifyResponse.
     */
    @GET("college/app/course/remind")
    fun courseStudyNotify(@Query("courseId") courseId: String):
            Observable<ReceiveEnvelope<CourseStudyNotifyResponse>>

    /**
     * Posts a CourseSignRequest body. courseFaceSign reuses the same body type on another path.
     */
    @POST("college/app/course/sign")
    fun courseSign(@Body request: CourseSignRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * Keyed only by the column id, sent as specialCourseId, with no courseId. The reply is a list
     * of AudioItemResponse.
     */
    @GET("college/app/course/audio/detail/list")
    fun courseAudioList(@Query("specialCourseId") columnId: String):
            Observable<ReceiveEnvelope<List<AudioItemResponse>>>

    /**
     * Pages the collected courses through a CommonPostPageRequest body. Each page entry is a
     * CourseCollectResponse.
     */
    @POST("college/app/collect/course/list")
    fun courseCollectList(@Body request: CommonPostPageRequest):
            Observable<ReceiveEnvelope<CommentDataResponse<CourseCollectResponse>>>

    /**
     * Sends a CourseProgressRequest body to an addOrModify path, so one call serves both creating
     * and updating progress. The payload is untyped.
     */
    @POST("college/progress/addOrModify")
    fun uploadCourseProgress(@Body request: CourseProgressRequest):
            Observable<ReceiveEnvelope<Any>>

    /**
     * The payload is a Kotlin Array, not a List. The full Array type reaches the converter, which
     * has to build arrays of CollegeIndexTabResponse from it.
     */
    @GET("college/outer/home/study/part")
    fun getCollegeIndexTabs(): Observable<ReceiveEnvelope<Array<CollegeIndexTabResponse>>>

    /**
     * Takes the search terms as a SearchCourseRequest body and parses the result as
     * CollegeSearchResponse, the same type courseLabelList returns.
     */
    @POST("college/outer/home/courses/search")
    fun collegeSearchByWord(@Body request: SearchCourseRequest): Observable<ReceiveEnvelope<CollegeSearchResponse>>

    /**
     * A parameterless GET for the college home data.
     */
    @GET("college/outer/home/first")
    fun getCollegeHome(): Observable<ReceiveEnvelope<CollegeHomeDataResponse>>

    /**
     * Returns the same LiveRoomInfoResponse as the live, audio and video detail calls, keyed only
     * by courseId.
     */
    @GET("college/app/course/face/detail")
    fun courseFaceDetail(@Query("courseId") courseId: String):
            Observable<ReceiveEnvelope<LiveRoomInfoResponse>>

    /**
     * Uses the same courseId query as courseFaceDetail, but parses a CourseClassroomResponse
     * instead.
     */
    @GET("college/app/course/face/classroom/detail")
    fun courseFaceSignDetail(@Query("courseId") courseId: String):
            Observable<ReceiveEnvelope<CourseClassroomResponse>>

    /**
     * Both courseId and userId are required query parameters.
     */
    @GET("college/outer/app/course/special/detail")
    fun courseColumnDetail(@Query("courseId") courseId: String,
                           @Query("userId") userId: String):
            Observable<ReceiveEnvelope<CourseColumnDetailResponse>>

    /**
     * page and size default to 1 and 10, but lookList has no default and comes last. A caller
     * relying on the defaults must therefore name it; for example, courseColumnList(uid, lookList
     * = 1) sends page=1&size=10&lookList=1.
     */
    @GET("college/outer/app/course/special/list")
    fun courseColumnList(@Query("userId") userId: String,
                         @Query("page") page: Int = 1,
                         @Query("size") size: Int = 10,
                         @Query("lookList") lookList: Int):
            Observable<ReceiveEnvelope<ColumnListResponse>>

    /**
     * Checks state by courseId before or apart from courseFaceSign, and parses
     * CourseValidateSignResponse.
     */
    @GET("college/app/offline/sign/state")
    fun courseSignState(@Query("courseId") courseId: String):
            Observable<ReceiveEnvelope<CourseValidateSignResponse>>

    /**
     * Sends the same CourseSignRequest body type as courseSign, but to the offline sign path.
     */
    @POST("college/app/offline/sign")
    fun courseFaceSign(@Body request: CourseSignRequest):
            Observable<ReceiveEnvelope<Array<CollegeIndexTabResponse>>>

    /**
     * Both page and size are required here, with no defaults, unlike courseColumnList and
     * liveCourseList.
     */
    @GET("college/app/course/comment/list")
    fun courseFaceCommentList(@Query("courseId") courseId: String,
                              @Query("page") page: Int,
                              @Query("size") size: Int): Observable<ReceiveEnvelope<CourseCommentResponse>>

    @FormUrlEncoded
    @POST("college/app/course/comment/star")
    fun courseFaceCommentLike(@Field("commentId") commentId: String): Observable<ReceiveEnvelope<Any>>

    /**
     * commentId goes into the path of a POST that has no body.
     */
    @POST("college/app/course/comment/delete/{commentId}")
    fun courseFaceCommentDelete(@Path("commentId") commentId: String):
            Observable<ReceiveEnvelope<Any>>

    /**
     * Sends three form fields. The parameter named type is sent under the field name to, so the
     * wire name differs from the Kotlin name.
     */
    @FormUrlEncoded
    @POST("college/app/course/comment/save")
    fun courseFacePublishComment(@Field("courseId") courseId: String,
                                 @Field("comment") comment: String,
                                 @Field("to") type: String):
            Observable<ReceiveEnvelope<CourseCommentInfo>>

    /**
     * Every paging value has a default, and label defaults to the literal 全部. For example,
     * liveCourseList(uid) sends page=1, size=10 and that label, percent-encoded in the query
     * string.
     */
    @GET("college/outer/app/v2/live/courses")
    fun liveCourseList(@Query("userId") userId: String,
                       @Query("page") page: Int = 1,
                       @Query("size") size: Int = 10,
                       @Query("label") label: String = "全部"):
            Observable<ReceiveEnvelope<LiveCourseResponse>>

    /**
     * The id is placed in the {specialCourseId} segment of a POST that carries no body.
     */
    @POST("college/app/course/special/cache/course/list/{specialCourseId}")
    fun getCacheCourseList(@Path("specialCourseId") specCourseId: String):
            Observable<ReceiveEnvelope<VideoCacheCourseResponse>>

    /**
     * A parameterless GET that returns the same EvaluateInfoResponse type as evaluateContent.
     */
    @GET("college/app/evaluate/edit")
    fun evaluateInfo(): Observable<ReceiveEnvelope<EvaluateInfoResponse>>

    /**
     * Reuses EvaluateInfoResponse from evaluateInfo, but scoped to one course by courseId.
     */
    @GET("college/app/evaluate/show")
    fun evaluateContent(@Query("courseId") courseId: String):
            Observable<ReceiveEnvelope<EvaluateInfoResponse>>

    /**
     * Posts a CourseEvaluateRequest body. The reply payload is untyped.
     */
    @POST("college/app/evaluate/save")
    fun courseEvaluateSave(@Body courseEvaluate: CourseEvaluateRequest):
            Observable<ReceiveEnvelope<Any>>

    /**
     * A POST with neither body nor parameters. Compare balanceCoin, which reaches a different path
     * by GET.
     */
    @POST("college/wscoin/app/balance")
    fun wsCoinBalance(): Observable<ReceiveEnvelope<WsCoinBalanceResponse>>

    /**
     * Sends a PaymentByWsCoinRequest body. Only the envelope of the reply is read, since the
     * payload is typed Any.
     */
    @POST("college/wscoin/app/pay")
    fun paymentByWsCoin(@Body coinRequest: PaymentByWsCoinRequest):
            Observable<ReceiveEnvelope<Any>>

    /**
     * Pages coupons through a CommonPostPageRequest body, with each entry parsed as
     * CouponInfoResponse.
     */
    @POST("college/app/coupon/course/receive/available")
    fun availableCoupon(@Body request: CommonPostPageRequest):
            Observable<ReceiveEnvelope<CommentDataResponse<CouponInfoResponse>>>

    /**
     * Returns a single CouponInfoResponse for courseId rather than a page.
     */
    @GET("college/app/coupon/optimal")
    fun optimalCoupon(@Query("courseId") courseId: String):
            Observable<ReceiveEnvelope<CouponInfoResponse>>

    /**
     * A parameterless GET that reads the coupon code configuration.
     */
    @GET("college/app/config/rdm")
    fun couponCodeConfig(): Observable<ReceiveEnvelope<CouponCodeConfigResponse>>

    /**
     * A POST with no body and an untyped payload.
     */
    @POST("college/app/redeemcode/auto/convert")
    fun autoConvertCoupon(): Observable<ReceiveEnvelope<Any>>

    /**
     * Looks up a single coupon by couponId, sent as a query parameter.
     */
    @GET("college/app/coupon")
    fun couponDetail(@Query("couponId") couponId: String):
            Observable<ReceiveEnvelope<CouponInfoResponse>>

    /**
     * Has the same paging body as couponInCourseList, but each entry is a
     * CouponWithCourseResponse.
     */
    @POST("college/app/coupon/courses")
    fun couponInCourse(@Body request: CommonPostPageRequest):
            Observable<ReceiveEnvelope<CommentDataResponse<CouponWithCourseResponse>>>

    /**
     * Sends the same request type as couponInCourse, but its entries parse as CouponInfoResponse.
     */
    @POST("college/app/coupon/course/available")
    fun couponInCourseList(@Body request: CommonPostPageRequest):
            Observable<ReceiveEnvelope<CommentDataResponse<CouponInfoResponse>>>

    /**
     * Returns PaymentWithUserInfoResponse, which is also the body type of submitPaymentFormInfo.
     */
    @GET("college/app/information/form/info")
    fun paymentWithUserInfo(@Query("courseId") courseId: String):
            Observable<ReceiveEnvelope<PaymentWithUserInfoResponse>>

    /**
     * The body type matches what paymentWithUserInfo returns, so a fetched object can be edited
     * and posted back without conversion.
     */
    @POST("college/app/information/form/collect")
    fun submitPaymentFormInfo(@Body request: PaymentWithUserInfoResponse):
            Observable<ReceiveEnvelope<Any>>

    /**
     * Returns a plain list of ArticleInfo through FlatReceiveEnvelope, with no paging.
     */
    @GET("app_interface/outer/article/last3day")
    fun getHomeHotArticleList(): Observable<FlatReceiveEnvelope<List<ArticleInfo>>>

    /**
     * couponId is sent as a query parameter on a GET. The payload is a bare Int whose values are
     * interpreted by the caller.
     */
    @GET("college/app/coupon/obtain")
    fun getCoupons(@Query("couponId") couponId: String):
            Observable<ReceiveEnvelope<Int>>

    /**
     * Pages through a CommonPostPageRequest body, with CouponInfoResponse entries.
     */
    @POST("college/app/coupon/center")
    fun getCouponList(@Body request: CommonPostPageRequest):
            Observable<ReceiveEnvelope<CommentDataResponse<CouponInfoResponse>>>

    /**
     * Has the same request and page types as getCouponList; only the path differs.
     */
    @POST("college/app/coupon/history")
    fun getHistoryCouponList(@Body request: CommonPostPageRequest):
            Observable<ReceiveEnvelope<CommentDataResponse<CouponInfoResponse>>>

    /**
     * A parameterless GET parsed as HomeTodayCourseResponse.
     */
    @GET("college/outer/home/secondNew")
    fun toDayCourseLive(): Observable<ReceiveEnvelope<HomeTodayCourseResponse>>

    /**
     * Returns every GroupBuyResponse in one list, with no paging arguments.
     */
    @GET("college/outer/activity/list")
    fun groupBuyingList(): Observable<ReceiveEnvelope<List<GroupBuyResponse>>>

    /**
     * location is a required Int query parameter.
     */
    @GET("college/outer/app/configs")
    fun homeLabelConfigs(@Query("location") location: Int):
            Observable<ReceiveEnvelope<List<HomeLabelConfig>>>

    /**
     * sortType is nullable and defaults to 1. Omitting it sends sortType=1, while passing null
     * explicitly drops it from the query altogether.
     */
    @GET("college/h5/list/duration")
    fun learningCourse(@Query("sortType") sortType: Int? =1): Observable<FlatReceiveEnvelope<MyLearningResponse>>

    /**
     * A parameterless GET read through FlatReceiveEnvelope.
     */
    @GET("college/h5/live/payed/list")
    fun myPaidCourse(): Observable<FlatReceiveEnvelope<MyPaidCourseResponse>>

    /**
     * Both parameters are nullable with no defaults, and each null is left out. For example,
     * getLearningCourse(null, null) sends no query string at all.
     */
    @GET("college/list/duration")
    fun getLearningCourse(@Query("sortType") sortType: Int?,
                          @Query("type") type:Int?): Observable<FlatReceiveEnvelope<List<LearningCourseResponse>>>

    /**
     * Pages through a CommonPostPageRequest body, read through FlatReceiveEnvelope with
     * MyPaidCourseInfo entries.
     */
    @POST("college/h5/payed/course/list")
    fun getCoursePaidList(@Body request: CommonPostPageRequest):
            Observable<FlatReceiveEnvelope<CommentDataResponse<MyPaidCourseInfo>>>

    /**
     * Reads the live room state for a single courseId.
     */
    @GET("college/app/check/status")
    fun checkLiveState(@Query("courseId") courseId: String): Observable<ReceiveEnvelope<LiveRoomStateResponse>>

    /**
     * Returns a Boolean payload. clearHomeTabBadge posts to the sibling icon/click path.
     */
    @GET("college/outer/home/new/icon/show")
    fun homeTabBadge(): Observable<ReceiveEnvelope<Boolean>>

    /**
     * Sends a SubmitInvoiceRequest body. The reply payload is untyped.
     */
    @POST("college/app/invoice/allocate")
    fun submitInvoice(@Body request: SubmitInvoiceRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * A parameterless GET parsed as InvoiceCompanyResponse.
     */
    @GET("college/app/invoice/company")
    fun invoiceCompany():Observable<ReceiveEnvelope<InvoiceCompanyResponse>>

    /**
     * Returns InvoiceDetailResponse, the same type invoiceDetail returns for a given invoiceId.
     */
    @GET("college/app/invoice/user/last")
    fun invoiceLastApplyInfo():Observable<ReceiveEnvelope<InvoiceDetailResponse>>

    /**
     * A parameterless GET for the invoice configuration.
     */
    @GET("college/app/config/inv_swt")
    fun invoiceConfig():Observable<ReceiveEnvelope<InvoiceConfigInfo>>

    /**
     * All three codes default to null and are dropped from the query when null. For example,
     * getProvinceAndCity(provinceCode = p) sends only provinceCode. getHotCity returns the same
     * List<AreaInfo> shape.
     */
    @GET("college/outer/addr")
    fun getProvinceAndCity(@Query("provinceCode") provinceCode: String?=null,
                @Query("cityCode") cityCode: String?=null,
                @Query("areaCode") areaCode: String?=null): Observable<FlatReceiveEnvelope<List<AreaInfo>>>

    /**
     * groupOrderId is optional. When it is null, only courseId is sent.
     */
    @GET("college/outer/activity/find/group/purchase/detail")
    fun groupPurchaseDetail(@Query("courseId") courseId: String,
                            @Query("groupOrderId") groupOrderId: String?=null):
            Observable<ReceiveEnvelope<GroupBuyResponse>>

    /**
     * phone fills the path segment and is URL-encoded by Retrofit. The payload is a Boolean inside
     * FlatReceiveEnvelope.
     */
    @GET("college/outer/user/exist/{phone}")
    fun isQuavoRiaUser(@Path("phone") phone: String): Observable<FlatReceiveEnvelope<Boolean>>

    /**
     * Sends the ad id as a query parameter on a GET. The reply payload is untyped.
     */
    @GET("college/outer/home/ad_view")
    fun collegeAdClickEvent(@Query("adId") adId: String):
            Observable<ReceiveEnvelope<Any>>

    /**
     * key is URL-encoded into the query string. Each element of the returned list is a plain
     * String.
     */
    @GET("college/outer/home/search/remind")
    fun collegeSearchTypeAhead(@Query("key") key: String): Observable<ReceiveEnvelope<List<String>>>

    /**
     * Returns a list of plain Strings with no parameters.
     */
    @GET("college/outer/home/search/hot_word")
    fun collegeHotWord(): Observable<ReceiveEnvelope<List<String>>>

    /**
     * Has the same payload shape as collegeHotWord. clearCourseSearchHistory posts nothing and
     * uses the history/clear path below this one.
     */
    @GET("college/outer/home/search/history")
    fun courseSearchHistory(): Observable<ReceiveEnvelope<List<String>>>

    /**
     * Clearing is done with a GET and no parameters. The payload is untyped.
     */
    @GET("college/outer/home/search/history/clear")
    fun clearCourseSearchHistory(): Observable<ReceiveEnvelope<Any>>

    /**
     * Posts a StatisticsEventRequest body. The reply payload is untyped.
     */
    @POST("college/outer/log")
    fun courseStatisticsEvent(@Body request: StatisticsEventRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * Returns a list of CourseSearchResult with no parameters.
     */
    @GET("college/outer/home/week_top")
    fun courseWeekTopList():Observable<ReceiveEnvelope<List<CourseSearchResult>>>

    /**
     * Combines a userId query parameter with an InvoiceListRequest body in a single POST.
     */
    @POST("college/app/invoice/orders")
    fun invoiceList(@Query("userId") userId: String,
                    @Body  request: InvoiceListRequest):Observable<ReceiveEnvelope<InvoiceResponse>>

    /**
     * invoiceId goes in the query string. The reply is a list of InvoiceDetail.
     */
    @GET("college/app/invoice/relationOrders")
    fun invoiceAssociateOrder(@Query("invoiceId") invoiceId: String):Observable<ReceiveEnvelope<List<InvoiceDetail>>>

    /**
     * Sends an InvoiceEmailResendRequest body. Only the envelope of the reply is read.
     */
    @POST("college/app/invoice/getInvoice")
    fun invoiceEmailResend(@Body request: InvoiceEmailResendRequest):Observable<ReceiveEnvelope<Any>>

    /**
     * Pages through a CommonPostPageRequest body, but the page is parsed as InvoiceHistoryResponse
     * rather than CommentDataResponse.
     */
    @POST("college/app/invoice/history")
    fun invoiceHistoryList(@Body request: CommonPostPageRequest): Observable<ReceiveEnvelope<InvoiceHistoryResponse>>

    /**
     * Returns the same InvoiceDetailResponse as invoiceLastApplyInfo, keyed by invoiceId.
     */
    @GET("college/app/invoice/info")
    fun invoiceDetail(@Query("invoiceId") invoiceId: String):Observable<ReceiveEnvelope<InvoiceDetailResponse>>

    /**
     * Pages the follow list through FlatReceiveEnvelope, with each entry parsed as AuthorUserInfo.
     */
    @POST("app_interface/user/follow/list")
    fun getMyFollowList(@Body request: CommonPostPageRequest): Observable<FlatReceiveEnvelope<CommentDataResponse<AuthorUserInfo>>>

    /**
     * Uses the same FollowAuthorRequest body as userPageUnFollowAuthor. Only the path decides
     * between follow and unfollow.
     */
    @POST("app_interface/outer/article/author/follow")
    fun userPageFollowAuthor(@Body request: FollowAuthorRequest): Observable<FlatReceiveEnvelope<Any>>


    /**
     * The mirror of userPageFollowAuthor, with an identical body type and an untyped payload.
     */
    @POST("app_interface/outer/article/author/unfollow")
    fun userPageUnFollowAuthor(@Body request: FollowAuthorRequest): Observable<FlatReceiveEnvelope<Any>>

    /**
     * 检查用户权限
     */
    @GET("app_interface//auth/user/outer/check")
    fun checkUserAuthStatus(@Query("userId") userId: String): Observable<FlatReceiveEnvelope<CheckUserAuthStatusResponse>>

    /**
     * 系统应用更新
     */
    @GET("app_interface/version/outer/update/info")
    fun appUpdateInfo(@Query("platform") platform: Int = 1): Observable<FlatReceiveEnvelope<PlatformAndroid>>

    /**
     * Returns a list of AppHomeEventDataResponse, the same element type as appHomeNavigation.
     */
    @GET("app_interface/home/outer/ad/banner")
    fun appHomeBanner(): Observable<ReceiveEnvelope<List<AppHomeEventDataResponse>>>

    /**
     * Has the same list shape as appHomeBanner.
     */
    @GET("app_interface/home/outer/navigation/findHomeNavigationList")
    fun appHomeNavigation(): Observable<ReceiveEnvelope<List<AppHomeEventDataResponse>>>

    /**
     * Returns a single AppHomeEventDataResponse rather than a list.
     */
    @GET("app_interface/home/outer/float/window/effective")
    fun appHomeFloatView(): Observable<ReceiveEnvelope<AppHomeEventDataResponse>>

    /**
     * Also returns a single AppHomeEventDataResponse, like appHomeFloatView and appHomeAd4Lawyer.
     */
    @GET("app_interface/home/outer/ad/popup")
    fun appLaunchAd(): Observable<ReceiveEnvelope<AppHomeEventDataResponse>>

    // 法律工具盘点
    @GET("app_interface/home/tools/outer/nav")
    fun toolsList(): Observable<ReceiveEnvelope<ToolsInfoResponse>>

    /**
     * The hot-city list shares AreaInfo and FlatReceiveEnvelope with getProvinceAndCity, so both can
     * feed the same area picker model.
     */
    @GET("college/outer/addr/hot")
    fun getHotCity(): Observable<FlatReceiveEnvelope<List<AreaInfo>>>

    /**
     * A parameterless GET returning a single AppHomeEventDataResponse.
     */
    @GET("app_interface/home/outer/ad")
    fun appHomeAd4Lawyer(): Observable<ReceiveEnvelope<AppHomeEventDataResponse>>

    /**
     * The path starts with neither college/ nor app_interface/, but it still resolves against the
     * same base URL as the other calls.
     */
    @GET("outer/in-bd-app/region/level2/tree")
    fun newAreaInfo(): Observable<FlatReceiveEnvelope<List<NewAreaInfoResponse>>>

    /**
     *    获取启动页配置信息
     */
    @GET("app_interface/launch/screen/outer/announcing")
    fun launchAdInfo(): Observable<ReceiveEnvelope<LaunchAdResponse>>

    //上传数据
    @POST("app_interface/people/statistics/outer/save")
    fun clickLaunchAd(@Body request: ClickLaunchAdIdRequest):
            Observable<ReceiveEnvelope<Any>>

    /**
     * 清空首页“课程学习”tab 的new 角标
     */
    @POST("college/outer/home/new/icon/click")
    fun clearHomeTabBadge(): Observable<ReceiveEnvelope<Any>>

    /**
     * examPaperId is sent as a query parameter. The reply type is shared with faceRecognition.
     */
    @GET("college/app/exam/face/title")
    fun examInfo(@Query("examPaperId") examPaperId: String): Observable<ReceiveEnvelope<FaceRecognitionResponse>>

    /**
     * Sends two parts. examId is a named part built from a RequestBody, whose content type is
     * whatever the caller gave it. file is an unnamed MultipartBody.Part, so it must carry its own
     * form-data name.
     */
    @Multipart
    @POST("college/app/exam/face/recognition")
    fun faceRecognition(@Part("examId") examId: RequestBody,
                        @Part file: MultipartBody.Part): Observable<ReceiveEnvelope<FaceRecognitionResponse>>
}
