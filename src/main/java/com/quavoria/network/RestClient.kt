/*
 * Turns backend calls into RxJava 1 Observables for the app's screens. Construction runs top to
 * bottom: the base URLs are resolved through urlOf, then one OkHttpClient and one Gson are built,
 * then one Retrofit per host, with the college host serving both CollegeApi and CourseApi. Each
 * endpoint member takes the envelope its interface declares and unwraps it with filtered
 * (ReceiveEnvelope) or filteredFlat (FlatReceiveEnvelope). It may then map the payload and ends
 * with delivered. The Observables are cold: nothing is sent until someone subscribes, and each new
 * subscription sends the request again. Shared access goes through the lazily built instance in
 * the companion.
 */
package com.quavoria.network

import com.google.gson.Gson
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.data.*
import com.quavoria.network.api.CollegeApi
import com.quavoria.network.api.CourseApi
import com.quavoria.network.api.FireflyApi
import com.quavoria.network.api.HanukkahApi
import com.quavoria.network.api.HeZuoApi
import com.quavoria.network.api.VictoryApi
import com.quavoria.network.data.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

/**
 * The app's one way to the backends. Each member calls one Retrofit endpoint, passes the reply
 * through the envelope filter of its interface (non-zero codes become QuavoRiaThrowable), maps it
 * with the helper named for the member, and delivers on the main thread.
 *
 * Base URLs come from the URL settings (res/values/urls.xml); urlOf reads them.
 */
class RestClient internal constructor(urlOf: (Int) -> String) {

    /**
     * The no-argument constructor resolves every base-URL resource id with App.context.getString.
     * The internal constructor accepts any (Int) -> String, so the URLs can come from somewhere
     * other than Android resources.
     */
    constructor() : this({ id -> App.context.getString(id) })

    /**
     * These are read once, at construction. Retrofit only takes a base URL whose path ends in a
     * slash and throws IllegalArgumentException otherwise, so each resolved string must end with
     * "/".
     */
    val VICTORY_URL: String = urlOf(R.string.victory_base_url)
    val HANUKKAH_URL: String = urlOf(R.string.hanukkah_base_url)
    val FIREFLY_URL: String = urlOf(R.string.firefly_base_url)

    /** Relative to HANUKKAH_URL; callers append "{codeId}/page". */
    val TIANTONGCODE_URL: String = "tiantongCodes/tiantongCode/"

    /** The URL of the latest request, set by AddHeaderInterceptor. */
    var requestUrl: String = ""

    /**
     * A single OkHttpClient backs all five Retrofit instances, so every host shares one connection
     * pool and one interceptor chain. Application interceptors run in the order they were added,
     * so the logger records the request exactly as AddHeaderInterceptor passes it on. The
     * interceptor receives this client while the constructor is still running.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(AddHeaderInterceptor(this))
        .addInterceptor(HttpLoggingInterceptor(RequestLogger()).apply { level = HttpLoggingInterceptor.Level.BODY })
        .build()
    /**
     * One Gson instance is shared by every converter. With its defaults, null values (including
     * null entries in the request maps below) are left out of the JSON instead of being written as
     * null.
     */
    private val gson = Gson()

