/*
 * Shares app content to the Weibo client through the Weibo share SDK. The constructor creates the
 * API handle, checks whether the client is installed and registers the app. Each public share
 * method stores a type code, its data object and a thumbnail in fields, then calls sendMessage.
 * sendMessage picks a multi-message or a single-message request from the client's supported API
 * level. The webpage getter reads those fields only at send time, so they must be set before
 * sendMessage runs. Results come back through handleWeiboResponse into onResponse, which ignores
 * them.
 */
package com.quavoria.share

import com.pelrivel.readlaw.share.IShareListener
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMessage
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.api.share.BaseResponse
import com.sina.weibo.sdk.api.share.IWeiboHandler
import com.sina.weibo.sdk.api.share.IWeiboShareAPI
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest
import com.sina.weibo.sdk.api.share.WeiboShareSDK
import com.sina.weibo.sdk.utils.Utility
import com.pelrivel.readlaw.R
import com.quavoria.core.WSConstant
import com.quavoria.data.AdviceOrderInfo
import com.quavoria.data.ArticleInfo
import com.quavoria.data.BasicUserInfo
import com.quavoria.data.FeatureArticlesInfo
import com.quavoria.data.FullJudgementInfo
import com.quavoria.data.FullUserInfo
import com.quavoria.data.LawRegulationDetailInfo
import com.quavoria.user.UserRightsActivity

/**
 * Implements IWeiboHandler.Response so the instance itself can be passed as the callback in
 * handleWeiboResponse.
 */
class WeiboShare : IWeiboHandler.Response {


    private val mActivity: Context
    private var supportApiLevel: Int = 0
    /**
     * Set once in init from the SDK. It only decides whether registerApp is called.
     */
    private var isInstalledWeibo: Boolean = false

    private var mUserInfo: FullUserInfo? = null
    private var mRegulationId: String? = null
    private var mArticleInfo: ArticleInfo? = null
    private var fullJudgementInfo: FullJudgementInfo? = null
    private var regulationDetailInfo: LawRegulationDetailInfo? = null
    var adviceDetailInfo: AdviceOrderInfo? = null
    private var quavoRiaLive: UserRightsActivity.QuavoRiaLiveInfo? = null
    var basicInfo: BasicUserInfo? = null
    /**
     * Selects the branch in webpageObj: 1 app, 2 article, 3 author, 4 judgement, 5 profile, 6
     * regulation, 7 feature, 8 live, 9 advice. Every share method overwrites it before sending.
     */
    private var shareType: Int = 0
    /**
     * Replaced on every share call that takes a bitmap. shareApp leaves the previous value in
     * place, but its text-only message never reads it.
     */
    private var mShareBitmap: Bitmap? = null
    private var featureArticlesInfo: FeatureArticlesInfo? = null
    /**
     * 微博分享接口实例
     */
    private var mWeiboShareAPI: IWeiboShareAPI? = null


    private val imageObj: ImageObject
        get() = ImageObject()

    /**
     * Builds a new object on each access, holding only the app's share text.
     */
    private val textObj: TextObject
        get() {
            val textObject = TextObject()
            textObject.text = mActivity.getString(R.string.share_app)
            return textObject
        }

