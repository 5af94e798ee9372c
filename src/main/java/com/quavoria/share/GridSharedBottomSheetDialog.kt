/*
 * Shows a bottom-sheet share menu for one piece of content, chosen by a share-type code, and also
 * a font-size slider that is visible only for SHARE_USER or an unlisted type. The static
 * showBottom asks for READ_PHONE_STATE first and only then builds an instance. The instance's init
 * block does all the setup and shows the sheet: it casts `info`, fills the link for "copy", loads
 * a thumbnail for some types, lists the targets found on the device and binds them into a
 * four-column grid. Tapping a cell either sends a WeChat or QQ message built by share(), copies
 * the link, or opens SharedMoreDialog. After any of these the sheet is dismissed. Dragging the
 * slider stores a scale under "fontsize" and reports it to the OnShareMenuClick listener in px.
 */
package com.quavoria.share

import com.pelrivel.readlaw.share.IShareListener
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.tencent.connect.share.QQShare
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.WSConstant
import com.quavoria.data.AdviceOrderInfo
import com.quavoria.data.ArticleInfo
import com.quavoria.data.BasicUserInfo
import com.quavoria.data.FeatureArticlesInfo
import com.quavoria.data.FullJudgementInfo
import com.quavoria.data.FullUserInfo
import com.quavoria.data.LawRegulationDetailInfo
import com.quavoria.network.RestClient
import com.quavoria.user.UserRightsActivity
import com.quavoria.util.CommonUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.GlideApp
import com.quavoria.util.GlideCustomTarget
import com.quavoria.util.PreferencesUtils
import com.permissionx.guolindev.PermissionX

/**
 * Nothing needs to be called after construction, because the init block shows the dialog. `info`
 * must match mShareType: a null or wrongly typed value fails at the cast in init, except for
 * SHARE_REGULATION and SHARE_ADVICE, which skip the cast when it is null.
 */
class GridSharedBottomSheetDialog(val mContext: Context, private val mShareType: Int, var info: Any?, private val regulationId: String?, var onShareListener: OnShareMenuClick?) : IShareListener {

    /**
     * Replaced wholesale by buildShareList. SimpleAdapter reads this property on every call, so
     * the adapter always sees the list built last.
     */
    private var mShareData: MutableList<ShareItemData> = mutableListOf()

    /**
     * Created with the instance and shown at the end of init. It is dismissed by the cancel text
     * and after any grid cell is tapped.
     */
    private val dialog: BottomSheetDialog = BottomSheetDialog(mContext)
    /**
     * At most one of these content fields is filled, picked by mShareType in init; share() reads
     * the one matching the same type and treats the rest as null.
     */
    private var mArticleInfo: ArticleInfo? = null
    private var mUserInfo: FullUserInfo? = null
    private var fullJudgementInfo: FullJudgementInfo? = null
    private var basicInfo: BasicUserInfo? = null
    private var mLawRegulationDetailInfo: LawRegulationDetailInfo? = null
    private var featureArticlesInfo: FeatureArticlesInfo? = null
    private var quavoRiaLive: UserRightsActivity.QuavoRiaLiveInfo? = null
    private var adviceOrderDetail: AdviceOrderInfo? = null
    /**
     * Filled later by the Glide callback for SHARE_PROFIEL and SHARE_LIVE. If share() runs before
     * the load finishes, it is still null and the launcher icon is used as the WeChat thumbnail
     * instead.
     */
    private var sharedBitmap: Bitmap? = null
    /**
     * Copied by the "copy" cell and used as the WeChat page URL for most types. It stays null for
     * SHARE_USER and for SHARE_ADVICE with null info, and the copy action then puts "" on the
     * clipboard.
     */
    var copyUrlToShare: String? = null

    /**
     * The three labels beside the slider; exactly one is coloured main_green to mark the current
     * scale. They are looked up after the type switch and must be set before setSeekBar reads
     * them.
     */
    private var txtSmall: TextView? = null
    private var txtMid: TextView? = null
    private var txtLarge: TextView? = null