    /**
     * Each call builds a new Retrofit bound to the shared client and gson.
     * RxJavaCallAdapterFactory.create() makes synchronous Observables that run the HTTP call on
     * the subscribing thread, which is why delivered has to add subscribeOn.
     */
    private fun retrofit(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .build()

    /**
     * Property initializers run in declaration order. These lines must stay below client, gson and
     * the URL fields: if retrofit() ran before client was assigned, it would pass null to the
     * builder and construction would fail.
     */
    private val victory = retrofit(VICTORY_URL).create(VictoryApi::class.java)
    private val hanukkah = retrofit(HANUKKAH_URL).create(HanukkahApi::class.java)
    private val firefly = retrofit(FIREFLY_URL).create(FireflyApi::class.java)
    /**
     * CollegeApi and CourseApi are both created from this one Retrofit, so they share the college
     * base URL and the client.
     */
    private val collegeHost = retrofit(urlOf(R.string.college_base_url))
    private val college = collegeHost.create(CollegeApi::class.java)
    private val course = collegeHost.create(CourseApi::class.java)
    /**
     * The HeZuo host is resolved straight from its resource and is not kept in a public field,
     * unlike the three URLs above.
     */
    private val heZuo = retrofit(urlOf(R.string.hezuo_api_url)).create(HeZuoApi::class.java)

    /**
     * The companion holds the single instance that callers share, plus the default page size.
     */
    companion object {
        // The delegate is the default synchronized lazy, so concurrent first calls still build
        // exactly one RestClient. That first build is when the base URLs are read through
        // App.context.
        private val instance by lazy { RestClient() }

        // Callers should use get() rather than the constructors so that every request goes through
        // the same OkHttpClient.
        fun get(): RestClient = instance

        // This is sent as the page size by getArticlesForNewVersion and courseFaceCommentList.
        // articleListByCategory sends its own literal 10 instead.
        private const val PAGE_SIZE = 20
    }

    // ---- the chain ----

    @Suppress("UNCHECKED_CAST")
    private fun <T> Observable<ReceiveEnvelope<T>>.filtered(): Observable<T> =
        flatMap { ProcessEnvelopeFilter(it) as Observable<T> }

    /**
     * Both filtered and filteredFlat use flatMap to swap each envelope for the Observable its
     * filter returns, so that Observable's items or error become this stream's. Because of erasure
     * the cast to Observable<T> is not checked at runtime; T is only as accurate as the Retrofit
     * declaration. The receiver type makes the choice between the two a compile-time one: an
     * endpoint declared to return FlatReceiveEnvelope only accepts filteredFlat.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Observable<FlatReceiveEnvelope<T>>.filteredFlat(): Observable<T> =
        flatMap { ProcessFlatEnvelopeFilter(it) as Observable<T> }

    /**
     * subscribeOn(io) moves the synchronous Retrofit call off the caller's thread, and
     * observeOn(mainThread) moves delivery back. Any map placed before this call runs on the io
     * thread, so the mappers never block the UI.
     */
    private fun <T> Observable<T>.delivered(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * This is the shorthand for members that hand the unwrapped payload straight to the caller
     * with no mapper. The element type is then whatever the endpoint declares inside its envelope.
     */
    private fun <T> Observable<ReceiveEnvelope<T>>.filteredAndDelivered(): Observable<T> = filtered().delivered()

    /**
     * This is the flat counterpart of filteredAndDelivered. In this class it is used by the
     * college user-page follow calls, the profile update, lawyer-authentication submission and
     * user-action saving.
     */
    private fun <T> Observable<FlatReceiveEnvelope<T>>.filteredFlatAndDelivered(): Observable<T> = filteredFlat().delivered()

    /**
     * Wraps a request body in SendEnvelope. Only Victory endpoints here send one, and not all of
     * them do: settingMute sends TopicMuteSetting bare.
     */
    private fun <T> envelope(body: T) = SendEnvelope(body)

    private fun imagePart(name: String, path: String): MultipartBody.Part {
        val file = File(path)
        // asRequestBody opens the file only when OkHttp writes the body. A missing or unreadable
        // path therefore fails inside the request and reaches the subscriber's onError, not this
        // method.
        return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
    }

    /**
     * This is null when no login info is cached. A null id then ends up as a missing "userId" in
     * the JSON, because Gson drops null map values.
     */
    private fun loginUserId(): String? = UserSessionCache.getLoginUserInfo()?.userId

    // ================= VictoryApi =================

    fun articlesByColumnId(columnId: String, date: String?): Observable<List<ArticleInfo>> =
        victory.articlesByColumnId(columnId, date).filtered().map(ArticlesByColumnIdMapper).delivered()

    /**
     * articleId travels outside the envelope as its own argument; only platform, shareType and
     * extra go inside it.
     */
    fun articleShareStatistic(articleId: String?, platform: Int, shareType: Int, extra: String?): Observable<Any> =
        victory.articleShareStatistic(articleId, envelope(ArticleShareStatisticRequest(platform, shareType, extra))).filteredAndDelivered()

    /**
     * The map keys are the wire names, so phone is sent as "phoneNumber". nickname and company may
     * be null, and then they are left out of the body.
     */
    fun bindPhone(userId: String, phone: String, password: String, verifyCode: String, nickname: String?,
                  company: String?): Observable<LoginUserInfo> =
        victory.bindPhone(envelope(mapOf("userId" to userId, "phoneNumber" to phone, "password" to password,
            "verifyCode" to verifyCode, "nickname" to nickname, "company" to company)))
            .filtered().map(BindPhoneMapper).delivered()

    /**
     * Every value goes to the endpoint as its own argument; there is no envelope.
     * captchaVerifyParam is an empty string unless the caller supplies one.
     */
    fun captcha(type: Int, phone: String, smsType: Int, ticket: String, randstr: String,
                captchaVerifyParam: String = ""): Observable<Any> =
        victory.captcha(type, phone, smsType, ticket, randstr, captchaVerifyParam).filteredAndDelivered()

    /**
     * All four values are nullable. Any that are null are omitted from the JSON rather than sent
     * as null.
     */
    fun changePhone(oldPhone: String?, password: String?, newPhone: String?, verifyCode: String?): Observable<Any> =
        victory.changePhone(envelope(mapOf("oldPhone" to oldPhone, "password" to password,
            "newPhone" to newPhone, "verifyCode" to verifyCode))).filteredAndDelivered()

    /** name, sendUserId, targetUserId, articleId, messageId, info: the order the callers use. */
    fun clickEvent(name: String?, sendUserId: String?, targetUserId: String?, articleId: String?,
                   messageId: String?, info: String?): Observable<Any> =
        victory.clickevent(envelope(ClickEventRequest().also {
            // Each setter copies its argument as given, so a null argument leaves that field null
            // on the request and Gson omits it.
            it.name = name
            it.sendUserId = sendUserId
            it.targetUserId = targetUserId
            it.articleId = articleId
            it.messageId = messageId
            it.info = info
        })).filteredAndDelivered()

    /**
     * This shares the commentsinfo endpoint with subComments, but it also sends subCount and keeps
     * the whole response type after mapping.
     */
    fun comments(userId: String?, parentCommentId: String?, articleId: String?, date: String?, count: Int?,
                 subCount: Int?): Observable<CommentInfoListResponse> =
        victory.commentsinfo(userId, parentCommentId, articleId, date, count, subCount).filtered()
            .map(CommentsMapper).delivered()

    fun cooperationToolInfo(): Observable<ToolsInfoResponse> =
        victory.toolsInfo().filtered().map(CooperationToolInfoMapper).delivered()

    /**
     * commentId selects the comment outside the body; the envelope carries only the acting userId.
     */
    fun deleteComment(commentId: String?, userId: String?): Observable<Any> =
        victory.deleteComment(commentId, envelope(mapOf("userId" to userId))).filteredAndDelivered()

    /** action: 1 adds the article to the favourites, 2 removes it. */
    fun favArticle(userId: String?, articleId: String, action: Int): Observable<Any> =
        victory.favArticle(articleId, envelope(FavArticleRequest().also {
            // The caller's action value is stored in the request field named flag.
            it.userId = userId
            it.flag = action
        })).filteredAndDelivered()

    /**
     * date and count are passed through unchanged, so paging depends entirely on the values the
     * caller supplies.
     */
    fun favoriteArticles(userId: String?, date: String?, count: Int): Observable<List<ArticleInfo>> =
        victory.favoriteArticles(userId, date, count).filtered().map(FavoriteArticlesMapper).delivered()

    /**
     * This sends only the number and code, with no password or user id, unlike bindPhone.
     */
    fun firstBindPhone(phone: String, verifyCode: String): Observable<Any> =
        victory.firstBindPhone(envelope(mapOf("phoneNumber" to phone, "verifyCode" to verifyCode))).filteredAndDelivered()

    /**
     * The follower id comes from loginUserId() (the session's userId). userPageFollowAuthor
     * instead sends the session's hanukkahUserId. The argument here is the author being followed.
     */
    fun followAuthor(hanukkahUserId: String?, name: String?): Observable<Any> =
        victory.followedAuthor(envelope(mapOf("userId" to loginUserId(), "followedUserId" to hanukkahUserId,
            "name" to name))).filteredAndDelivered()

    /**
     * No mapper is applied; the TimelineResponse inside the envelope reaches the caller as is.
     */
    fun friendRequestMessages(userId: String, count: Int, date: String): Observable<TimelineResponse> =
        victory.friendRequestMessage(userId, count, date).filteredAndDelivered()

    /**
     * Every read of this property builds a new cold Observable, and each subscription sends a new
     * request.
     */
    val adData: Observable<List<AdDataList>>
        get() = victory.getAdData().filtered().map(GetAdDataMapper).delivered()

    /**
     * GetArticleDetailMapper returns its argument unchanged, so the detail arrives exactly as Gson
     * built it.
     */
    fun getArticleDetail(articleId: String, userId: String?): Observable<ArticleDetailResponse> =
        victory.articleDetail(articleId, userId).filtered().map(GetArticleDetailMapper).delivered()

    /**
     * The call reorders the arguments to the endpoint's order (date, page size, channelId, tag)
     * and always sends PAGE_SIZE, i.e. 20, as the page size.
     */
    fun getArticlesForNewVersion(channelId: String?, date: String?, tag: String?): Observable<List<ArticleInfo>> =
        victory.getArticlesForNewVersion(date, PAGE_SIZE, channelId, tag).filtered()
            .map(ArticlesForNewVersionMapper).delivered()

    /**
     * This is the function form; the articleTag property below simply calls it.
     */
    fun getArticleTag(): Observable<List<String>> = victory.articleTag().filtered().map(ArticleTagMapper).delivered()

    val articleTag: Observable<List<String>>
        @JvmName("articleTagProperty") get() = getArticleTag()

    fun getColumn4ArticlesList(): Observable<List<ColumnInfo>> =
        victory.getColumn4ArticlesList().filtered().map(Column4ArticlesListMapper).delivered()

    /**
     * pageSize is nullable and is forwarded as is.
     */
    fun getColumnArticles(pageSize: Int?): Observable<List<ColumnInfo>> =
        victory.getColumnArticles(pageSize).filtered().map(ColumnArticlesMapper).delivered()

    /**
     * The endpoint that serves followers is myFans.
     */
    fun getFollowers(userId: String, date: String, count: Int): Observable<UserInfoListResponse> =
        victory.myFans(userId, date, count).filtered().map(FollowersMapper).delivered()

    /**
     * The endpoint that serves the people the user follows is myFollowedAuthors. Unlike
     * getFollowers, userId may be null here.
     */
    fun getFollowing(userId: String?, date: String, count: Int): Observable<UserInfoListResponse> =
        victory.myFollowedAuthors(userId, date, count).filtered().map(FollowingMapper).delivered()

    fun getOnLineConfigInfo(): Observable<List<OnlineConfigInfo>> =
        victory.onLineConfigs().filtered().map(OnLineConfigInfoMapper).delivered()

    /**
     * This fetches PlayAuthParams from the Victory host. getPlayParams further down fetches the
     * same type from the college host.
     */
    fun getPlayParams4Article(): Observable<PlayAuthParams> =
        victory.getPlayParams().filtered().map(PlayParams4ArticleIdentity).delivered()

    /**
     * As with adData, each read yields a new cold Observable.
     */
    val subjectList: Observable<List<SubjectInfo>>
        get() = victory.getSubjectList().filtered().map(SubjectListSelector).delivered()

    fun headLine(): Observable<List<ArticleInfo>> = victory.headLineInfo().filtered().map(HeadLineSelector).delivered()

    fun launchPicture(platform: String): Observable<LaunchPictureInfo> =
        victory.getLaunchPicture(platform).filtered().map(LaunchPictureSelector.INSTANCE).delivered()

    /**
     * This has the same body shape as unlikeArticle; the two differ only in the endpoint called.
     */
    fun likeArticle(articleId: String, userId: String?): Observable<Any> =
        victory.likeArticle(articleId, envelope(mapOf("userId" to userId))).filteredAndDelivered()

    /** action: 1 likes the comment, 2 takes the like back. */
    fun likeComment(commentId: String?, userId: String?, action: Int): Observable<Any> =
        victory.likeComment(commentId, envelope(mapOf("userId" to userId, "action" to action))).filteredAndDelivered()

    fun loadFeatureArticles(id: String): Observable<FeatureArticlesInfo> =
        victory.loadFeatureArticles(id).filtered().map(LoadFeatureArticlesSelector.INSTANCE).delivered()

    /**
     * The credentials go in a two-key map under "phoneNumber" and "password".
     */
    fun login(phone: String, password: String): Observable<UserInfoResponse> =
        victory.login(envelope(mapOf("phoneNumber" to phone, "password" to password))).filtered()
            .map(LoginIdentity.INSTANCE).delivered()

    /**
     * This sends no body. The response payload is passed on untouched.
     */
    fun logOut(): Observable<Any> = victory.logOut().filteredAndDelivered()

    /**
     * The endpoint takes userId, viewUserId, count and date in the same order as this method, and
     * date may be null.
     */
    fun message(userId: String, viewUserId: String, count: Int, date: String?): Observable<List<MessageInfo>> =
        victory.messages(userId, viewUserId, count, date).filtered().map(MessageSelector.INSTANCE).delivered()

    /**
     * The article is identified by articleId and userId is sent beside it; both may be null.
     */
    fun readerUsers(articleId: String?, userId: String?, date: String, count: Int): Observable<UserInfoListResponse> =
        victory.articleReadUsers(articleId, userId, date, count).filtered().map(ReaderUsersMapper).delivered()

    /**
     * This takes no arguments. The mapped result is the refreshed LoginUserInfo.
     */
    fun refreshToken(): Observable<LoginUserInfo> = victory.refreshToken().filtered().map(RefreshTokenMapper).delivered()

    /**
     * This is a seven-key map. The four nullable values (nickname, avatarUrl, thumbnailUrl,
     * company) are dropped from the JSON when null.
     */
    fun register(phone: String, password: String, verifyCode: String, nickname: String?, avatarUrl: String?,
                 thumbnailUrl: String?, company: String?): Observable<LoginUserInfo> =
        victory.register(envelope(mapOf("phoneNumber" to phone, "password" to password, "verifyCode" to verifyCode,
            "nickname" to nickname, "avatarUrl" to avatarUrl, "thumbnailUrl" to thumbnailUrl, "company" to company)))
            .filtered().map(RegisterMapper).delivered()

    /**
     * Paging here is by offset: startIndex is where the page starts and count is how many items to
     * return.
     */
    fun searchArticle(userId: String?, keyword: String, startIndex: Int, count: Int): Observable<List<ArticleInfo>> =
        victory.searchArticle(userId, keyword, startIndex, count).filtered().map(SearchArticleMapper).delivered()

    /**
     * TopicMuteSetting is sent without a SendEnvelope, unlike the other Victory bodies in this
     * class.
     */
    fun settingMute(subjectId: String, mute: Boolean): Observable<Any> =
        victory.settingMute(subjectId, TopicMuteSetting(mute)).filteredAndDelivered()

    /**
     * The same commentsinfo endpoint as comments, but the arguments are reordered to the
     * endpoint's order (userId, parentCommentId, articleId, date, count) and subCount is always
     * null.
     */
    fun subComments(articleId: String?, userId: String?, parentCommentId: String?, count: Int?,
                    date: String?): Observable<ArrayList<CommentInfo>> =
        victory.commentsinfo(userId, parentCommentId, articleId, date, count, null).filtered()
            .map(SubCommentsMapper).delivered()

    /**
     * ticket and randstr go to the endpoint as separate arguments.
     */
    fun submitTicket(ticket: String, randstr: String): Observable<Any> = victory.submitTicket(ticket, randstr).filteredAndDelivered()

    fun timelineColumnArticle(date: String?): Observable<List<ColumnArticleInfo>> =
        victory.timelineArticle(date).filtered().map(TimelineColumnArticleMapper).delivered()

    fun unlikeArticle(articleId: String, userId: String?): Observable<Any> =
        victory.unlikeArticle(articleId, envelope(mapOf("userId" to userId))).filteredAndDelivered()

    /**
     * The whole file is the request body, typed image/png, rather than a multipart part built by
     * imagePart. description is passed alongside it.
     */
    fun upLoadImg(imagePath: String?, description: String?): Observable<UploadPictureResponse> =
        victory.uploadImg(description, File(imagePath.orEmpty()).asRequestBody("image/png".toMediaTypeOrNull()))
            .filtered().map(UpLoadImgMapper).delivered()

    /**
     * userArticle and followsArticles both map through UserArticleMapper, although they call
     * different endpoints.
     */
    fun userArticle(userId: String, date: String, count: Int): Observable<List<ArticleInfo>> =
        victory.userArticles(userId, date, count).filtered().map(UserArticleMapper).delivered()

    /**
     * This takes no arguments; it identifies the account through whatever the request carries.
     */
    fun userCancellationAccount(): Observable<Any> = victory.userCancellationAccount().filteredAndDelivered()

    // Victory endpoints added for members that had none (see VictoryApi).

    fun changePassword(userId: String?, phone: String, password: String, oldPassword: String): Observable<Any> =
        victory.changePassword(envelope(mapOf("userId" to userId, "phoneNumber" to phone, "password" to password,
            "oldPassword" to oldPassword))).filteredAndDelivered()

    /**
     * Like changePassword above, this puts its fields in a map under wire names, so phone becomes
     * "phoneNumber". It proves identity with verifyCode instead of oldPassword.
     */
    fun resetPassword(phone: String, password: String, verifyCode: String): Observable<Any> =
        victory.resetPassword(envelope(mapOf("phoneNumber" to phone, "password" to password,
            "verifyCode" to verifyCode))).filteredAndDelivered()

    /**
     * No mapper is applied; the FriendListResponse reaches the caller directly.
     */
    fun friendList(userId: String, count: Int, date: String?): Observable<FriendListResponse> =
        victory.friendList(userId, count, date).filteredAndDelivered()

    /**
     * A null contacts list in the reply becomes an empty list, so subscribers never receive null
     * from this call.
     */
    fun contactInfos(phoneNumbers: List<String>, userId: String?): Observable<List<ContactInfo>> =
        victory.contactInfos(envelope(ContactInfoRequest().also {
            // The phone numbers are handed over as the caller's list.
            it.userId = userId
            it.phoneNumbers = phoneNumbers
        })).filtered().map { it.contacts.orEmpty() }.delivered()

    fun followsArticles(userId: String, date: String?, count: Int): Observable<List<ArticleInfo>> =
        victory.followsArticles(userId, date, count).filtered().map(UserArticleMapper).delivered()

    /**
     * The account is looked up by its hanukkah id, not the Victory userId.
     */
    fun checkLoginMode(hanukkahUserId: String): Observable<UserLoginMode> =
        victory.checkLoginMode(hanukkahUserId).filtered().map(CheckLoginModeMapper).delivered()

    /**
     * GetArticleCountMapper returns its argument unchanged. Each read of the property makes a new
     * request Observable.
     */
    val articleCount: Observable<ArticleCount>
        get() = victory.articleCount().filtered().map(GetArticleCountMapper).delivered()

    // ================= HanukkahApi =================

    fun activityCodeUsed(): Observable<ActivityCodeVerifyResponse> =
        hanukkah.activityCodeUsed().filtered().map(ActivityCodeUsedMapper).delivered()

    /**
     * This maps to the same ActivityCodeVerifyResponse type as activityCodeUsed, but it sends the
     * code being checked.
     */
    fun activityCodeVerify(code: String): Observable<ActivityCodeVerifyResponse> =
        hanukkah.activityCodeVerify(code).filtered().map(ActivityCodeVerifyMapper).delivered()

    /**
     * The three aheadWords members each send only a keyword and differ only in endpoint and
     * mapper.
     */
    fun aheadWords4Judgement(keyword: String): Observable<List<AheadWordsTag>> =
        hanukkah.aheadWords(keyword).filtered().map(AheadWords4JudgementMapper).delivered()

    fun aheadWords4Profile(keyword: String): Observable<List<AheadWordsTag>> =
        hanukkah.aheadWords4Profile(keyword).filtered().map(AheadWords4ProfileMapper).delivered()

    fun aheadWords4Regulations(keyword: String): Observable<List<AheadWordsTag>> =
        hanukkah.aheadWords4Regulations(keyword).filtered().map(AheadWords4RegulationsMapper).delivered()

    /** Sends the user's question to the AI assistant. */
    fun aiMessage(content: String): Observable<Any> = hanukkah.aiMessage(AiMessageSend(content)).filteredAndDelivered()

    /**
     * The arguments are passed to AuthenticationRequest positionally, so their order must match
     * that constructor.
     */
    fun authentication(realName: String?, city: String?, province: String?, licenseNumber: String?, lawFirm: String?,
                       jobTitle: String?, licenseYear: Int?, email: String?, company: String?,
                       description: String?): Observable<Any> =
        hanukkah.authentication(AuthenticationRequest(realName, city, province, licenseNumber, lawFirm, jobTitle,
            licenseYear, email, company, description)).filteredAndDelivered()

    /**
     * The Hanukkah bodies are sent without SendEnvelope, starting here.
     */
    fun bindEmail(email: String): Observable<Any> = hanukkah.bindEmail(BindEmailRequest(email)).filteredAndDelivered()

    /**
     * All three cancel-favourite calls share CancelFavoriteRequest and fill it with named
     * arguments. This one sets only the folder id and judgementId.
     */
    fun cancelFavoriteJudgement(favoritesFolderId: String?, judgementId: String?): Observable<Any> =
        hanukkah.cancelFavoriteJudgement(CancelFavoriteRequest(favoritesFolderId, judgementId = judgementId)).filteredAndDelivered()

    /**
     * This sets the folder id and lawRegulationId and leaves the article id unset.
     */
    fun cancelFavoriteRegulation(favoritesFolderId: String?, lawRegulationId: String?): Observable<Any> =
        hanukkah.cancelFavoriteRegulation(CancelFavoriteRequest(favoritesFolderId, lawRegulationId = lawRegulationId))
            .filteredAndDelivered()

    /**
     * This sets all three ids: the folder, the regulation and the regulation article.
     */
    fun cancelFavoriteRegulationArticle(favoritesFolderId: String?, lawRegulationId: String?,
                                        lawRegulationArticleId: String?): Observable<Any> =
        hanukkah.cancelFavoriteRegulationArticle(CancelFavoriteRequest(favoritesFolderId,
            lawRegulationId = lawRegulationId, lawRegulationArticleId = lawRegulationArticleId)).filteredAndDelivered()

    /**
     * The arguments are passed positionally in the request's constructor order.
     */
    fun changeProfile(judgementId: String, profileId: String, claimUserId: String, reason: String?): Observable<Any> =
        hanukkah.changeProfile(ChangeProfileResquest(judgementId, profileId, claimUserId, reason)).filteredAndDelivered()

    /**
     * The lawyer name and firm are stored in the claimed-prefixed fields.
     */
    fun claimJudgement(judgementId: String?, lawyerName: String?, lawFirm: String?): Observable<Any> =
        hanukkah.claimJudgement(ClaimJudgementRequest().also {
            it.judgementId = judgementId
            it.claimedLawyerName = lawyerName
            it.claimedLawFirm = lawFirm
        }).filteredAndDelivered()

    /**
     * This wraps the whole list in one MultiClaimProfileRequest and sends it in a single request.
     */
    fun claimMultiProfile(claimRequests: List<ClaimProfileRequest>): Observable<Any> =
        hanukkah.claimMultiProfile(MultiClaimProfileRequest(claimRequests)).filteredAndDelivered()

    /**
     * This builds the same ClaimProfileRequest type that claimMultiProfile receives as a list,
     * here for a single profile.
     */
    fun claimProfile(profileId: String?, claimedLawyerName: String?): Observable<Any> =
        hanukkah.claimProfile(ClaimProfileRequest().also {
            it.profileId = profileId
            it.claimedLawyerName = claimedLawyerName
        }).filteredAndDelivered()

    /**
     * The id slot is null here because the server assigns one. updateAcquiredAward sends the same
     * request with its id filled in.
     */
    fun createAcquiredAward(name: String?, organization: String?, year: Int?, month: Int?): Observable<AcquiredAwardResponse> =
        hanukkah.createAcquiredAward(AcquiredAwardRequest(null, name, organization, year, month)).filtered()
            .map(CreateAcquiredAwardMapper).delivered()

    /**
     * As with the awards, the create call passes a null id and the update call passes the real
     * one.
     */
    fun createConsultantCompany(companyName: String?, industry: String?, startYear: Int?, startMonth: Int?,
                                endYear: Int?, endMonth: Int?): Observable<ConsultantCompanyResponse> =
        hanukkah.createConsultantCompany(ConsultantCompanyRequest(null, companyName, industry, startYear, startMonth,
            endYear, endMonth)).filtered().map(CreateConsultantCompanyMapper).delivered()

    /**
     * updateFavoriteFolder sends this same request type with the id as a third argument.
     */
    fun createFavoriteFolder(name: String?, description: String?): Observable<FavoriteFolder> =
        hanukkah.createFavoritesFolder(CreateFavoriteFolderRequest(name, description)).filtered()
            .map(CreateFavoriteFolderMapper).delivered()

    /**
     * This follows the same create/update pattern: a null id here, the real id in
     * updateJoinedAssociation.
     */
    fun createJoinedAssociation(association: String?, title: String?, startYear: Int?, startMonth: Int?, endYear: Int?,
                                endMonth: Int?): Observable<JoinedAssociationResponse> =
        hanukkah.createJoinedAssociation(JoinedAssociationRequest(null, association, title, startYear, startMonth,
            endYear, endMonth)).filtered().map(CreateJoinedAssociationMapper).delivered()

    /**
     * The id goes as an argument, not in a body, unlike deleteEduExperience and
     * deleteWorkExperience.
     */
    fun deleteAcquiredAward(id: String): Observable<Any> = hanukkah.deleteAcquiredAward(id).filteredAndDelivered()

    /**
     * This reuses ClaimJudgementRequest with only judgementId set; the lawyer fields stay null.
     */
    fun deleteClaimedJudgement(judgementId: String?): Observable<Any> =
        hanukkah.deleteClaimedJudgement(ClaimJudgementRequest().also { it.judgementId = judgementId }).filteredAndDelivered()

    fun deleteConsultantCompany(id: String): Observable<Any> = hanukkah.deleteConsultantCompany(id).filteredAndDelivered()

    /**
     * This reuses the education request type with only id set.
     */
    fun deleteEduExperience(id: String): Observable<Any> =
        hanukkah.deleteEduExperience(EducationExperienceRequest().also { it.id = id }).filteredAndDelivered()

    /**
     * DeleteByIdRequest is also the body for watchedConditionDelete.
     */
    fun deleteFavoriteFolder(id: String?): Observable<Any> =
        hanukkah.deleteFavoritesFolder(DeleteByIdRequest().also { it.id = id }).filteredAndDelivered()

    /**
     * historyType selects which list of past search conditions is cleared. historySearchConditions
     * reads the same kind of list.
     */
    fun deleteHistoryConditions(historyType: String): Observable<Any> = hanukkah.deleteHistoryConditions(historyType).filteredAndDelivered()

    fun deleteJoinedAssociation(id: String): Observable<Any> = hanukkah.deleteJoinedAssociation(id).filteredAndDelivered()

    /**
     * This constructs WorkExperienceRequest from the id alone.
     */
    fun deleteWorkExperience(id: String): Observable<Any> =
        hanukkah.deleteWorkExperience(WorkExperienceRequest(id)).filteredAndDelivered()

    /**
     * The create path: educationRequest gets a null id. updateEducationExperience passes the real
     * one.
     */
    fun educationExperience(schoolName: String?, majorName: String?, startYear: Int, startMonth: Int, endYear: Int,
                            endMonth: Int, educationBackground: Int, unifiedEntrance: Boolean,
                            userId: String?): Observable<Any> =
        hanukkah.educationExperience(educationRequest(null, schoolName, majorName, startYear, startMonth, endYear,
            endMonth, educationBackground, unifiedEntrance, userId)).filteredAndDelivered()

    /**
     * This is shared by create and update, so both send the same field set. The id is the only
     * field that differs between them.
     */
    private fun educationRequest(id: String?, schoolName: String?, majorName: String?, startYear: Int, startMonth: Int,
                                 endYear: Int, endMonth: Int, educationBackground: Int, unifiedEntrance: Boolean,
                                 userId: String?) = EducationExperienceRequest().also {
        it.id = id
        it.userId = userId
        it.schoolName = schoolName
        it.majorName = majorName
        it.educationBackground = educationBackground
        it.unifiedEntrance = unifiedEntrance
        it.startYear = startYear
        it.startMonth = startMonth
        it.endYear = endYear
        it.endMonth = endMonth
    }

    /**
     * The arguments go in the order count, then startIndex.
     */
    fun favJudgementInfoList(userId: String, count: Int, startIndex: Int): Observable<WatchedJudgementInfoResponse> =
        hanukkah.favjudgementInfolist(userId, count, startIndex).filtered().map(FavJudgementInfoListMapper)
            .delivered()

    fun favoriteFolderDetail(folderId: String): Observable<FavoriteFolderDetailResponse> =
        hanukkah.favoritesFoldersDetail(folderId).filtered().map(FavoriteFolderDetailMapper).delivered()

    /**
     * folderIds lets one request file the judgement into several folders. The descriptive fields
     * travel with it.
     */
    fun favoritesFolderJudgement(folderIds: List<String>?, judgementId: String?, title: String?, court: String?,
                                 caseNumber: String?, trialRound: String?, caseType: String?, judgementDate: String?,
                                 sourceType: Int): Observable<Any> =
        hanukkah.favoritesFolderJudgement(FavoriteJudgementRequest(folderIds, judgementId, title, court, caseNumber,
            trialRound, caseType, judgementDate, sourceType)).filteredAndDelivered()

    fun favoritesFolderLawRegulation(folderIds: List<String>?, lawRegulationId: String?, title: String?,
                                     effectiveLevel: String?, publishDepartment: String?, publishDate: String?,
                                     effectiveDate: String?, sourceType: Int): Observable<Any> =
        hanukkah.favoritesFolderLawRegulation(FavoriteLawRegulationRequest(folderIds, lawRegulationId, title,
            effectiveLevel, publishDepartment, publishDate, effectiveDate, sourceType)).filteredAndDelivered()

    /**
     * The same request type as tianTongCodePreOrder, here with both the order id and the activity
     * id.
     */
    fun freePayment(salesOrderId: String, salesActivityId: String): Observable<Any> =
        hanukkah.freePayment(TTongCodePayRequest(salesOrderId, salesActivityId)).filteredAndDelivered()

    /**
     * A null badges list becomes an empty list.
     */
    fun getBadgeList(): Observable<List<BadgeInfo>> =
        hanukkah.getBadgeList().filtered().map { it.badges.orEmpty() }.delivered()

    /**
     * id and type are both nullable and are forwarded as is.
     */
    fun getFavoritesFolders(id: String?, type: Int?): Observable<FavoritesFoldersResponse> =
        hanukkah.favoritesFolders(id, type).filtered().map(FavoritesFoldersMapper).delivered()

    /**
     * This shares getDetailUserInfo with selfUserInfo; only the mapper, and so the result type,
     * differs.
     */
    fun getFullUserInfo(userId: String): Observable<FullUserInfoResponse> =
        hanukkah.getDetailUserInfo(userId).filtered().map(FullUserInfoMapper).delivered()

    /**
     * This pages by pageNo, unlike the offset-based search calls.
     */
    fun getJudgementRelatedArticles(judgementId: String, pageNo: Int): Observable<List<SimpleArticleInfo>> =
        hanukkah.judgementRelatedArticles(judgementId, pageNo).filtered().map(JudgementRelatedArticlesMapper).delivered()

    fun getProfileInfo4App(hanukkahId: String): Observable<Profile4OpportunityResponse> =
        hanukkah.profile4App(hanukkahId).filtered().map(ProfileInfo4AppIdentity).delivered()

    fun getRelatedArticles(lawRegulationId: String, pageNo: Int): Observable<List<SimpleArticleInfo>> =
        hanukkah.relatedArticles(lawRegulationId, pageNo).filtered().map(RelatedArticlesSelector).delivered()

    fun getRelatedJudgements(articleId: String): Observable<List<SimpleJudgementInfo>> =
        hanukkah.relatedJudgements(articleId).filtered().map(RelatedJudgementsSelector).delivered()

    /**
     * The same result type as getRelatedJudgements, but it is keyed by judgement instead of
     * article and is paged.
     */
    fun getRelatedJudgementsByJudgementId(judgementId: String, pageNo: Int): Observable<List<SimpleJudgementInfo>> =
        hanukkah.getRelatedJudgementsByJudgementId(judgementId, pageNo).filtered()
            .map(RelatedJudgementsByJudgementIdSelector).delivered()

    fun getRelatedLawRegulations(articleId: String): Observable<List<LawRegulationInfo>> =
        hanukkah.relatedLawRegulations(articleId).filtered().map(RelatedLawRegulationsSelector).delivered()

    fun historicalJudgementTimeLines(judgementId: String): Observable<List<HistoricalJudgementTimeLine>> =
        hanukkah.historicalJudgementTimeLines(judgementId).filtered().map(HistoricalJudgementTimeLinesSelector)
            .delivered()

    fun historySearchConditions(historyType: String): Observable<List<SearchHistoryBean>> =
        hanukkah.historySearchConditions(historyType).filtered().map(HistorySearchConditionsSelector).delivered()

    fun historyVersions(lawRegulationId: String): Observable<List<LawHistoryVersion>> =
        hanukkah.historyVersions(lawRegulationId).filtered().map(HistoryVersionsSelector).delivered()

    /**
     * This takes no arguments and maps the reply to a list of JobTitle.
     */
    fun jobTitles(): Observable<List<JobTitle>> = hanukkah.jobTitles().filtered().map(JobTitlesSelector.INSTANCE).delivered()

    /**
     * This builds the same body as judgementCommentUpdate through judgementCommentRequest; only
     * the endpoint differs.
     */
    fun judgementComment(experienceId: String?, judgementId: String, content: String?): Observable<Any> =
        hanukkah.judgementComment(judgementCommentRequest(experienceId, judgementId, content)).filteredAndDelivered()

    fun judgementCommentUpdate(experienceId: String?, judgementId: String, content: String?): Observable<Any> =
        hanukkah.judgementCommentUpdate(judgementCommentRequest(experienceId, judgementId, content)).filteredAndDelivered()

    /**
     * experienceId and content may be null; judgementId may not.
     */
    private fun judgementCommentRequest(experienceId: String?, judgementId: String, content: String?) =
        JudgementCommentRequest().also {
            it.experienceId = experienceId
            it.judgementId = judgementId
            it.content = content
        }

    /** watch: 1 watches (favourites) the judgement, 0 stops watching. */
    fun judgementFav(judgementId: String?, watch: Int?, court: String?, caseNumber: String?, judgementTitle: String?,
                     judgementDate: String?): Observable<Any> =
        hanukkah.judgementFav(judgementId, JudgementFavRequest().also {
            // judgementId goes as the endpoint's first argument, outside the body; the descriptive
            // fields go inside it.
            it.watch = watch
            it.court = court
            it.caseNumber = caseNumber
            it.judgementTitle = judgementTitle
            it.judgementDate = judgementDate
        }).filteredAndDelivered()

    /**
     * area, sortType and conditions are all nullable and are forwarded unchanged.
     */
    fun judgementInfo(judgementId: String, area: Int?, sortType: Int?, conditions: Array<String>?): Observable<FullJudgementInfo> =
        hanukkah.judgementInfo(judgementId, area, sortType, conditions).filtered().map(JudgementInfoSelector.INSTANCE)
            .delivered()

    /**
     * This sends only the conditions array and maps the reply to an Int count.
     */
    fun judgementSearchCount(conditions: Array<String>): Observable<Int> =
        hanukkah.judgementSearchCount(conditions).filtered().map(JudgementSearchCountSelector.INSTANCE).delivered()

    /**
     * The paging order here is count, then startIndex. profileSearchResultList takes startIndex
     * first, so callers must not swap the two.
     */
    fun judgementSearchList(conditions: Array<String>, count: Int, startIndex: Int,
                            sortType: Int): Observable<JudgementSearchResultInfoResponse> =
        hanukkah.judgementSearchList(conditions, count, startIndex, sortType).filtered()
            .map(JudgementSearchListIdentity.INSTANCE).delivered()

    /**
     * The result is a mutable list, so callers may edit it in place.
     */
    fun lawFirmAhead(typeChar: String?): Observable<MutableList<String>> =
        hanukkah.lawFirmTypeAHead(typeChar).filtered().map(LawFirmAheadSelector.INSTANCE).delivered()

    fun lawRegulationDetail(lawRegulationId: String): Observable<LawRegulationDetailInfo> =
        hanukkah.lawRegulationDetail(lawRegulationId).filtered().map(LawRegulationDetailSelector.INSTANCE).delivered()

    fun lawRegulationSearchCount(conditions: Array<String>): Observable<Int> =
        hanukkah.lawRegulationSearchCount(conditions).filtered().map(LawRegulationSearchCountSelector.INSTANCE)
            .delivered()

    fun lawyerCertificationStatus(userId: String): Observable<AuthenticationCenterInfo> =
        hanukkah.lawyerCertificationStatus(userId).filtered().map(LawyerCertificationStatusIdentity.INSTANCE).delivered()

    fun lawyerRequirementsList(userId: String): Observable<List<OpportunityManager>> =
        hanukkah.lawyerRequirementsList(userId).filtered().map(LawyerRequirementsListIdentity.INSTANCE).delivered()

    /**
     * This method takes the organization code before the job code, but the helper takes the job
     * code first. The call swaps them so each code reaches its own field.
     */
    fun newGeneralCertification(realName: String?, email: String?, city: String?, province: String?,
                                certificationOrganizationCode: String?, certificationJobCode: String?,
                                customizedCertificationJobName: String?, organizationName: String?,
                                files: ArrayList<CertificationFileResultInfo>?): Observable<Any> =
        hanukkah.commitGeneralCertification(generalCertificationRequest(realName, email, city, province,
            certificationJobCode, certificationOrganizationCode, customizedCertificationJobName, organizationName,
            files)).filteredAndDelivered()

    /**
     * The update path sends null realName and email, which Gson then leaves out, so only the
     * location, organization, job and file fields are sent.
     */
    fun updateGeneralCertification(city: String?, province: String?, organizationName: String?,
                                   certificationOrganizationCode: String?, certificationJobCode: String?,
                                   customizedCertificationJobName: String?,
                                   files: ArrayList<CertificationFileResultInfo>?): Observable<Any> =
        hanukkah.updateGeneralCertification(generalCertificationRequest(null, null, city, province,
            certificationJobCode, certificationOrganizationCode, customizedCertificationJobName, organizationName,
            files)).filteredAndDelivered()

    /**
     * This is shared by the new and update certification calls. Every field is set from its
     * argument, so null arguments leave fields null.
     */
    private fun generalCertificationRequest(realName: String?, email: String?, city: String?, province: String?,
                                            jobCode: String?, organizationCode: String?, customizedJobName: String?,
                                            organizationName: String?, files: ArrayList<CertificationFileResultInfo>?) =
        GeneralCertificationRequest().also {
            it.realName = realName
            it.email = email
            it.city = city
            it.province = province
            it.certificationJobCode = jobCode
            it.certificationOrganizationCode = organizationCode
            it.customizedCertificationJobName = customizedJobName
            it.organizationName = organizationName
            it.generalCertificationFiles = files
        }

    /**
     * contactType and visibleType go as separate arguments, not a body.
     */
    fun privacySetting(contactType: String, visibleType: Int): Observable<Any> =
        hanukkah.privacySetting(contactType, visibleType).filteredAndDelivered()

    fun profileBasic(profileId: String): Observable<ProfileBasicInfo> =
        hanukkah.profileBasic(profileId).filtered().map(ProfileBasicMapper).delivered()

    fun profileBasicUserInfo(userId: String): Observable<BasicUserInfoResponse> =
        hanukkah.getBasicUserInfo(userId).filtered().map(ProfileBasicUserInfoMapper).delivered()

    /**
     * All filters except profileId are nullable and are forwarded unchanged.
     */
    fun profileJudgements(profileId: String, year: String?, courtCode: String?, licenseAreaCode: String?,
                          reasonCode: String?, regionCode: String?, pageNo: Int?): Observable<JudgementListResponse> =
        hanukkah.profileJudgements(profileId, year, courtCode, licenseAreaCode, reasonCode, regionCode, pageNo)
            .filtered().map(ProfileJudgementsMapper).delivered()

    fun profileSearchCount(conditions: Array<String>): Observable<Int> =
        hanukkah.profileSearchCount(conditions).filtered().map(ProfileSearchCountMapper).delivered()

    /**
     * The paging order here is startIndex, then count, the reverse of judgementSearchList.
     */
    fun profileSearchResultList(conditions: Array<String>, startIndex: Int, count: Int): Observable<ProfileResultInfoResponse> =
        hanukkah.profileSearchResultList(conditions, startIndex, count).filtered().map(ProfileSearchResultListMapper)
            .delivered()

    fun profilesMaybeMe(): Observable<List<ProfileInfo>> =
        hanukkah.profilesRelated().filtered().map(ProfilesMaybeMeMapper).delivered()

    /**
     * A null services list is passed into ProvidedServiceRequest as is.
     */
    fun providedService(services: List<String>?): Observable<Any> =
        hanukkah.providedService(ProvidedServiceRequest(services)).filteredAndDelivered()

    fun provinces(): Observable<List<Province>> = hanukkah.provinces().filtered().map(ProvincesMapper).delivered()

    fun purchasedCode(): Observable<List<TiantongCodeInfo>> =
        hanukkah.purchasedCode().filtered().map(PurchasedCodeMapper).delivered()

    /**
     * Null ids are removed before sending. For example, regulationCount("a", null, "b") sends
     * ["a", "b"], and a call with only nulls sends an empty array.
     */
    fun regulationCount(vararg regulationIds: String?): Observable<Int> =
        hanukkah.regulationCount(regulationIds.filterNotNull().toTypedArray()).filtered().map(RegulationCountMapper).delivered()

    fun regulationRelatedLawRegulations(lawRegulationId: String, pageNo: Int): Observable<List<LawRegulationInfo>> =
        hanukkah.regulationRelatedLawRegulations(lawRegulationId, pageNo).filtered()
            .map(RegulationRelatedLawRegulationsMapper).delivered()

    /**
     * This has the same arguments as searchLawRegulationsNew; the two differ in endpoint and
     * result type.
     */
    fun searchLawRegulations(conditions: Array<String>, startIndex: Int, count: Int,
                             sortType: Int?): Observable<LawRegulationResultResponse> =
        hanukkah.searchLawRegulations(conditions, startIndex, count, sortType).filtered().map(SearchLawRegulationsMapper)
            .delivered()

    fun searchLawRegulationsNew(conditions: Array<String>, startIndex: Int, count: Int,
                                sortType: Int?): Observable<LawRegulationResultResponseNew> =
        hanukkah.searchLawRegulationsNew(conditions, startIndex, count, sortType).filtered()
            .map(SearchLawRegulationsNewMapper).delivered()

    /** Whether the user subscribed to lawyer requirements (a JSON boolean). */
    fun seekingLawyerRequirements(userId: String): Observable<Boolean> =
        hanukkah.seekingLawyerRequirements(userId).filtered().map { it as Boolean }.delivered()

    /**
     * Same endpoint as getFullUserInfo, but it maps to FullUserInfo.
     */
    fun selfUserInfo(userId: String): Observable<FullUserInfo> =
        hanukkah.getDetailUserInfo(userId).filtered().map(SelfUserInfoMapper).delivered()

    /**
     * This method takes pageNo then pageSize and forwards them in that order, unlike
     * watchedConditionMessage.
     */
    fun systemMessages(pageNo: Int, pageSize: Int): Observable<List<SystemMessageInfo>> =
        hanukkah.systemMessages(pageNo, pageSize).filtered().map(SystemMessagesMapper).delivered()

    /**
     * The endpoint's third argument is always the literal "app"; sourcePage follows it.
     */
    fun tianTongCodeInfo(tiantongCodeId: String, judgementId: String, sourcePage: String): Observable<TiantongCodeInfo> =
        hanukkah.tiantongCodeInfo(tiantongCodeId, judgementId, "app", sourcePage).filtered().map(TianTongCodeInfoMapper)
            .delivered()

    /**
     * TTongCodePayRequest is built with only the order id here, while freePayment passes the
     * activity id too.
     */
    fun tianTongCodePreOrder(salesOrderId: String): Observable<PreOrderDataResponse> =
        hanukkah.tianTongCodePreOrder(TTongCodePayRequest(salesOrderId)).filtered().map(TianTongCodePreOrderMapper)
            .delivered()

    fun tianTongCodes(judgementId: String): Observable<TianTongCodeResponse> =
        hanukkah.tiantongCodes(judgementId).filtered().map(TianTongCodesMapper).delivered()

    fun unReadMessageCount(): Observable<Int> =
        hanukkah.unReadMessageCount().filtered().map(UnReadMessageCountMapper).delivered()

    /**
     * The id is sent twice: as the endpoint argument and inside the request body.
     */
    fun updateAcquiredAward(id: String, name: String?, organization: String?, year: Int?, month: Int?): Observable<Any> =
        hanukkah.updateAcquiredAward(id, AcquiredAwardRequest(id, name, organization, year, month)).filteredAndDelivered()

    fun updateConsultantCompany(id: String, companyName: String?, industry: String?, startYear: Int?, startMonth: Int?,
                                endYear: Int?, endMonth: Int?): Observable<Any> =
        hanukkah.updateConsultantCompany(id, ConsultantCompanyRequest(id, companyName, industry, startYear, startMonth,
            endYear, endMonth)).filteredAndDelivered()

    fun updateEducationExperience(id: String, schoolName: String?, majorName: String?, startYear: Int, startMonth: Int,
                                  endYear: Int, endMonth: Int, educationBackground: Int, unifiedEntrance: Boolean,
                                  userId: String?): Observable<Any> =
        hanukkah.updateEducationExperience(educationRequest(id, schoolName, majorName, startYear, startMonth, endYear,
            endMonth, educationBackground, unifiedEntrance, userId)).filteredAndDelivered()

    /**
     * CreateFavoriteFolderRequest doubles as the update body, with the id as its third argument.
     */
    fun updateFavoriteFolder(id: String?, name: String?, description: String?): Observable<Any> =
        hanukkah.updateFavoritesFolder(CreateFavoriteFolderRequest(name, description, id)).filteredAndDelivered()

    fun updateJoinedAssociation(id: String, association: String?, title: String?, startYear: Int?, startMonth: Int?,
                                endYear: Int?, endMonth: Int?): Observable<Any> =
        hanukkah.updateJoinedAssociation(id, JoinedAssociationRequest(id, association, title, startYear, startMonth,
            endYear, endMonth)).filteredAndDelivered()

    /**
     * status is nullable and is passed unchanged into LawyerSubscribeRequest.
     */
    fun updateSeekingLawyerRequirements(userId: String, status: Boolean?): Observable<Any> =
        hanukkah.updateSeekingLawyerRequirements(LawyerSubscribeRequest(userId, status)).filteredAndDelivered()

    /**
     * Every field but avatar defaults to null, so a call such as updateUser(avatar) sends only the
     * avatar; the other nulls are dropped by Gson.
     */
    fun updateUser(avatar: String?, realName: String? = null, description: String? = null, email: String? = null,
                   province: String? = null, city: String? = null, region: String? = null, company: String? = null,
                   lawFirm: String? = null, licenseNumber: String? = null, licenseYear: Int? = null,
                   phone: String? = null, jobTitleType: Int? = null): Observable<Any> =
        hanukkah.updateUser(UpdateUserRequest(avatar, realName, description, email, province, city, region, company,
            lawFirm, licenseNumber, licenseYear, phone, jobTitleType)).filteredAndDelivered()

    /**
     * Unlike the award and company updates, the id is not a separate endpoint argument; it travels
     * only in the body.
     */
    fun updateWorkExperience(id: String, companyName: String?, position: String?, startYear: Int?, startMonth: Int?,
                             endYear: Int?, endMonth: Int?, workingArea: String?): Observable<Any> =
        hanukkah.updateWorkExperience(WorkExperienceRequest(id, companyName, position, startYear, startMonth, endYear,
            endMonth, workingArea)).filteredAndDelivered()

    fun watchConditionList(): Observable<List<WatchedConditionMessage>> =
        hanukkah.watchConditionList().filtered().map(WatchConditionListMapper).delivered()

    /**
     * The request carries the conditions list and an optional name.
     */
    fun watchedCondition(conditions: List<SearchCondition>, name: String?): Observable<WatchedConditionResponse> =
        hanukkah.watchedCondition(JudgementWatchedCondition().also {
            it.name = name
            it.searchConditions = conditions
        }).filtered().map(WatchedConditionMapper).delivered()

    /**
     * This sends DeleteByIdRequest with only the id set.
     */
    fun watchedConditionDelete(id: String): Observable<Any> =
        hanukkah.deleteWatchedCondition(DeleteByIdRequest().also { it.id = id }).filteredAndDelivered()

    /**
     * This method takes pageSize first but the endpoint takes pageNo first, so the two are swapped
     * here on purpose.
     */
    fun watchedConditionMessage(pageSize: Int, pageNo: Int): Observable<List<WatchedConditionMessage>> =
        hanukkah.watchedConditionMessage(pageNo, pageSize).filtered().map(WatchedConditionMessageMapper).delivered()

    fun watchedConditionMessageJudgements(messageId: String): Observable<List<JudgementInfo>> =
        hanukkah.watchedConditionMessageJudgements(messageId).filtered().map(WatchedConditionMessageJudgementsMapper)
            .delivered()

    /**
     * The create path for work experience: the id slot is null.
     */
    fun workExperience(companyName: String?, position: String?, startYear: Int?, startMonth: Int?, endYear: Int?,
                       endMonth: Int?, workingArea: String?): Observable<Any> =
        hanukkah.workExperience(WorkExperienceRequest(null, companyName, position, startYear, startMonth, endYear,
            endMonth, workingArea)).filteredAndDelivered()

    // Hanukkah endpoints added for members that had none (see HanukkahApi).

    fun checkUserById(hanukkahUserId: String?): Observable<LegalUserInfo> =
        hanukkah.checkUserById(CheckUserTypeRequest(hanukkahUserId)).filtered().map(CheckUserByIdMapper).delivered()

    /**
     * SelectIdentityInfo is both the request body and the mapped result type.
     */
    fun activitySelectIdentity(phone: String, userType: Int?): Observable<SelectIdentityInfo> =
        hanukkah.activitySelectIdentity(SelectIdentityInfo(phone, userType)).filtered().map(ActivitySelectIdentityMapper)
            .delivered()

    fun getCodeByUserId(userId: String): Observable<ShowProfileResponse> =
        hanukkah.codeByUserId(userId).filtered().map(CodeByUserIdMapper).delivered()

    fun getJudgementCount(): Observable<JudgementCountResponse> =
        hanukkah.judgementCount().filtered().map(JudgementCountMapper).delivered()

    val regulationCount: Observable<RegulationCount>
        get() = hanukkah.lawRegulationCount().filtered().map(RegulationCountIdentity).delivered()

    // ================= FireflyApi =================

    fun acceptRiskWarning(): Observable<UserIdentityResponse> =
        firefly.acceptRiskWarning().filtered().map(AcceptRiskWarningMapper).delivered()

    /**
     * The application id goes as an argument and there is no body.
     */
    fun adviceApply(adviceApplyId: String): Observable<Any> = firefly.adviceApply(adviceApplyId).filteredAndDelivered()

    /**
     * The three advice-order list calls (answers, questions and the keyword search) all return
     * mutable lists paged by pageNo.
     */
    fun adviceOrderAnswer(pageNo: Int): Observable<MutableList<AdviceOrderItemInfo>> =
        firefly.adviceOrderAnswer(pageNo).filtered().map(AdviceOrderAnswerMapper).delivered()

    fun adviceOrderDetail(adviceOrderId: String, pageNo: Int): Observable<List<AdviceAnswerInfo>> =
        firefly.adviceOrderDetail(adviceOrderId, pageNo).filtered().map(AdviceOrderDetailMapper).delivered()

    fun adviceOrderQuestion(pageNo: Int): Observable<MutableList<AdviceOrderItemInfo>> =
        firefly.adviceOrderQuestion(pageNo).filtered().map(AdviceOrderQuestionMapper).delivered()

    fun adviceOrderRanks(): Observable<AdviceOrderRanksResponse> =
        firefly.adviceOrderRanks().filtered().map(AdviceOrderRanksMapper).delivered()

    fun adviceOrders(keyword: String?, pageNo: Int): Observable<MutableList<AdviceOrderItemInfo>> =
        firefly.adviceOrders(keyword, pageNo).filtered().map(AdviceOrdersMapper).delivered()

    /**
     * adviceApplyId selects the application outside the body; content and type go in it.
     */
    fun adviceSupplement(adviceApplyId: String, content: String?, type: Int?): Observable<Any> =
        firefly.adviceSupplement(adviceApplyId, AdviceOrderSupplementRequest(content, type)).filteredAndDelivered()

    fun adviceSupplementList(adviceApplyId: String): Observable<List<SupplementInfo>> =
        firefly.adviceSupplementList(adviceApplyId).filtered().map(AdviceSupplementListMapper).delivered()

    fun agreementInfo(): Observable<AgreementInfoResponse> =
        firefly.agreementInfo().filtered().map(AgreementInfoMapper).delivered()

    fun agreementStatus(userId: String): Observable<ApplyAgreementStatusResponse> =
        firefly.agreementStatus(userId).filtered().map(AgreementStatusMapper).delivered()

    /**
     * This fills only userId on AnswerQuestionRequest, while answerQuestion fills only content and
     * secret.
     */
    fun answerConfirm(adviceOrderId: String, userId: String?): Observable<Any> =
        firefly.answerConfirm(adviceOrderId, AnswerQuestionRequest(userId = userId)).filteredAndDelivered()

    fun answerQuestion(adviceOrderId: String, content: String?, secret: Int?): Observable<Any> =
        firefly.answerQuestion(adviceOrderId, AnswerQuestionRequest(content, secret)).filteredAndDelivered()

    /**
     * The arguments are passed positionally in CooperationLawyerRequest's constructor order.
     */
    fun applyForCooperationLawyer(cooperatedLawyer: Boolean?, wechat: String?, retrialExperience: Boolean?,
                                  caseOperationType: Int?, teamRoleType: Int?,
                                  businessLabelIds: List<String>?): Observable<Any> =
        firefly.applyForCooperationLawyer(CooperationLawyerRequest(cooperatedLawyer, wechat, retrialExperience,
            caseOperationType, teamRoleType, businessLabelIds)).filteredAndDelivered()

    fun applyQuavoRiaOrder(orderId: String, chargeStandard: String?, remark: String?): Observable<Any> =
        firefly.applyQuavoRiaOrder(orderId, ApplyQuavoRiaOrderRequest(chargeStandard, remark)).filteredAndDelivered()

    /**
     * The Firefly endpoint is named askQuestion. The mapped result is the new order's id response.
     */
    fun askQuestionOrder(detail: String?, province: String?, city: String?, cityId: Int?, price: Double?,
                         labels: List<String>?, secret: Int?): Observable<AdviceOrderIdResponse> =
        firefly.askQuestion(AskQuestionRequest(detail, province, city, cityId, price, labels, secret)).filtered()
            .map(AskQuestionOrderMapper).delivered()

    fun businessLabels(): Observable<BusinessLabelsResponse> =
        firefly.businessLabels().filtered().map(BusinessLabelsMapper).delivered()

    /**
     * This shares EnquiryOrderCancelRequest, carrying only a reason, with enquiryOrderCancel and
     * otherOrderCancel.
     */
    fun cancelCaseAgencyOrder(orderId: String, reason: String?): Observable<Any> =
        firefly.cancelCaseAgencyOrder(orderId, EnquiryOrderCancelRequest().also { it.reason = reason }).filteredAndDelivered()

    fun caseAgencyApplicants(orderId: String, pageNo: Int): Observable<List<CooperationApplicant>> =
        firefly.caseAgencyApplicants(orderId, pageNo).filtered().map(CaseAgencyApplicantsMapper).delivered()

    /**
     * otherOrderApply uses the same request type with three extra include flags.
     */
    fun caseAgencyApply(orderId: String, chargeStandard: String?, remark: String?): Observable<Any> =
        firefly.caseAgencyApply(orderId, CaseAgencyApplyRequest(chargeStandard, remark)).filteredAndDelivered()

    fun caseAgencyDetail(orderId: String): Observable<CaseAgencyDetailResponse> =
        firefly.caseAgencyDetail(orderId).filtered().map(CaseAgencyDetailMapper).delivered()

    /**
     * The body type is CaseAgencyResponse, filled positionally with the listed fields.
     */
    fun caseAgencyPublic(cityId: Int?, province: String?, city: String?, address: String?, caseType: String?,
                         caseCost: String?, offerPrice: String?, contactName: String?, contactPhone: String?,
                         detail: String?): Observable<Any> =
        firefly.caseAgencyPublic(CaseAgencyResponse(cityId, province, city, address, caseType, caseCost, offerPrice,
            contactName, contactPhone, detail)).filteredAndDelivered()

    fun caseTypeList(): Observable<ArrayList<CaseTypeList>> =
        firefly.caseTypeList().filtered().map(CaseTypeListMapper).delivered()

    fun changeLawyer(orderId: String): Observable<Any> = firefly.changeLawyer(orderId).filteredAndDelivered()

    /**
     * The Firefly endpoint is adBanners. cityId is required and userId may be null.
     */
    fun cooperationBanners(cityId: Int, userId: String?): Observable<List<CooperationEventDataResponse>> =
        firefly.adBanners(cityId, userId).filtered().map(CooperationBannersMapper).delivered()

    fun cooperationLawerInfo(): Observable<CooperationLawerInfoResponse> =
        firefly.cooperationLawerInfo().filtered().map(CooperationLawerInfoMapper).delivered()

    /**
     * This sends only the userType and maps to the created identity.
     */
    fun createIdentity(userType: Int?): Observable<UserIdentityResponse> =
        firefly.createUserIdentity(UserIdentityRequest(userType)).filtered().map(CreateIdentityMapper).delivered()

    fun enquiryOrder(cityId: Int?, province: String?, city: String?, address: String?, enquiryType: String?,
                     availableMaterial: String?, contactName: String?, contactPhone: String?, detail: String?,
                     specialRequirements: String?, offerPrice: Double?): Observable<Any> =
        firefly.enquiryOrder(EnquiryOrderRequest().also {
            // Every field is copied from its argument; null arguments leave fields null, and Gson
            // omits them.
            it.cityId = cityId
            it.province = province
            it.city = city
            it.address = address
            it.enquiryType = enquiryType
            it.availableMaterial = availableMaterial
            it.contactName = contactName
            it.contactPhone = contactPhone
            it.detail = detail
            it.specialRequirements = specialRequirements
            it.offerPrice = offerPrice
        }).filteredAndDelivered()

    /**
     * The price and the include flags are passed positionally in OrderApplyRequest's order.
     */
    fun enquiryOrderApply(orderId: String, offerPrice: Double?, negotiable: Boolean?, expressInclude: Boolean?,
                          copyInclude: Boolean?, transportationInclude: Boolean?, remark: String?): Observable<Any> =
        firefly.enquiryOrderApply(orderId, OrderApplyRequest(offerPrice, negotiable, expressInclude, copyInclude,
            transportationInclude, remark)).filteredAndDelivered()

    fun enquiryOrderCancel(orderId: String, reason: String?): Observable<Any> =
        firefly.enquiryOrderCancel(orderId, EnquiryOrderCancelRequest().also { it.reason = reason }).filteredAndDelivered()

    fun enquiryOrderConfirm(orderId: String): Observable<Any> = firefly.enquiryOrderConfirm(orderId).filteredAndDelivered()

    fun enquiryOrderDetailInfo(orderId: String): Observable<EnquiryOrderDetailResponse> =
        firefly.enquiryOrderDetail(orderId).filtered().map(EnquiryOrderDetailInfoMapper).delivered()

    /**
     * The Firefly endpoint is questionDetail, keyed by the advice order id.
     */
    fun getAdviceOrderDetail(adviceOrderId: String): Observable<AdviceOrderDetailResponse> =
        firefly.questionDetail(adviceOrderId).filtered().map(GetAdviceOrderDetailMapper).delivered()

    fun getAnswerList(adviceOrderId: String, pageNo: Int): Observable<List<AnswerInfo>> =
        firefly.getAnswerOrder(adviceOrderId, pageNo).filtered().map(GetAnswerListMapper).delivered()

    fun getEvaluateLabels(): Observable<List<EvaluateLabels>> =
        firefly.evaluateLabels().filtered().map(EvaluateLabelsMapper).delivered()

    fun getExtractRecord(pageNo: Int): Observable<List<WalletPayment>> =
        firefly.getExtractRecord(pageNo).filtered().map(ExtractRecordMapper).delivered()

    fun getIncomeAndExpensesRecord(pageNo: Int): Observable<List<WalletPayment>> =
        firefly.getIncomeAndExpensesRecord(pageNo).filtered().map(IncomeAndExpensesRecordMapper).delivered()

    fun getNewUserIdentity(): Observable<UserIdentityInfo> =
        firefly.getNewUserIdentity().filtered().map(NewUserIdentityMapper).delivered()

    /**
     * The province, city and order type filters are nullable; pageNo is required.
     */
    fun getOrders(provinceId: Int?, cityId: Int?, orderType: Int?, pageNo: Int): Observable<BaseOrderResponse> =
        firefly.orders(provinceId, cityId, orderType, pageNo).filtered().map(OrdersIdentity).delivered()

    fun getPublishOrders(orderStatus: String?, pageNo: Int): Observable<BaseOrderResponse> =
        firefly.ordersPublished(orderStatus, pageNo).filtered().map(PublishOrdersIdentity).delivered()

    fun getSubscribeStatus(): Observable<OpportunitySubscribeResponse> =
        firefly.subscribeStatus().filtered().map(SubscribeStatusIdentity).delivered()

    val subscribeStatus: Observable<OpportunitySubscribeResponse>
        @JvmName("subscribeStatusProperty") get() = getSubscribeStatus()

    fun getTakeOrders(orderStatus: String?, pageNo: Int): Observable<BaseOrderResponse> =
        firefly.ordersTaked(orderStatus, pageNo).filtered().map(TakeOrdersIdentity).delivered()

    /**
     * This property compiles to getUserIdentity, which does not collide with any function here.
     * Each read makes a new Observable.
     */
    val userIdentity: Observable<UserIdentityResponse>
        get() = firefly.getUserIdentity().filtered().map(UserIdentityIdentity).delivered()

    /**
     * A null payload makes the !! throw inside map. RxJava then routes that exception to onError
     * instead of emitting.
     */
    fun getUserTaxAgreementInfo(userId: String): Observable<TaxAgreementInfoResponse> =
        firefly.userTaxAgreementInfo(userId).filtered().map { UserTaxAgreementInfoIdentity(it!!) }.delivered()

    /** type names the service; data holds the form as label to value. */
    fun legalOrder(type: String?, data: Map<String, String>?): Observable<Any> =
        firefly.legalOrder(LegalOrderRequest(type, data?.let { LinkedHashMap(it) })).filteredAndDelivered()

    fun legalOrderDetail(legalOrderId: String): Observable<LegalOrderDetailResponse> =
        firefly.legalOrderDetail(legalOrderId).filtered().map(LegalOrderDetailIdentity.INSTANCE).delivered()

    /**
     * This passes eleven nullable fields positionally to OtherOrderRequest, whose constructor
     * order they must follow.
     */
    fun otherOrder(province: String?, city: String?, address: String?, cityId: Int?, orderTypeDescription: String?,
                   intentionPrice: String?, contactName: String?, contactPhone: String?, detail: String?,
                   orderTypeCode: Long?, offerPrice: Double?): Observable<Any> =
        firefly.otherOrder(OtherOrderRequest(province, city, address, cityId, orderTypeDescription, intentionPrice,
            contactName, contactPhone, detail, orderTypeCode, offerPrice)).filteredAndDelivered()

    /**
     * CaseAgencyApplyRequest is filled with the charge standard, remark and three include flags.
     */
    fun otherOrderApply(orderId: String, chargeStandard: String?, remark: String?, expressInclude: Boolean?,
                        copyInclude: Boolean?, transportationInclude: Boolean?): Observable<Any> =
        firefly.otherOrderApply(orderId, CaseAgencyApplyRequest(chargeStandard, remark, expressInclude, copyInclude,
            transportationInclude)).filteredAndDelivered()

    fun otherOrderCancel(orderId: String, reason: String?): Observable<Any> =
        firefly.otherOrderCancel(orderId, EnquiryOrderCancelRequest().also { it.reason = reason }).filteredAndDelivered()

    fun otherOrderConfirm(orderId: String): Observable<Any> = firefly.otherOrderConfirm(orderId).filteredAndDelivered()

    fun otherOrderDetail(orderId: String): Observable<OtherOrderDetailResponse> =
        firefly.otherOrderDetail(orderId).filtered().map(OtherOrderDetailMapper).delivered()

    fun otherOrderResend(orderId: String): Observable<Any> = firefly.otherOrderResend(orderId).filteredAndDelivered()

    /** price is in cents. */
    fun preOrder(orderId: String?, orderType: Int, price: Int, hanukkahId: String?): Observable<PreOrderDataResponse> =
        firefly.preOrder(PreOrderRequest(orderId, orderType, price, hanukkahId)).filtered().map(PreOrderMapper)
            .delivered()

    /**
     * deviceId and alias default to null and are then left out of the JSON.
     */
    fun pushIdentityId(identityId: String?, deviceId: String? = null, alias: String? = null): Observable<Any> =
        firefly.pushIdentity(PushIdentity(identityId, deviceId, alias)).filteredAndDelivered()

    fun quavoRiaOrder(orderId: String): Observable<QuavoRiaOrderResponse> =
        firefly.quavoRiaOrder(orderId).filtered().map(QuavoRiaOrderMapper).delivered()

    /**
     * The applicant and price go in the body; the order id goes outside it.
     */
    fun selectApplicant(orderId: String, applicantId: String?, price: String?): Observable<Any> =
        firefly.selectApplicant(orderId, SelectApplicantRequest(applicantId, price)).filteredAndDelivered()

    fun submitAgreementStatus(userId: String): Observable<Any> = firefly.submitAgreementStatus(userId).filteredAndDelivered()

    /**
     * All five fields are set; score is a required Int and so is always sent.
     */
    fun submitEvaluate(orderId: String, orderType: Int, customComment: String?, labelComment: String?,
                       score: Int): Observable<Any> =
        firefly.evaluateSubmit(EvaluateSubmitRequest().also {
            it.orderId = orderId
            it.orderType = orderType
            it.customComment = customComment
            it.labelComment = labelComment
            it.score = score
        }).filteredAndDelivered()

    /**
     * userId is an endpoint argument; the bank and identity fields go in the body.
     */
    fun submitTaxAgreementInfo(userId: String, realName: String?, idCard: String?, bankName: String?, bankNo: String?,
                               openBank: String?, userName: String?): Observable<TaxAgreementInfoResponse> =
        firefly.submitTaxAgreementInfo(userId, TaxAgreementInfoRequest(realName, idCard, bankName, bankNo, openBank,
            userName)).filtered().map(SubmitTaxAgreementInfoMapper).delivered()

    /**
     * orderTypes and cities may both be null.
     */
    fun updateSubscribeStatus(orderTypes: List<Int>?, cities: List<City>?): Observable<Any> =
        firefly.updateSubscribeStatus(UpdateSubscribe(orderTypes, cities)).filteredAndDelivered()

    /**
     * The image is sent as a multipart part named "file". upLoadIdCardBack does the same for the
     * other side.
     */
    fun upLoadIdCard(userId: String, imagePath: String): Observable<Any> =
        firefly.uploadIdCard(userId, imagePart("file", imagePath)).filteredAndDelivered()

    fun upLoadIdCardBack(userId: String, imagePath: String): Observable<Any> =
        firefly.uploadIdCardBack(userId, imagePart("file", imagePath)).filteredAndDelivered()

    /**
     * This sends no arguments and passes the payload through.
     */
    fun vLogin(): Observable<Any> = firefly.vLogin().filteredAndDelivered()

    // ================= HeZuoApi =================

    fun caseAgencyOrderCancelApply(orderId: String, userId: String): Observable<Any> =
        heZuo.caseAgencyOrderCancelApply(orderId, OrderCancelApplyRequest(userId)).filteredAndDelivered()

    /**
     * The three HeZuo cancel-apply calls send the same OrderCancelApplyRequest(userId) and differ
     * only in endpoint.
     */
    fun enquiryOrderCancelApply(orderId: String, userId: String): Observable<Any> =
        heZuo.enquiryOrderCancelApply(orderId, OrderCancelApplyRequest(userId)).filteredAndDelivered()

    /**
     * orderId and orderSubType may both be null.
     */
    fun getOpportunityAveragePrice(orderId: String?, orderSubType: String?): Observable<OpportunityOrderAvgPrice> =
        heZuo.opportunityAveragePrice(orderId, orderSubType).filtered().map(OpportunityAveragePriceIdentity).delivered()

    fun opportunityOrderCancelApply(orderId: String, userId: String): Observable<Any> =
        heZuo.opportunityOrderCancelApply(orderId, OrderCancelApplyRequest(userId)).filteredAndDelivered()

    // ================= CourseApi =================

    fun getCourseList(phone: String, page: Int): Observable<List<CourseInfo>> =
        course.getCourseList(phone, page).filtered().map(CourseListMapper).delivered()

    // ================= CollegeApi =================

    fun appHomeAd4Lawyer(): Observable<AppHomeEventDataResponse> =
        college.appHomeAd4Lawyer().filtered().map(AppHomeAd4LawyerMapper).delivered()

    /**
     * The college home calls take no arguments; banner and navigation map to lists, while the ad
     * and float view map to a single item.
     */
    fun appHomeBanner(): Observable<List<AppHomeEventDataResponse>> =
        college.appHomeBanner().filtered().map(AppHomeBannerMapper).delivered()

    fun appHomeFloatView(): Observable<AppHomeEventDataResponse> =
        college.appHomeFloatView().filtered().map(AppHomeFloatViewMapper).delivered()

    fun appHomeNavigation(): Observable<List<AppHomeEventDataResponse>> =
        college.appHomeNavigation().filtered().map(AppHomeNavigationMapper).delivered()

    /** Null when no ad is running: the cache setter then drops the last one. */
    fun appLaunchAd(): Observable<AppHomeEventDataResponse?> =
        college.appLaunchAd().filtered().map { it?.let(AppLaunchAdMapper) }.delivered()

    /**
     * This is one of the college endpoints that reply with a FlatReceiveEnvelope, so it uses
     * filteredFlat.
     */
    fun appUpdateInfo(): Observable<PlatformAndroid> = college.appUpdateInfo().filteredFlat().map(AppUpdateInfoMapper).delivered()

    /**
     * CommonPostPageRequest is built with named arguments; only page and userId are set here.
     */
    fun articleList4UserPage(page: Int, userId: String?): Observable<CommentDataResponse<ArticleInfo>> =
        college.articleList4UserPage(CommonPostPageRequest(page = page, userId = userId)).filteredFlat()
            .map(ArticleList4UserPageMapper).delivered()

    /**
     * The page size sent is the literal 10, not PAGE_SIZE.
     */
    fun articleListByCategory(categoryId: String, page: Int): Observable<CommentDataResponse<ArticleInfo>> =
        college.articleListByCategory(categoryId, page, 10).filteredFlat().map(ArticleListByCategoryMapper).delivered()

    fun articleListCategory(): Observable<List<ArticleListCategoryResponse>> =
        college.articleListCategory().filteredFlat().map(ArticleListCategoryMapper).delivered()

    fun articlePublishComment(parentCommentId: String?, articleId: String?, content: String?, originalUrl: String?,
                              thumbUrl: String?, replyUserId: String?): Observable<CommentInfo> =
        college.articlePublishComment(PublishCommentRequest(parentCommentId, articleId, content, originalUrl, thumbUrl,
            replyUserId)).filteredFlat().map(ArticlePublishCommentMapper).delivered()

    /**
     * The college reply here is a regular envelope, unwrapped with filtered.
     */
    fun autoConvertCoupon(): Observable<Any> = college.autoConvertCoupon().filteredAndDelivered()

    fun automaticLogin(userId: String): Observable<CollegeLoginInfo> =
        college.automaticLogin(userId).filtered().map(AutomaticLoginMapper).delivered()

    /**
     * Only page and courseId are set on the shared page request.
     */
    fun availableCoupon(courseId: String?, page: Int): Observable<CommentDataResponse<CouponInfoResponse>> =
        college.availableCoupon(CommonPostPageRequest(page = page, courseId = courseId)).filtered()
            .map(AvailableCouponMapper).delivered()

    fun balanceCoin(): Observable<BalanceResponse> = college.balanceCoin().filtered().map(BalanceCoinMapper).delivered()

    fun checkLawyerLicense(license: String): Observable<LawyerLicenseUsedResponse> =
        college.checkLawyerLicense(license).filteredFlat().map(CheckLawyerLicenseMapper).delivered()

    fun checkUserAuthStatus(userId: String): Observable<CheckUserAuthStatusResponse> =
        college.checkUserAuthStatus(userId).filteredFlat().map(CheckUserAuthStatusMapper).delivered()

    fun clearCourseSearchHistory(): Observable<Any> = college.clearCourseSearchHistory().filteredAndDelivered()

    fun clearHomeTabBadge(): Observable<Any> = college.clearHomeTabBadge().filteredAndDelivered()

    /**
     * The entity id is wrapped in ClickLaunchAdIdRequest.
     */
    fun clickLaunchAd(entityId: String): Observable<Any> = college.clickLaunchAd(ClickLaunchAdIdRequest(entityId)).filteredAndDelivered()

    fun collectCourse(courseId: String): Observable<Any> = college.collectCourse(courseId).filteredAndDelivered()

    fun collegeAdClickEvent(adId: String): Observable<Any> = college.collegeAdClickEvent(adId).filteredAndDelivered()

    fun collegeHotWord(): Observable<List<String>> =
        college.collegeHotWord().filtered().map(CollegeHotWordMapper).delivered()

    /**
     * SearchCourseRequest is filled positionally as page, size, key, courseType.
     */
    fun collegeSearchByWord(key: String?, courseType: Int?, page: Int, size: Int): Observable<CollegeSearchResponse> =
        college.collegeSearchByWord(SearchCourseRequest(page, size, key, courseType)).filtered()
            .map(CollegeSearchByWordMapper).delivered()

    fun collegeSearchTypeAhead(key: String): Observable<List<String>> =
        college.collegeSearchTypeAhead(key).filtered().map(CollegeSearchTypeAheadMapper).delivered()

    fun columnEntranceConfig(): Observable<List<ColumnEntranceResponse>> =
        college.columnEntranceConfig().filtered().map(ColumnEntranceConfigMapper).delivered()

    /**
     * All three fields of SendFilesInfoRequest are set positionally. sendFileByEmail sets only two
     * of them, by name.
     */
    fun columnFilesDownload(courseId: String?, email: String?, fileIds: List<String>?): Observable<Any> =
        college.columnFilesDownload(SendFilesInfoRequest(courseId, email, fileIds)).filteredAndDelivered()

    fun consumptionRecord(userId: String): Observable<List<ConsumptionRecordInfo>> =
        college.consumptionRecord(userId).filtered().map(ConsumptionRecordMapper).delivered()

    fun couponCodeConfig(): Observable<CouponCodeConfigResponse> =
        college.couponCodeConfig().filtered().map(CouponCodeConfigMapper).delivered()

    fun couponDetail(couponId: String): Observable<CouponInfoResponse> =
        college.couponDetail(couponId).filtered().map(CouponDetailMapper).delivered()

    fun couponInCourseList(courseId: String?, page: Int): Observable<CommentDataResponse<CouponInfoResponse>> =
        college.couponInCourseList(CommonPostPageRequest(page = page, courseId = courseId)).filtered()
            .map(CouponInCourseListMapper).delivered()

    /**
     * columnId defaults to null for audio that is not part of a column.
     */
    fun courseAudioDetail(courseId: String, columnId: String? = null): Observable<LiveRoomInfoResponse> =
        college.courseAudioDetail(courseId, columnId).filtered().map(CourseAudioDetailMapper).delivered()

    fun courseAudioList(columnId: String): Observable<List<AudioItemResponse>> =
        college.courseAudioList(columnId).filtered().map(CourseAudioListMapper).delivered()

    fun courseCollectList(courseType: Int?, page: Int): Observable<CommentDataResponse<CourseCollectResponse>> =
        college.courseCollectList(CommonPostPageRequest(page = page, courseType = courseType)).filtered()
            .map(CourseCollectListMapper).delivered()

    fun courseColumnDetail(courseId: String, userId: String): Observable<CourseColumnDetailResponse> =
        college.courseColumnDetail(courseId, userId).filtered().map(CourseColumnDetailMapper).delivered()

    fun courseColumnList(userId: String, page: Int, size: Int, lookList: Int): Observable<ColumnListResponse> =
        college.courseColumnList(userId, page, size, lookList).filtered().map(CourseColumnListMapper).delivered()

    fun courseContinuePlay(courseId: String): Observable<List<CourseContinuePlayResponse>> =
        college.courseContinuePlay(courseId).filtered().map(CourseContinuePlayMapper).delivered()

    /**
     * The request order is star, content, anonymous, courseId, labelIds, not the order of this
     * method's parameters.
     */
    fun courseEvaluateSave(courseId: String, star: Int?, content: String?, anonymous: Int?,
                           labelIds: List<String>?): Observable<Any> =
        college.courseEvaluateSave(CourseEvaluateRequest(star, content, anonymous, courseId, labelIds)).filteredAndDelivered()

    fun courseFaceCommentDelete(commentId: String): Observable<Any> = college.courseFaceCommentDelete(commentId).filteredAndDelivered()

    fun courseFaceCommentLike(commentId: String): Observable<Any> = college.courseFaceCommentLike(commentId).filteredAndDelivered()

    /**
     * This always sends PAGE_SIZE, i.e. 20, as the page size.
     */
    fun courseFaceCommentList(courseId: String, page: Int): Observable<CourseCommentResponse> =
        college.courseFaceCommentList(courseId, page, PAGE_SIZE).filtered().map(CourseFaceCommentListMapper)
            .delivered()

    fun courseFaceDetail(courseId: String): Observable<LiveRoomInfoResponse> =
        college.courseFaceDetail(courseId).filtered().map(CourseFaceDetailMapper).delivered()

    /**
     * A null recipient is sent as an empty string, so the endpoint always receives a non-null
     * value.
     */
    fun courseFacePublishComment(courseId: String, comment: String, to: String?): Observable<CourseCommentInfo> =
        college.courseFacePublishComment(courseId, comment, to ?: "").filtered().map(CourseFacePublishCommentMapper)
            .delivered()

    /** The second sign-in of a face-to-face course; the form fields are sent when the user filled them in. */
    fun courseFaceSignDetail(courseId: String): Observable<CourseClassroomResponse> =
        college.courseFaceSignDetail(courseId).filtered().map(CourseFaceSignDetailMapper).delivered()

    /**
     * Only courseId and the three optional fields are set on CourseSignRequest. courseSign sets
     * signId and userId instead.
     */
    fun courseFaceSign(courseId: String?, profession: String? = null, workPlace: String? = null,
                       name: String? = null): Observable<Any> =
        college.courseFaceSign(CourseSignRequest(courseId = courseId, profession = profession, workPlace = workPlace,
            name = name)).filtered().map(CourseFaceSignMapper).delivered()

    /**
     * CourseListRequest is built by name here and positionally in highQualityCourseList.
     */
    fun courseLabelList(label: String?, courseType: Int?, page: Int): Observable<CollegeSearchResponse> =
        college.courseLabelList(CourseListRequest(page = page, label = label, courseType = courseType)).filtered()
            .map(CourseLabelListMapper).delivered()

    fun courseList4UserPage(userId: String): Observable<List<MyLearningCourseInfo>> =
        college.courseList4UserPage(userId).filteredFlat().map(CourseList4UserPageMapper).delivered()

    fun courseSearchHistory(): Observable<List<String>> =
        college.courseSearchHistory().filtered().map(CourseSearchHistoryMapper).delivered()

    /**
     * This uses the same request type as courseFaceSign, with signId and userId set.
     */
    fun courseSign(signId: String, userId: String): Observable<Any> =
        college.courseSign(CourseSignRequest(signId = signId, userId = userId)).filteredAndDelivered()

    /**
     * A null courseId is sent as an empty string.
     */
    fun courseSignState(courseId: String?): Observable<CourseValidateSignResponse> =
        college.courseSignState(courseId.orEmpty()).filtered().map(CourseSignStateMapper).delivered()

    /**
     * The platform is the literal "Android" and the version comes from WSConstant. The user id is
     * the session's hanukkahUserId, or null when no one is logged in.
     */
    fun courseStatisticsEvent(eventType: Int?, targetId: String?): Observable<Any> =
        college.courseStatisticsEvent(StatisticsEventRequest("Android", WSConstant.appVersion,
            UserSessionCache.getLoginUserInfo()?.hanukkahUserId, eventType, targetId)).filteredAndDelivered()

    fun courseStudyNotify(courseId: String): Observable<CourseStudyNotifyResponse> =
        college.courseStudyNotify(courseId).filtered().map(CourseStudyNotifyMapper).delivered()

    fun courseVideoDetail(courseId: String, columnId: String): Observable<LiveRoomInfoResponse> =
        college.courseVideoDetail(courseId, columnId).filtered().map(CourseVideoDetailMapper).delivered()

    fun courseWeekTopList(): Observable<List<CourseSearchResult>> =
        college.courseWeekTopList().filtered().map(CourseWeekTopListMapper).delivered()

    fun evaluateContent(courseId: String): Observable<EvaluateInfoResponse> =
        college.evaluateContent(courseId).filtered().map(EvaluateContentMapper).delivered()

    fun evaluateInfo(): Observable<EvaluateInfoResponse> =
        college.evaluateInfo().filtered().map(EvaluateInfoMapper).delivered()

    /**
     * A null userId becomes an empty string before the call.
     */
    fun getBaseUserInfo(userId: String?): Observable<TempUserInfoResponse> =
        college.getBaseUserInfo(userId.orEmpty()).filteredFlat().map(BaseUserInfoMapper).delivered()

    fun getCacheCourseList(specialCourseId: String): Observable<VideoCacheCourseResponse> =
        college.getCacheCourseList(specialCourseId).filtered().map(CacheCourseListMapper).delivered()

    fun getCollegeHome(): Observable<CollegeHomeDataResponse> =
        college.getCollegeHome().filtered().map(CollegeHomeMapper).delivered()

    /**
     * The payload maps to an array rather than a list.
     */
    fun getCollegeIndexTab(): Observable<Array<CollegeIndexTabResponse>> =
        college.getCollegeIndexTabs().filtered().map(CollegeIndexTabMapper).delivered()

    fun getCouponInCourse(couponId: String?, page: Int): Observable<CommentDataResponse<CouponWithCourseResponse>> =
        college.couponInCourse(CommonPostPageRequest(page = page, couponId = couponId)).filtered()
            .map(CouponInCourseMapper).delivered()

    fun getCouponList(courseId: String?, page: Int): Observable<CommentDataResponse<CouponInfoResponse>> =
        college.getCouponList(CommonPostPageRequest(page = page, courseId = courseId)).filtered().map(CouponListMapper)
            .delivered()

    /**
     * The mapped value is a nullable Int, so subscribers must handle null.
     */
    fun getCoupons(couponId: String): Observable<Int?> = college.getCoupons(couponId).filtered().map(CouponsMapper).delivered()

    fun getCoursePaidList(page: Int, courseType: Int?): Observable<CommentDataResponse<MyPaidCourseInfo>> =
        college.getCoursePaidList(CommonPostPageRequest(page = page, courseType = courseType)).filteredFlat()
            .map(CoursePaidListMapper).delivered()

    fun getHistoryCouponList(page: Int): Observable<CommentDataResponse<CouponInfoResponse>> =
        college.getHistoryCouponList(CommonPostPageRequest(page = page)).filtered().map(HistoryCouponListMapper)
            .delivered()

    fun getHomeHotArticleList(): Observable<List<ArticleInfo>> =
        college.getHomeHotArticleList().filteredFlat().map(HomeHotArticleListMapper).delivered()

    fun getHotCity(): Observable<List<AreaInfo>> = college.getHotCity().filteredFlat().map(HotCityMapper).delivered()

    fun getMyFollowList(page: Int): Observable<CommentDataResponse<AuthorUserInfo>> =
        college.getMyFollowList(CommonPostPageRequest(page = page)).filteredFlat().map(MyFollowListMapper).delivered()

    fun getOcrSign(userId: String): Observable<AuthOcrResult> =
        college.getOcrSign(userId).filteredFlat().map(OcrSignMapper).delivered()

    /**
     * This fetches the same PlayAuthParams type as getPlayParams4Article, from the college host.
     */
    fun getPlayParams(): Observable<PlayAuthParams> =
        college.getPlayParams().filtered().map(PlayParamsIdentity).delivered()

    val playParams: Observable<PlayAuthParams>
        @JvmName("playParamsProperty") get() = getPlayParams()

    /**
     * The result list may itself be null.
     */
    fun getProvinceAndCity(provinceCode: String?, cityCode: String?, areaCode: String?): Observable<List<AreaInfo>?> =
        college.getProvinceAndCity(provinceCode, cityCode, areaCode).filteredFlat().map(ProvinceAndCityIdentity).delivered()

    fun groupBuyingList(): Observable<List<GroupBuyResponse>> =
        college.groupBuyingList().filtered().map(GroupBuyingListIdentity).delivered()

    fun groupPurchaseDetail(courseId: String, groupOrderId: String?): Observable<GroupBuyResponse> =
        college.groupPurchaseDetail(courseId, groupOrderId).filtered().map(GroupPurchaseDetailIdentity).delivered()

    /**
     * CourseListRequest is filled positionally as page, size, label, userId.
     */
    fun highQualityCourseList(userId: String?, page: Int, size: Int, label: String?): Observable<BackLiveCourse> =
        college.highQualityCourseList(CourseListRequest(page, size, label, userId)).filtered()
            .map(HighQualityCourseListIdentity).delivered()

    /** The home page's label settings (location 1). */
    fun homeLabelConfig(): Observable<List<HomeLabelConfig>> =
        college.homeLabelConfigs(1).filtered().map(HomeLabelConfigIdentity).delivered()

    fun homeTabBadge(): Observable<Boolean> = college.homeTabBadge().filtered().map(HomeTabBadgeIdentity).delivered()

    fun invoiceAssociateOrder(invoiceId: String): Observable<List<InvoiceDetail>> =
        college.invoiceAssociateOrder(invoiceId).filtered().map(InvoiceAssociateOrderIdentity).delivered()

    fun invoiceCompany(): Observable<InvoiceCompanyResponse> =
        college.invoiceCompany().filtered().map(InvoiceCompanyIdentity).delivered()

    fun invoiceDetail(invoiceId: String): Observable<InvoiceDetailResponse> =
        college.invoiceDetail(invoiceId).filtered().map(InvoiceDetailIdentity.INSTANCE).delivered()

    fun invoiceEmailResend(invoiceId: String?, email: String?): Observable<Any> =
        college.invoiceEmailResend(InvoiceEmailResendRequest(invoiceId, email)).filteredAndDelivered()

    fun invoiceHistoryList(page: Int): Observable<InvoiceHistoryResponse> =
        college.invoiceHistoryList(CommonPostPageRequest(page = page)).filtered().map(InvoiceHistoryListIdentity.INSTANCE)
            .delivered()

    fun invoiceLastApplyInfo(): Observable<InvoiceDetailResponse> =
        college.invoiceLastApplyInfo().filtered().map(InvoiceLastApplyInfoIdentity.INSTANCE).delivered()

    /**
     * userId goes as the endpoint argument and the rest in the body, built as page, size, status,
     * startTime, endTime.
     */
    fun invoiceList(userId: String, orderInvoiceStatus: Int, size: Int, page: Int, startTime: String?,
                    endTime: String?): Observable<InvoiceResponse> =
        college.invoiceList(userId, InvoiceListRequest(page, size, orderInvoiceStatus, startTime, endTime)).filtered()
            .map(InvoiceListIdentity.INSTANCE).delivered()

    fun getLearningCourse(sortType: Int?, type: Int?): Observable<List<LearningCourseResponse>> =
        college.getLearningCourse(sortType, type).filteredFlat().map(LearningCourseMapper).delivered()

    /**
     * The reply is a FlatReceiveEnvelope mapped to a Boolean.
     */
    fun isQuavoRiaUser(phone: String): Observable<Boolean> =
        college.isQuavoRiaUser(phone).filteredFlat().map(IsQuavoRiaUserIdentity.INSTANCE).delivered()

    fun learnInAWeek(): Observable<LearnInAWeekList> =
        college.learnInAWeek().filtered().map(LearnInAWeekIdentity.INSTANCE).delivered()

    /** The list the user is learning; page is not sent, the server returns the whole list. */
    fun learningCourse(@Suppress("UNUSED_PARAMETER") page: Int?): Observable<MyLearningResponse> =
        college.learningCourse().filteredFlat().map(LearningCourseIdentity.INSTANCE).delivered()

    fun liveBackLabels(): Observable<List<LiveBackLabelsResponse>> =
        college.liveBackLabels().filtered().map(LiveBackLabelsIdentity.INSTANCE).delivered()

    /**
     * This method takes page, size, userId, label; the endpoint wants userId first, so the call
     * reorders them.
     */
    fun liveCourseList(page: Int, size: Int, userId: String, label: String): Observable<LiveCourseResponse> =
        college.liveCourseList(userId, page, size, label).filtered().map(LiveCourseListIdentity.INSTANCE).delivered()

    fun liveRoomInfo(courseId: String, userId: String, columnId: String?): Observable<LiveRoomInfoResponse> =
        college.liveRoomInfo(courseId, userId, columnId).filtered().map(LiveRoomInfoIdentity.INSTANCE).delivered()

    fun liveRoomSignState(courseId: String): Observable<LiveRoomSignStateResponse> =
        college.liveRoomSignState(courseId).filtered().map(LiveRoomSignStateIdentity.INSTANCE).delivered()

    fun myCourseStatistics(): Observable<MyCourseStatisticResponse> =
        college.myCourseStatistics().filtered().map(MyCourseStatisticsIdentity.INSTANCE).delivered()

    fun myPageButtonConfig(): Observable<MyPageButtonConfig> =
        college.myPageButtonConfig().filtered().map(MyPageButtonConfigIdentity.INSTANCE).delivered()

    fun myPaidCourse(): Observable<MyPaidCourseResponse> =
        college.myPaidCourse().filteredFlat().map(MyPaidCourseIdentity.INSTANCE).delivered()

    fun newAreaInfo(): Observable<List<NewAreaInfoResponse>> =
        college.newAreaInfo().filteredFlat().map(NewAreaInfoIdentity.INSTANCE).delivered()

    /**
     * page, articleId and parentCommentId are set on the shared page request.
     */
    fun newArticleCommentList(page: Int, articleId: String?, parentCommentId: String?): Observable<CommentDataResponse<CommentInfo>> =
        college.newArticleCommentList(CommonPostPageRequest(page = page, articleId = articleId,
            parentCommentId = parentCommentId)).filteredFlat().map(NewArticleCommentListIdentity.INSTANCE).delivered()

    /**
     * The arguments are reordered into UpdateUserInfoRequest's order: userId, nickName,
     * provinceCode, cityCode, address, introduce, company, photo.
     */
    fun newUpdateUserDetailInfo(userId: String, provinceCode: String?, cityCode: String?, nickName: String?,
                                company: String?, introduce: String?, address: String?, photo: String?): Observable<Any> =
        college.newUpdateUserDetailInfo(UpdateUserInfoRequest(userId, nickName, provinceCode, cityCode, address,
            introduce, company, photo)).filteredFlatAndDelivered()

    /**
     * The avatar is uploaded as a multipart part named "file", and the reply is flat.
     */
    fun newUploadAvatar(imagePath: String): Observable<UploadAvatarResponse> =
        college.newUploadAvatar(imagePart("file", imagePath)).filteredFlat().map(NewUploadAvatarIdentity.INSTANCE)
            .delivered()

    /** imgType: 1 an identity card, 2 a lawyer's licence. */
    fun ocrByUploadPic(imgType: Int, fileId: String): Observable<AuthInfoByOcrResponse> =
        college.ocrByUploadPic(imgType, fileId).filteredFlat().map(OcrByUploadPicMapper).delivered()

    fun optimalCoupon(courseId: String): Observable<CouponInfoResponse> =
        college.optimalCoupon(courseId).filtered().map(OptimalCouponMapper).delivered()

    fun outOfLiveRoom(learnDurationId: String): Observable<Any> = college.outOfLiveRoom(learnDurationId).filteredAndDelivered()

    /**
     * Every field is passed by name, so the arguments cannot be swapped by accident.
     */
    fun paymentByWsCoin(courseId: String, payType: Int?, payAmount: Int?, price: Int?, couponId: String?,
                        couponName: String?, couponAmount: Int?, marketingChannel: Int?, marketingId: String?,
                        marketingPrice: Int?, groupOrderId: String?): Observable<Any> =
        college.paymentByWsCoin(PaymentByWsCoinRequest(courseId = courseId, payType = payType, payAmount = payAmount,
            price = price, couponId = couponId, couponName = couponName, couponAmount = couponAmount,
            marketingChannel = marketingChannel, marketingId = marketingId, marketingPrice = marketingPrice,
            groupOrderId = groupOrderId)).filteredAndDelivered()

    fun paymentWithUserInfo(courseId: String): Observable<PaymentWithUserInfoResponse> =
        college.paymentWithUserInfo(courseId).filtered().map(PaymentWithUserInfoMapper).delivered()

    /**
     * The mapped result is a nullable Int.
     */
    fun payResultQuery(orderId: String): Observable<Int?> =
        college.payResultQuery(orderId).filtered().map(PayResultQueryMapper).delivered()

    fun rechargePrice(): Observable<RechargePriceResponse> =
        college.rechargePrice().filtered().map(RechargePriceMapper).delivered()

    fun rechargeRecords(userId: String): Observable<List<RechargeRecordInfo>> =
        college.rechargeRecords(userId).filtered().map(RechargeRecordsMapper).delivered()

    /**
     * Only the email and file list are named; courseId is left at its default.
     */
    fun sendFileByEmail(email: String?, fileIds: List<String>?): Observable<Any> =
        college.sendFileByEmail(SendFilesInfoRequest(emailAddress = email, fileIdList = fileIds)).filteredAndDelivered()

    fun submitInvoice(request: SubmitInvoiceRequest): Observable<Any> = college.submitInvoice(request).filteredAndDelivered()

    /**
     * The request object is passed straight through, and the reply is unwrapped as flat.
     */
    fun submitLawyerAuthInfo(request: LawyerAuthInfoRequest): Observable<Any> = college.submitLawyerAuthInfo(request).filteredFlatAndDelivered()

    fun submitPaymentFormInfo(request: PaymentWithUserInfoResponse): Observable<Any> =
        college.submitPaymentFormInfo(request).filteredAndDelivered()

    fun toDayCourseLive(): Observable<List<LiveRoomInfoResponse>> =
        college.toDayCourseLive().filtered().map(ToDayCourseLiveMapper).delivered()

    fun unCollectCourse(courseId: String): Observable<Any> = college.unCollectCourse(courseId).filteredAndDelivered()

    /**
     * courseId is positional; learnedTime and specialId are set by name.
     */
    fun uploadCourseProgress(courseId: String, learnedTime: Long?, specialId: String?): Observable<Any> =
        college.uploadCourseProgress(CourseProgressRequest(courseId, learnedTime = learnedTime, specialId = specialId))
            .filteredAndDelivered()

    /**
     * The image goes as a multipart part named "file", and the flat reply is mapped to the OCR
     * upload result.
     */
    fun uploadPic4Auth(imagePath: String): Observable<UploadPic4OcrResponse> =
        college.uploadPic4Auth(imagePart("file", imagePath)).filteredFlat().map(UploadPic4AuthMapper).delivered()

    fun userActionMessageList(userId: String?, page: Int): Observable<CommentDataResponse<UserActionMessageResponse>> =
        college.userActionMessageList(CommonPostPageRequest(page = page, userId = userId)).filteredFlat()
            .map(UserActionMessageListMapper).delivered()

    /**
     * This method takes userId, source, operate, entityId; the request wants userId, entityId,
     * source, operate, so the values are reordered.
     */
    fun userActionSave(userId: String?, source: String?, operate: String?, entityId: String?): Observable<Any> =
        college.userActionSave(UserActionMessageSaveRequest(userId, entityId, source, operate)).filteredFlatAndDelivered()

    fun userDetailInfo4UserPage(userId: String): Observable<UserPageDetailInfo> =
        college.userDetailInfo4UserPage(userId).filtered().map(UserDetailInfo4UserPageMapper).delivered()

    /**
     * The follower is the session's hanukkahUserId, or null without a session. The argument is the
     * author being followed.
     */
    fun userPageFollowAuthor(userId: String?): Observable<Any> =
        college.userPageFollowAuthor(FollowAuthorRequest().also {
            it.userId = UserSessionCache.getLoginUserInfo()?.hanukkahUserId
            it.followedUserId = userId
        }).filteredFlatAndDelivered()

    /**
     * Same body as userPageFollowAuthor; only the endpoint differs.
     */
    fun userPageUnFollowAuthor(userId: String?): Observable<Any> =
        college.userPageUnFollowAuthor(FollowAuthorRequest().also {
            it.userId = UserSessionCache.getLoginUserInfo()?.hanukkahUserId
            it.followedUserId = userId
        }).filteredFlatAndDelivered()

    fun wsCoinBalance(): Observable<WsCoinBalanceResponse> =
        college.wsCoinBalance().filtered().map(WsCoinBalanceMapper).delivered()

    fun wxAuthCode(code: String): Observable<WxAuthInfoResponse> =
        college.wxAuthCode(code).filtered().map(WxAuthCodeMapper).delivered()

    /**
     * The WxAuthInfoResponse is sent back as the request body, and the mapped LoginUserInfo may be
     * null.
     */
    fun wxBindPhone(request: WxAuthInfoResponse): Observable<LoginUserInfo?> =
        college.wxBindPhone(request).filtered().map(WxBindPhoneMapper).delivered()

    fun wxBindSmsCode(phone: String): Observable<Any> = college.wxBindSmsCode(Login4CollegeRequest(phone)).filteredAndDelivered()

    fun wxBindState(): Observable<WxBindStateResponse> = college.wxBindState().filtered().map(WxBindStateMapper).delivered()

    /**
     * The unionId is wrapped in WxLoginRequest.
     */
    fun wxLoginByCode(unionId: String): Observable<WxLoginResultResponse> =
        college.wxLoginByCode(WxLoginRequest(unionId)).filtered().map(WxLoginByCodeMapper).delivered()

    fun wxUnbound(): Observable<Boolean> = college.wxUnbound().filtered().map(WxUnboundMapper).delivered()

    // College endpoints added for members that had none (see CollegeApi).

    fun examTitle(examId: String): Observable<String> =
        college.examInfo(examId).filtered().map(ExamTitleMapper).delivered()

    /**
     * examId is sent as a text/plain request body next to the image part named "file".
     */
    fun faceRecognition(examId: String, imagePath: String): Observable<FaceRecognitionResponse> =
        college.faceRecognition(examId.toRequestBody("text/plain".toMediaTypeOrNull()), imagePart("file", imagePath))
            .filtered().map(FaceRecognitionMapper).delivered()
}