    /**
     * Builds a new card on each access, with a fresh GUID as identify. It reads whichever data
     * field matches the current shareType, so it reflects the state at the moment sendMultiMessage
     * or sendSingleMessage reads it.
     */
    private val webpageObj: WebpageObject
        get() {
            val webpageObject = WebpageObject()
            webpageObject.identify = Utility.generateGUID()

            when (shareType) {
                2 -> {//分享文章
                    webpageObject.title = mArticleInfo?.title
                    // Kotlin string concatenation with a null receiver still yields a string, with
                    // the missing part rendered as "null" followed by the suffix.
                    webpageObject.actionUrl = mArticleInfo?.shareUrl + "&source=weibo"
                    webpageObject.description = mActivity.getString(R.string.app_name)
                    webpageObject.defaultText = mArticleInfo?.title + "default"
                }
                3 -> {//分享作者
                    webpageObject.title = mUserInfo?.realName
                    webpageObject.description = mUserInfo?.description
                    webpageObject.defaultText = mUserInfo?.realName + "default"
                }
                4 -> {//分享裁判文书
                    webpageObject.title = fullJudgementInfo?.title
                    // The !! throws NullPointerException when shareJudgment was given null,
                    // although its parameter is nullable.
                    webpageObject.actionUrl = GridSharedBottomSheetDialog.SHARE_JUDGEMENT_URL + fullJudgementInfo!!.id
                    webpageObject.description = mActivity.getString(R.string.app_name)
                    webpageObject.defaultText = fullJudgementInfo?.title + "default"
                }
                5 -> {//分享名片
                    webpageObject.title = basicInfo?.realName + "的电子名片，请惠存"
                    webpageObject.actionUrl = GridSharedBottomSheetDialog.SHARED_PROFILE_URL + basicInfo?.userId + "/page"
                    // The job title is on its own line only when present. For company A, job B and
                    // region C the description is "A\r\nB\r\nC". With an empty or null job it is
                    // "A\r\nC".
                    val duty = if (TextUtils.isEmpty(basicInfo?.jobTitle))
                    ""
                    else
                        "\r\n" + basicInfo?.jobTitle
                    webpageObject.description = basicInfo?.company + duty + "\r\n" + basicInfo?.region
                    webpageObject.defaultText = basicInfo?.realName + "default"
                }
                6 -> {//分享法规
                    // Both regulationDetailInfo and mRegulationId must be non-null here, or the !!
                    // throws.
                    webpageObject.title = "无讼法规|" + regulationDetailInfo!!.title
                    webpageObject.description = "服务百万法律人的专业社区@无讼App"
                    webpageObject.actionUrl = GridSharedBottomSheetDialog.SHARED_REGULATION_URL + mRegulationId!!
                }
                7 -> {//分享无讼专题
                    webpageObject.title = "无讼专题|" + featureArticlesInfo!!.title
                    webpageObject.description = "服务百万法律人的专业社区@无讼App"
                    // The feature id comes from the regulationId argument of shareFeature, which
                    // is stored in mRegulationId.
                    webpageObject.actionUrl = GridSharedBottomSheetDialog.SHARED_FEATURE_URL + mRegulationId + "/page"
                }
                8 -> {//分享无讼直播
                    webpageObject.title = quavoRiaLive?.title
                    webpageObject.description = quavoRiaLive?.description
                    webpageObject.actionUrl = quavoRiaLive?.shareUrl
                }
                9 -> {//分享问律详情
                    webpageObject.title = "请教一个问题\'" + adviceDetailInfo?.question + '\''
                    webpageObject.defaultText = "价值" + adviceDetailInfo?.price + "元，赶快去看看！"
                    webpageObject.actionUrl = GridSharedBottomSheetDialog.SHAED_ADVICE + adviceDetailInfo?.orderId + "&batchId=shareapp&downloadApp=1"
                }
                else -> {
                }
            }
            if (mShareBitmap != null) {
                webpageObject.setThumbImage(mShareBitmap)
            } else {
                // Falls back to the launcher icon. The cast assumes that drawable is a
                // BitmapDrawable and throws ClassCastException otherwise.
                val bitmapDrawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_launcher_old) as BitmapDrawable
                webpageObject.setThumbImage(bitmapDrawable.bitmap)
            }