    init {
        // Inflated without a parent; the view becomes the dialog's content on the setContentView
        // call below.
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_dialog_recycler_view, null)
        this.info = info
        when (mShareType) {
            SHARE_ARTICLE -> {
                contentView.findViewById<View>(R.id.ly_fontsize).visibility = View.GONE
                // The article shares build their page URL from articleId in share(); only the
                // "copy" cell uses this shortened shareUrl.
                mArticleInfo = info as ArticleInfo
                // replace drops every occurrence, so "a/1?from=app" becomes "a/1". A null shareUrl
                // leaves copyUrlToShare null.
                copyUrlToShare = mArticleInfo?.shareUrl?.replace("?from=app", "")
            }
            SHARE_USER -> {
                mUserInfo = info as FullUserInfo
            }
            SHARE_JUDGEMENT -> {
                contentView.findViewById<View>(R.id.ly_fontsize).visibility = View.GONE
                fullJudgementInfo = info as FullJudgementInfo
                // With id 42 the link is SHARE_JUDGEMENT_URL + "42/sharePage". A null id gives the
                // text "null" in its place, because string templates print null.
                copyUrlToShare = "$SHARE_JUDGEMENT_URL${fullJudgementInfo?.id}/sharePage"
            }
            SHARE_APP -> {
                contentView.findViewById<View>(R.id.ly_fontsize).visibility = View.GONE
                // A fixed download page for the app, used by "copy"; share() writes the same
                // address into its SHARE_APP messages itself.
                copyUrlToShare = "http://a.app.qq.com/o/simple.jsp?pkgname=com.pelrivel.readlaw"
            }
            SHARE_PROFIEL -> {
                contentView.findViewById<View>(R.id.ly_fontsize).visibility = View.GONE
                basicInfo = info as BasicUserInfo
                copyUrlToShare = "$SHARED_PROFILE_URL${basicInfo?.userId}/page"
                // Asynchronous: the bitmap arrives after the sheet is shown, and only the WeChat
                // profile share reads it.
                GlideApp.loadBitmapShare(basicInfo?.avatarUrl).into(object: GlideCustomTarget() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        sharedBitmap = resource
                    }
                })
            }
            SHARE_REGULATION -> {
                contentView.findViewById<View>(R.id.ly_fontsize).visibility = View.GONE
                if (info != null) {
                    mLawRegulationDetailInfo = info as LawRegulationDetailInfo
                }
                // The link is built from regulationId, not from `info`, so it is set even when
                // `info` is null.
                copyUrlToShare = SHARED_REGULATION_URL + regulationId + "/sharePage"
            }
            SHARE_FEATURE -> {
                contentView.findViewById<View>(R.id.ly_fontsize).visibility = View.GONE
                // The feature link is built from regulationId; featureArticlesInfo only supplies
                // the title in share().
                featureArticlesInfo = info as FeatureArticlesInfo
                copyUrlToShare = "$SHARED_FEATURE_URL${regulationId}/page"
            }
            SHARE_LIVE -> {
                contentView.findViewById<View>(R.id.ly_fontsize).visibility = View.GONE
                quavoRiaLive = info as UserRightsActivity.QuavoRiaLiveInfo
                copyUrlToShare = quavoRiaLive?.shareUrl
                // Same late-arriving thumbnail as the profile case, read only by the WeChat live
                // share.
                GlideApp.loadBitmapShare(quavoRiaLive?.pictureUrl).into(object: GlideCustomTarget() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        sharedBitmap = resource
                    }
                })
            }
            SHARE_ADVICE -> {
                contentView.findViewById<View>(R.id.ly_fontsize).visibility = View.GONE
                if (info != null) {
                    adviceOrderDetail = info as AdviceOrderInfo
                    // With orderId "A1" the link is SHAED_ADVICE +
                    // "A1&batchId=shareapp&downloadApp=1"; the QQ advice share reuses it as its
                    // target URL.
                    copyUrlToShare = SHAED_ADVICE + adviceOrderDetail?.orderId + "&batchId=shareapp&downloadApp=1"
                }
            }
        }
        // The list is built before the adapter is attached, so the first layout already holds
        // every cell and no change notification is needed.
        init()
        val rv: RecyclerView = contentView.findViewById(R.id.bottom_sheet_recycler_view)
        // Four columns; the list has at most five cells, so one row is full and a second row
        // appears only when all three messaging apps' cells are present.
        rv.layoutManager = GridLayoutManager(mContext, 4)
        rv.adapter = SimpleAdapter()
        // Dismissing only closes the sheet; no share or font change happens.
        contentView.findViewById<TextView>(R.id.txt_dissmiss).setOnClickListener { dialog.dismiss() }
        val sb: SeekBar = contentView.findViewById(R.id.seekbar)
        txtSmall = contentView.findViewById(R.id.txt_small)
        txtMid = contentView.findViewById(R.id.txt_mid)
        txtLarge = contentView.findViewById(R.id.txt_large)
        // Runs after the three labels are found, since it colours one of them for the stored
        // scale.
        setSeekBar(sb)
        // The sheet is shown from the constructor, so creating an instance is enough to display
        // it.
        dialog.setContentView(contentView)
        dialog.show()
    }

    /**
     * Builds the cell list from the activities that accept a plain-text ACTION_SEND. Each package
     * found sets one bit in `mask`, and only bits 1 and 2 add cells. Cells are inserted at index 0
     * in reverse, so the final order is WechatMoments, Wechat, QQ, copy, more. Example: only
     * com.tencent.mobileqq found, mask = 2, list = QQ, copy, more.
     */
    private fun buildShareList() {
        mShareData = ArrayList()
        val target = Intent(Intent.ACTION_SEND)
        target.type = "text/plain"
        val resInfo: List<ResolveInfo?> = mContext.packageManager.queryIntentActivities(target, PackageManager.MATCH_DEFAULT_ONLY)

        // 1: 微信, 2: QQ, 4: 微博
        var mask = 0
        // A package can appear in several matching activities; OR-ing the same bit again leaves
        // the mask unchanged.
        for (info in resInfo) {
            if (info!!.activityInfo.packageName == "com.tencent.mm") {
                mask = mask or 1
                continue
            }
            if (info.activityInfo.packageName == "com.tencent.mobileqq") {
                mask = mask or 2
                continue
            }
            if (info.activityInfo.packageName == "com.sina.weibo") {
                mask = mask or 4
                continue
            }
        }
        var item = ShareItemData()
        // Type codes read by the click handler in SimpleAdapter: 2 sends through share(), 3 copies
        // the link, 4 opens SharedMoreDialog.
        item.type = 4
        // For type 2 cells this name drives share(): any name containing "Wechat" takes the WeChat
        // branch and only the exact "QQ" takes the QQ branch; "more" and "copy" are never passed
        // there.
        item.shareName = "more"
        item.label = "更多"
        item.iconResId = R.drawable.icon_share_more
        // Added first but pushed to the end by each later insert at index 0.
        mShareData.add(0, item)

        item = ShareItemData()
        item.type = 3
        item.shareName = "copy"
        item.label = "拷贝地址"
        item.iconResId = R.drawable.icon_copy_url
        mShareData.add(0, item)

        if (mask and 2 > 0) {
            item = ShareItemData()
            item.type = 2
            item.shareName = "QQ"
            item.label = mContext.getString(R.string.share_to_qq)
            item.iconResId = R.drawable.logo_qq
            mShareData.add(0, item)
        }
        if (mask and 1 > 0) {
            item = ShareItemData()
            item.type = 2
            item.shareName = "Wechat"
            item.label = mContext.getString(R.string.share_to_wechat)
            item.iconResId = R.drawable.logo_wechat
            mShareData.add(0, item)
            item = ShareItemData()
            item.type = 2
            item.shareName = "WechatMoments"
            item.label = mContext.getString(R.string.share_to_moments)
            item.iconResId = R.drawable.icon_wechat_moments
            // Inserted after "Wechat", so moments ends up as the very first cell.
            mShareData.add(0, item)
        }
    }

    private fun init() {
        buildShareList()
    }

    private fun setSeekBar(sb: SeekBar) {
        // Default 0f stands for "never set". Only 1.0, 1.2 and 1.5 are ever stored by the listener
        // below, so exact float comparison matches the same literals.
        val p = PreferencesUtils.getPreferenceFloat(mContext, "fontsize", 0f)

        if (p == 1.5f) {
            sb.progress = 100
            txtLarge?.setTextColor(ContextCompat.getColor(mContext, R.color.main_green))
        } else if (p == 1.2f) {
            sb.progress = 50
            txtMid?.setTextColor(ContextCompat.getColor(mContext, R.color.main_green))
        } else if (p == 1.0f) {
            sb.progress = 0
            txtSmall?.setTextColor(ContextCompat.getColor(mContext, R.color.main_green))
        } else {
            // An unset or unknown stored value shows the smallest stop, the same as 1.0.
            sb.progress = 0
            txtSmall?.setTextColor(ContextCompat.getColor(mContext, R.color.main_green))
        }
        sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Intermediate positions are ignored; the scale only changes when the drag ends.
            override fun onProgressChanged(sb: SeekBar?, i: Int, b: Boolean) {

            }

            override fun onStartTrackingTouch(sb: SeekBar?) {

            }

            // Snaps the thumb to one of three stops when the drag ends: below 40 goes to 0 (scale
            // 1.0), 40..60 goes to 50 (1.2), above 60 goes to 100 (1.5). The scale is stored under
            // "fontsize" and passed on as ten times the scale in px, so 1.5 gives "15.0px" and 1.0
            // gives "10.0px".
            override fun onStopTrackingTouch(sb: SeekBar?) {
                //0-40 40-60 60-100
                var p = 0f
                if ((sb?.progress ?: 0) < 40) {
                    sb?.progress = 0
                    p = 1.0f
                } else if ((sb?.progress ?: 0) in 40..60) {
                    sb?.progress = 50
                    p = 1.2f
                } else if ((sb?.progress ?: 0) > 60) {
                    sb?.progress = 100
                    p = 1.5f
                }
                // Uses the application context for the colour lookups; the result is the same
                // highlight that setSeekBar draws on open.
                changeTextColor(App._instance, p)
                // Persisting here lets the next sheet's setSeekBar restore the thumb to the same
                // stop.
                PreferencesUtils.setPreference(App._instance, "fontsize", p)
                var px = "${10f * p}px"

                if (p > 0) {
                    // The listener may be null, in which case the scale is still stored but nobody
                    // is told.
                    onShareListener?.changeFontSize(px)
                }
            }

        })
    }

    /**
     * Sends the current content to WeChat or QQ through their SDKs. The message fields are chosen
     * by mShareType and the destination by shareType. An empty name, or one that neither contains
     * "Wechat" nor equals "QQ", does nothing. Nothing from either SDK's reply is handled here.
     */
    private fun share(shareType: String) {
        if (TextUtils.isEmpty(shareType)) {
            return
        }
        if (shareType.contains("Wechat")) {
            // A new API object is created and registered on every call; nothing is cached between
            // shares.
            val api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true)
            api.registerApp("YOUR_WECHAT_APP_ID")
            val req = SendMessageToWX.Req()
            // Only a starting value; the scene is set again from shareType just before sending.
            req.scene = SendMessageToWX.Req.WXSceneSession
            // The current time in milliseconds gives each request a distinct transaction string.
            req.transaction = System.currentTimeMillis().toString()
            val msg = WXMediaMessage()
            // The launcher drawable must be a BitmapDrawable or this cast throws; its bitmap is
            // the fallback thumbnail for every type.
            val icon = ContextCompat.getDrawable(mContext, R.drawable.ic_launcher) as BitmapDrawable
            val wap = WXWebpageObject()
            when (mShareType) {

                // app
                SHARE_APP -> {
                    // 分享 app
                    if (mUserInfo != null) {
                        msg.title = "我是" + mUserInfo?.realName + ",我在律享邀请你"
                    } else {
                        // Only the session share uses the short slogan as title; moments uses the
                        // longer string resource that is also the description.
                        if (shareType == "WechatMoments") {
                            msg.title = mContext.getString(R.string.share_app_weixin)
                        } else {
                            msg.title = "律享，让法律更精彩！"
                        }
                    }
                    msg.description = mContext.getString(R.string.share_app_weixin)
                    msg.setThumbImage(icon.bitmap)
                    wap.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.pelrivel.readlaw"
                }

                SHARE_ARTICLE -> {
                    // A missing article ends the call here, so nothing is sent.
                    val articleInfo = mArticleInfo ?: return
                    msg.title = articleInfo.title
                    msg.description = "这篇文章很不错，推荐给您。阅读，学习，协作，在这里与百万法律人共成长。"
                    msg.setThumbImage(icon.bitmap)
                    // The article page is built from a string resource plus articleId, not from
                    // copyUrlToShare.
                    wap.webpageUrl = mContext.getString(R.string.article_detail_base_url) + "html/detail/" + articleInfo.articleId
                }

                // 用户落地页
                SHARE_USER -> {
                    val userInfo = mUserInfo
                    // Type 1 users get the string-resource prefix before their name; any other
                    // type, or a null user, uses the bare name.
                    if (null != userInfo && userInfo.type == 1) {
                        msg.title = mContext.getString(R.string.wusongauthor) + userInfo.realName
                        msg.description = userInfo.description
                        if (shareType == "WechatMoments") {
                            // For moments the description is appended to the title after "|".
                            // Example: name "A", description "B" gives prefix + "A|B"; an empty
                            // description gives prefix + "A".
                            msg.title = mContext.getString(R.string.wusongauthor) + userInfo.realName + if (TextUtils.isEmpty(userInfo.description)) "" else "|${userInfo.description}"
                        }
                    } else {
                        msg.title = userInfo?.realName
                        msg.description = userInfo?.description
                    }

                    msg.setThumbImage(icon.bitmap)
                    wap.webpageUrl = copyUrlToShare
                }
                // 判例
                SHARE_JUDGEMENT -> {
                    msg.description = "让法律更精彩！@律享律师App"
                    msg.title = "律享案例|${fullJudgementInfo?.title}"
                    msg.setThumbImage(icon.bitmap)
                    wap.webpageUrl = copyUrlToShare
                }
                // 个人名片
                SHARE_PROFIEL -> {
                    // No profile ends the call without sending.
                    val info = basicInfo ?: return
                    msg.title = info.realName + "的电子名片，请惠存"
                    // Each present part is put on its own line with "\r\n". Example: company "C",
                    // jobTitle "J", empty region gives "C\r\nJ".
                    val jobTitle = if (TextUtils.isEmpty(info.jobTitle)) "" else "\r\n${info.jobTitle}"
                    val region = if (TextUtils.isEmpty(info.region)) "" else "\r\n${info.region}"
                    val company = if (TextUtils.isEmpty(info.company)) "" else info.company
                    val descr = "$company$jobTitle$region"
                    msg.description = if (TextUtils.isEmpty(descr)) "" else descr
                    if (null != sharedBitmap) {
                        msg.setThumbImage(sharedBitmap)
                    }else {
                        msg.setThumbImage(icon.bitmap)
                    }
                    wap.webpageUrl = copyUrlToShare
                }
                // 法规
                SHARE_REGULATION -> {
                    // A null regulation leaves only the fixed prefix as the title.
                    msg.title = "律享法规|${if (mLawRegulationDetailInfo == null) "" else mLawRegulationDetailInfo?.title}"
                    msg.description = "让法律更精彩！@律享律师App"
                    msg.setThumbImage(icon.bitmap)
                    wap.webpageUrl = copyUrlToShare
                }
                // 专题
                SHARE_FEATURE -> {
                    msg.title = "律享专题|${featureArticlesInfo?.title}"
                    msg.description = "让法律更精彩！@律享律师App"
                    msg.setThumbImage(icon.bitmap)
                    wap.webpageUrl = copyUrlToShare
                }
                // 直播
                SHARE_LIVE -> {
                    msg.title = quavoRiaLive?.title
                    msg.description = quavoRiaLive?.description
                    if (null != sharedBitmap) {
                        msg.setThumbImage(sharedBitmap)
                    }else {
                        msg.setThumbImage(icon.bitmap)
                    }
                    wap.webpageUrl = copyUrlToShare
                }
                // 请教
                SHARE_ADVICE -> {
                    msg.title = "请教一个问题'${adviceOrderDetail?.question}'"
                    msg.description = "价值${adviceOrderDetail?.price}元，赶快去看看！"
                    msg.setThumbImage(icon.bitmap)
                    wap.webpageUrl = copyUrlToShare
                }
            }
            // The webpage object carries the link; the title, description and thumbnail above are
            // what the chat shows.
            msg.mediaObject = wap
            req.message = msg
            // Only "WechatMoments" posts to the timeline; "Wechat" and "WechatFavorite" both go to
            // a chat session. buildShareList produces only the first two names.
            when (shareType) {
                "Wechat" -> req.scene = SendMessageToWX.Req.WXSceneSession
                "WechatMoments" -> req.scene = SendMessageToWX.Req.WXSceneTimeline
                "WechatFavorite" -> req.scene = SendMessageToWX.Req.WXSceneSession
            }
            api.sendReq(req)
        } else if (shareType == "QQ") {
            val params = Bundle()
            // Each type fills title, summary, target URL, image URL and app name. The QQ branch
            // reads from the content fields directly and does not return early on a null field.
            if (SHARE_APP == mShareType) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                if (mUserInfo != null) {
                    val userInfo = mUserInfo!!
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, "我是" + userInfo.realName + ",我在律享邀请你")
                } else {
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, "律享，让法律更精彩！")
                }
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, mContext.getString(R.string.share_app_weixin))
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://a.app.qq.com/o/simple.jsp?pkgname=com.pelrivel.readlaw")
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://static.example/wp-content/uploads/2014/11/128-128.png")
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))
            } else if (SHARE_ARTICLE == mShareType) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                params.putString(QQShare.SHARE_TO_QQ_TITLE, mArticleInfo?.title)
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "这篇文章很不错，推荐给您。阅读，学习，协作，在这里与百万法律人共成长。")
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mContext.getString(R.string.article_detail_base_url) + "html/detail/" + mArticleInfo?.articleId)
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://static.example/wp-content/uploads/2014/11/128-128.png")
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))
            } else if (SHARE_USER == mShareType) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                params.putString(QQShare.SHARE_TO_QQ_TITLE, mUserInfo?.realName)
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, mUserInfo?.description)
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "")
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, mUserInfo?.avatarUrl)
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))
            } else if (SHARE_JUDGEMENT == mShareType) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                params.putString(QQShare.SHARE_TO_QQ_TITLE, "律享案例|${fullJudgementInfo?.title}")
                // QQ gets the judgement link without the "/sharePage" suffix that copyUrlToShare
                // carries.
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "$SHARE_JUDGEMENT_URL${fullJudgementInfo?.id}")
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "让法律更精彩！@律享律师App")
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://static.example/wp-content/uploads/2014/11/128-128.png")
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))
            } else if (SHARE_PROFIEL == mShareType) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                params.putString(QQShare.SHARE_TO_QQ_TITLE, basicInfo?.realName + "的电子名片，请惠存")
                val jobTitle = if (TextUtils.isEmpty(basicInfo?.jobTitle)) "" else "\r\n${basicInfo?.jobTitle}"
                val region = if (TextUtils.isEmpty(basicInfo?.region)) "" else "\r\n${basicInfo?.region}"
                val company = if (TextUtils.isEmpty(basicInfo?.company)) "" else basicInfo?.company
                val descr = "$company$jobTitle$region"
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, descr)
                // Built here the same way as copyUrlToShare for this type.
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "$SHARED_PROFILE_URL${basicInfo?.userId}/page")
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://static.example/wp-content/uploads/2014/11/128-128.png")
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))
            } else if (SHARE_REGULATION == mShareType) {
                params.putString(QQShare.SHARE_TO_QQ_TITLE, "律享法规|${if (mLawRegulationDetailInfo == null) "" else mLawRegulationDetailInfo?.title}")
                // QQ gets SHARED_REGULATION_URL + regulationId without the "/sharePage" suffix
                // used for copying.
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, SHARED_REGULATION_URL + regulationId)
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "让法律更精彩！@律享律师App")
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://static.example/wp-content/uploads/2014/11/128-128.png")
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))
            } else if (SHARE_FEATURE == mShareType) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                params.putString(QQShare.SHARE_TO_QQ_TITLE, "律享专题|${featureArticlesInfo?.title}")
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "$SHARED_FEATURE_URL${regulationId}/page")
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "让法律更精彩！@律享律师App")
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://static.example/wp-content/uploads/2014/11/128-128.png")
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))
            } else if (SHARE_LIVE == mShareType) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                params.putString(QQShare.SHARE_TO_QQ_TITLE, quavoRiaLive?.title)
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, quavoRiaLive?.shareUrl)
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, quavoRiaLive?.description)
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://static.example/wp-content/uploads/2014/11/128-128.png")
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))
            } else if (SHARE_ADVICE == mShareType) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                params.putString(QQShare.SHARE_TO_QQ_TITLE, "请教一个问题'${adviceOrderDetail?.question}'")
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, copyUrlToShare)
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "价值${adviceOrderDetail?.price}元，赶快去看看！")
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://static.example/wp-content/uploads/2014/11/128-128.png")
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))
            }
            // The SDK instance uses the app id from WSConstant and the application context.
            val tencent = Tencent.createInstance(WSConstant.instance.qqAppId, App._instance )
            // mContext must be an Activity here or the cast throws. All three callbacks are empty,
            // so success, error and cancel look the same to the user.
            tencent.shareToQQ(mContext as Activity, params, object : IUiListener {
                override fun onComplete(response: Any?) {
                }

                override fun onError(error: UiError?) {
                }

                override fun onCancel() {
                }
            })
        }
    }

    /**
     * Binds mShareData into the grid. Every click runs the cell's action and then dismisses the
     * sheet.
     */
    inner class SimpleAdapter : RecyclerView.Adapter<ViewHolder>() {

        override fun getItemCount() = mShareData.size

        /**
         * Every cell, whatever its type, gets its own label and a click listener.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.mTextView.text = mShareData[position].label

            // A Drawable icon wins over a resource id. If both are unset, the image view keeps
            // whatever the layout or a recycled holder last showed.
            if (mShareData[position].icon != null) {
                holder.imageView.setImageDrawable(mShareData[position].icon)
            } else if (mShareData[position].iconResId != 0) {
                holder.imageView.setImageResource(mShareData[position].iconResId)
            }
            holder.rootView.setOnClickListener {
                // The handler reads the position captured at bind time. This is fine because the
                // list is not changed after the sheet is shown.
                when (mShareData[position].type) {
                    2 -> {
                        // Type 2 cells always get a non-null shareName from buildShareList, so the
                        // `!!` holds for them.
                        share(mShareData[position].shareName!!)
                    }
                    3 -> {
                        // 复制地址链接
                        CommonUtils.clipboard(copyUrlToShare ?: "")
                    }
                    4 -> {
                        // 更多分享方式
                        SharedMoreDialog.showBottom(mContext, mShareType, info, regulationId)
                    }
                }
                // Runs after any action, including an unknown type, so one tap always closes the
                // sheet.
                dialog.dismiss()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return ViewHolder(inflater.inflate(R.layout.item_share, null))
        }
    }

    /**
     * One grid cell: what it does (type), which share() branch it takes (shareName), and what it
     * shows (label plus one of the two icon sources).
     */
    private inner class ShareItemData {
        var type: Int = 0
        var shareName: String? = null
        var label: String? = null
        var icon: Drawable? = null
        var iconResId: Int = 0
    }

    /**
     * Looks up the label, icon and clickable container once per inflated item so binding does no
     * view searches.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTextView: TextView = itemView.findViewById(R.id.share_label)
        val imageView: ImageView
        val rootView: LinearLayout

        init {
            imageView = itemView.findViewById(R.id.share_icon)
            rootView = itemView.findViewById(R.id.click_view)
        }
    }

    /**
     * Receives the chosen scale as text with a "px" suffix, for example "15.0px" for the largest
     * stop.
     */
    interface OnShareMenuClick {
        fun changeFontSize(font : String)
    }

    /**
     * Resets all three labels to text_secondary and then highlights the one matching the scale.
     * Any value other than 1.0, 1.2 or 1.5 leaves all three grey. Called from the slider listener;
     * setSeekBar colours the labels on its own.
     */
    fun changeTextColor(context: Context, progress: Float) {
        txtSmall?.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
        txtMid?.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))
        txtLarge?.setTextColor(ContextCompat.getColor(context, R.color.text_secondary))

        if (progress == 1.0f) {
            txtSmall?.setTextColor(ContextCompat.getColor(context, R.color.main_green))
        } else if (progress == 1.2f) {
            txtMid?.setTextColor(ContextCompat.getColor(context, R.color.main_green))
        } else if (progress == 1.5f) {
            txtLarge?.setTextColor(ContextCompat.getColor(context, R.color.main_green))
        }
    }

    /**
     * The link prefixes are built once, when the companion is first used, from base URLs held by
     * RestClient.get(). The integer codes choose the branch in init and in share().
     */
    companion object {
        var SHARE_JUDGEMENT_URL = RestClient.get().HANUKKAH_URL + "judgements/judgement/"
        val SHARED_PROFILE_URL = RestClient.get().HANUKKAH_URL + "users/user/"
        val SHARED_REGULATION_URL = RestClient.get().HANUKKAH_URL + "lawRegulations/lawRegulation/"
        val SHARED_FEATURE_URL = RestClient.get().VICTORY_URL + "articles/featureArticles/"
        /** The advice page a share links to; the order id and the share marks follow. */
        val SHAED_ADVICE = RestClient.get().FIREFLY_URL + "adviceOrders/adviceOrder/sharePage?adviceOrderId="
        /**
         * Values 1 to 9 are the only share types handled; any other code gets no content, no link
         * and an empty switch in share().
         */
        const val SHARE_APP = 1
        const val SHARE_ARTICLE = 2
        const val SHARE_USER = 3
        const val SHARE_JUDGEMENT = 4
        const val SHARE_PROFIEL = 5
        const val SHARE_REGULATION = 6
        const val SHARE_FEATURE = 7
        const val SHARE_LIVE = 8
        const val SHARE_ADVICE = 9

        /**
         * Opens the sheet only after READ_PHONE_STATE is granted. A FragmentActivity goes through
         * PermissionX and any other context through Acp. On denial only a toast is shown
         * and no dialog is created.
         */
        fun showBottom(context: Context, shareType: Int, info: Any?, regulationId: String?, onShareListener: OnShareMenuClick?) {

            if (context is FragmentActivity) {
                // Before asking, a reason dialog is shown. If the user has permanently declined, a
                // dialog offers to send them to system settings instead.
                PermissionX.init(context)
                    .permissions(Manifest.permission.READ_PHONE_STATE)
                    .explainReasonBeforeRequest()
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(deniedList, "我们需要读取您的设备信息，以便您分享律享APP。", "同意", "取消")
                    }
                    .onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(deniedList, "您需要手动在“设置”中允许必要的权限", "同意", "取消")
                    }
                    .request { granted, _, _ ->
                        if(granted) {

                            // The new instance shows itself in its own init, so the reference does
                            // not need to be kept.
                            GridSharedBottomSheetDialog(context, shareType, info, regulationId, onShareListener)
                        } else {
                            FixedToastUtils.show(context, "请给予权限否则无法进行分享")
                        }

                    }
            } else {
                // Non-fragment contexts use Acp, which takes the rationale text but has no
                // settings redirect.
                Acp.getInstance(context)
                        .request(AcpOptions.Builder()
                                .setRationalMessage("我们需要读取您的设备信息，以便您分享律享APP。")
                                .setPermissions(Manifest.permission.READ_PHONE_STATE)
                                .build(),
                                object : AcpListener {
                                    override fun onGranted() {
                                        // Same as the PermissionX path: constructing the sheet is
                                        // what displays it.
                                        GridSharedBottomSheetDialog(context, shareType, info, regulationId, onShareListener)
                                    }

                                    override fun onDenied(permissions: List<String>?) {
                                        FixedToastUtils.show(context, "请给予权限否则无法进行分享")
                                    }
                                }
                        )

            }

        }
    }


    /**
     * Left empty, so IShareListener results have no effect on the sheet.
     */
    override fun onShareSuccess() {
    }

    override fun onShareError(errDesc: String) {
    }

    override fun onShareCancel() {
    }
}