            return webpageObject
        }

    /**
     * init runs right away, so the API handle exists before any share or handleWeiboResponse call.
     */
    constructor(mActivity: Context, listener: IShareListener) {
        this.mActivity = mActivity
        init()
    }

    private fun init() {
        // The handle is created even when Weibo is absent. The later calls read the installation
        // flag and API level from it.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(mActivity, WSConstant.WEIBO_APP_KEY)
        isInstalledWeibo = mWeiboShareAPI?.isWeiboAppInstalled ?: false
        supportApiLevel = mWeiboShareAPI?.weiboAppSupportAPI ?: 0
        // Registration is skipped when the client is not installed. Sending can still be attempted
        // later, guarded by isWeiboAppSupportAPI.
        if(isInstalledWeibo){
            mWeiboShareAPI?.registerApp()
        }
    }


    /**
     * 发送微博
     */
    private fun sendMessage(hasText: Boolean, hasImage: Boolean, hasWebpage: Boolean) {
        // When the client reports no API support, nothing is sent and no callback fires, so the
        // caller gets no signal.
        if (mWeiboShareAPI!!.isWeiboAppSupportAPI) {
            // Clients at level 10351 or above get the multi-message form. Lower levels fall back
            // to a single media object.
            if (mWeiboShareAPI!!.weiboAppSupportAPI >= 10351) {
                sendMultiMessage(hasText, hasImage, hasWebpage)
            } else {
                sendSingleMessage(hasText, hasImage, hasWebpage)
            }
        }
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     * 可以同时分享文本、图片以及网页。
     *
     * @param hasText    分享的内容是否有文本
     * @param hasImage   分享的内容是否有图片
     * @param hasWebpage 分享的内容是否有网页
     */
    private fun sendMultiMessage(hasText: Boolean, hasImage: Boolean, hasWebpage: Boolean) {

        // 1. 初始化微博的分享消息
        val weiboMessage = WeiboMultiMessage()
        // Unlike the single form, the multi-message keeps text, image and webpage together when
        // several flags are set.
        if (hasText) {
            weiboMessage.textObject = textObj
        }

        if (hasImage) {
            weiboMessage.imageObject = imageObj
        }

        if (hasWebpage) {
            weiboMessage.mediaObject = webpageObj
        }
        // 2. 初始化从第三方到微博的消息请求
        val request = SendMultiMessageToWeiboRequest()
        // 用transaction唯一标识一个请求
        request.transaction = System.currentTimeMillis().toString()
        // The request carries whatever objects were attached above. With all flags false it is an
        // empty multi-message.
        request.multiMessage = weiboMessage

        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI!!.sendRequest(request)
    }

    /**
     * 第三方应用发送请求消息到微博，唤起微博分享界面。
     * 只能分享一种内容，后设置的内容会覆盖先前的内容。
     *
     * @param hasText    分享的内容是否有文本
     * @param hasImage   分享的内容是否有图片
     * @param hasWebpage 分享的内容是否有网页
     */
    private fun sendSingleMessage(hasText: Boolean, hasImage: Boolean, hasWebpage: Boolean) {

        // 1. 初始化微博的分享消息
        // 用户可以分享文本、图片、网页中的一种
        val weiboMessage = WeiboMessage()
        // Each branch overwrites mediaObject, so with several flags set the webpage wins over the
        // image, and the image over the text.
        if (hasText) {
            weiboMessage.mediaObject = textObj
        }
        if (hasImage) {
            weiboMessage.mediaObject = imageObj
        }
        if (hasWebpage) {
            weiboMessage.mediaObject = webpageObj
        }

        // 2. 初始化从第三方到微博的消息请求
        val request = SendMessageToWeiboRequest()
        // 用transaction唯一标识一个请求
        request.transaction = System.currentTimeMillis().toString()
        // With no flags set, the message's mediaObject is never assigned.
        request.message = weiboMessage

        // 3. 发送请求消息到微博，唤起微博分享界面
        mWeiboShareAPI!!.sendRequest(request)
    }

    /**
     * 将微博客户端返回的 `Intent` 交给分享实例处理，结果回调到 [onResponse]
     *
     * @param intent 接收到的`Intent`
     */
    fun handleWeiboResponse(intent: Intent) {
        // Pass the Intent received from the Weibo client. The SDK parses it and calls back
        // onResponse on this instance.
        mWeiboShareAPI!!.handleWeiboResponse(intent, this)
    }

    fun shareAdvice(info: AdviceOrderInfo?, bitmap: Bitmap) {
        this.shareType = 9
        this.adviceDetailInfo = info
        this.mShareBitmap = bitmap
        // All content shares send the webpage card only, so the type 9 branch of webpageObj
        // supplies the title, text and URL.
        sendMessage(false, false, true)
    }

    fun shareApp() {
        this.shareType = 1
        // Sends only the text object. Type 1 has no card content.
        sendMessage(true, false, false)
    }

    fun shareArticle(info: ArticleInfo?, bitmap: Bitmap) {
        this.shareType = 2
        this.mArticleInfo = info
        this.mShareBitmap = bitmap
        sendMessage(false, false, true)
    }

    fun shareAuthor(info: FullUserInfo?, bitmap: Bitmap) {
        this.shareType = 3
        this.mUserInfo = info
        this.mShareBitmap = bitmap
        sendMessage(false, false, true)
    }

    /**
     * regulationId here is the feature id. It is stored in mRegulationId and read by the type 7
     * branch.
     */
    fun shareFeature(info: FeatureArticlesInfo?, bitmap: Bitmap, regulationId: String) {
        this.shareType = 7
        this.featureArticlesInfo = info
        this.mShareBitmap = bitmap
        this.mRegulationId = regulationId
        sendMessage(false, false, true)
    }

    fun shareJudgment(info: FullJudgementInfo?, bitmap: Bitmap) {
        this.shareType = 4
        this.fullJudgementInfo = info
        this.mShareBitmap = bitmap
        sendMessage(false, false, true)
    }

    fun shareLive(info: UserRightsActivity.QuavoRiaLiveInfo?, bitmap: Bitmap) {
        this.shareType = 8
        this.quavoRiaLive = info
        this.mShareBitmap = bitmap
        sendMessage(false, false, true)
    }

    fun shareProfile(info: BasicUserInfo?, bitmap: Bitmap) {
        this.shareType = 5
        this.basicInfo = info
        this.mShareBitmap = bitmap
        sendMessage(false, false, true)
    }

    /**
     * info and regulationId feed the type 6 branch, which requires regulationDetailInfo to be
     * non-null.
     */
    fun shareRegulation(info: LawRegulationDetailInfo?, bitmap: Bitmap, regulationId: String) {
        this.shareType = 6
        this.regulationDetailInfo = info
        this.mShareBitmap = bitmap
        this.mRegulationId = regulationId
        sendMessage(false, false, true)
    }

    /**
     * Success, cancel and failure are all ignored. Nothing is reported to the caller.
     */
    override fun onResponse(baseResponse: BaseResponse) {
        // 分享结果不做处理
    }

    companion object {

        val LOG_TAG: String = WeiboShare::class.java.simpleName
    }


}
