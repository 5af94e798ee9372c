/*
 * Builds and immediately shows a bottom sheet of share targets for one of six kinds of content,
 * picked by an integer type code. The constructor casts the passed object to the model for that
 * code, inflates the sheet, fills the target list from activities that accept plain-text
 * ACTION_SEND, and shows the dialog. Installed WeChat, QQ and Weibo apps are taken out of that
 * generic list and replaced by fixed entries at the top. Those entries go through share(), which
 * uses WeiboShare, the WeChat open SDK or the Tencent QQ SDK. Tapping any other listed app only
 * closes the sheet.
 */
package com.quavoria.share

import com.pelrivel.readlaw.share.IShareListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.SimpleTarget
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
import com.quavoria.core.AppConfig
import com.quavoria.data.ArticleInfo
import com.quavoria.data.BasicUserInfo
import com.quavoria.data.FullUserInfo
import com.quavoria.data.FullJudgementInfo
import com.quavoria.data.LawRegulationDetailInfo
import com.quavoria.data.UserInfo
import com.quavoria.network.RestClient

/**
 * Creating an instance is enough to show the dialog, so callers such as showBottom drop the
 * reference. It implements IShareListener only so WeiboShare has a listener to report to, and the
 * callbacks below ignore every result. mContext must be an Activity because both WeiboShare and
 * the QQ call cast it.
 */
class SharedBottomSheetDialog(val mContext: Context, private val mShareType: Int, obj: Any?, private val regulationId: String?) : IShareListener {

    private var mUserInfo: UserInfo? = null
    private var mArticleInfo: ArticleInfo? = null
    private var fullJudgementInfo: FullJudgementInfo? = null
    /**
     * Holds the UserInfo passed for SHARE_PROFIEL and is kept apart from mUserInfo, which is
     * filled only for SHARE_USER.
     */
    private var fullUserInfo: UserInfo? = null
    private var mLawRegulationDetailInfo: LawRegulationDetailInfo? = null
    /**
     * Replaced wholesale by buildShareList; list order is the display order and an adapter
     * position indexes straight into it.
     */
    private var mShareData = mutableListOf<ShareItemData>()
    private var mWeiboShare: WeiboShare? = null
    private val dialog: BottomSheetDialog
    private val textView: TextView
    /**
     * Set asynchronously by Glide, and only for SHARE_PROFIEL. It stays null until the avatar
     * finishes loading, and until then the WeChat profile share falls back to share_logo as its
     * thumbnail.
     */
    private var sharedBitmap: Bitmap? = null

    /**
     * Type codes passed as mShareType; each one picks which model field the constructor fills and
     * which branch share() takes.
     */
    companion object {
        val SHARE_APP = 1
        val SHARE_ARTICLE = 2
        val SHARE_USER = 3
        val SHARE_JUDGEMENT = 4
        val SHARE_PROFIEL = 5
        val SHARE_REGULATION = 6
        fun showBottom(context: Context, shareType: Int, obj: Any?, id: String?) {
            SharedBottomSheetDialog(context, shareType, obj, id)
        }
        private val SHARED_PRODUCT_URL = "http://m.lawapp.example/mobile/app/judgements/judgement/"
        private val SHARED_TEST_URL = "http://testm.lawapp.example/mobile/app/judgements/judgement/"
        private val SHARED_DEV_URL = "http://192.168.25.17:8888/mobile/app/judgements/judgement/"
        /**
         * These bases are built once from RestClient.get().VICTORY_URL when the companion
         * initialises, and an id is appended at share time. For example, judgement id 42 yields
         * the base followed by "judgements/sharePage?judgementId=42".
         */
        var SHARE_JUDGEMENT_URL = RestClient.get().VICTORY_URL + "judgements/sharePage?judgementId="
        val SHAREDPROFILEURL = RestClient.get().VICTORY_URL + "user/sharePage?vId="
        val SHAREDREGULATION = RestClient.get().VICTORY_URL + "lawRegulations/sharePage?lawRegulationId="
    }

    /**
     * Order matters here: dialog and textView must be assigned before use, and init() must fill
     * mShareData before the adapter is attached so getItemCount sees the full list. Each cast
     * below throws if obj is null or of another type, except the regulation branch, which skips
     * the cast for null and leaves mLawRegulationDetailInfo null.
     */
    init {
        dialog = BottomSheetDialog(mContext)
        var view = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_dialog_recycler_view, null)
        textView = view.findViewById(R.id.tv_recomment_to) as TextView
        if (mShareType == SHARE_ARTICLE) {
            mArticleInfo = obj as ArticleInfo
        } else if (mShareType == SHARE_USER) {
            mUserInfo = obj as UserInfo
        } else if (mShareType == SHARE_JUDGEMENT) {
            fullJudgementInfo = obj as FullJudgementInfo
        } else if (mShareType == SHARE_APP) {
            textView.setText(R.string.recommend_type) //同一段代码有两种布局方式：转发给朋友，分享到，
        } else if (mShareType == SHARE_PROFIEL) {
            fullUserInfo = obj as UserInfo
            // The avatar loads into a SimpleTarget, and onResourceReady fires only when a drawable
            // arrives. The cast assumes Glide hands back a BitmapDrawable.
            Glide.with(mContext).load(fullUserInfo!!.thumbnailAvatarUrl).placeholder(R.drawable.share_logo).centerCrop().into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    sharedBitmap = (resource as BitmapDrawable).bitmap
                }
            })

        } else if (mShareType == SHARE_REGULATION && obj != null) {
            mLawRegulationDetailInfo = obj as LawRegulationDetailInfo
        }

        // Creates WeiboShare and builds the target list; both depend on mShareType and the model
        // fields set above.
        init()
        var mGridView = view.findViewById(R.id.bottom_sheet_recycler_view) as RecyclerView
        mGridView.setLayoutManager(androidx.recyclerview.widget.LinearLayoutManager(mContext))
        mGridView.setAdapter(SimpleAdapter())
        dialog.setContentView(view)
        dialog.show()
    }

    private fun init() {

        // The cast throws ClassCastException when the dialog is opened from a non-Activity
        // context.
        mWeiboShare = WeiboShare(mContext as Activity, this)
        buildShareList()
    }

    /**
     * Type 1 marks a generic resolved app, with icon and resolveInfo filled. Type 2 marks a fixed
     * SDK entry, with shareName and iconResId filled; shareName is the key share() dispatches on.
     */
    private inner class ShareItemData {
        var label: String? = null
        var icon: Drawable? = null
        var resolveInfo: ResolveInfo? = null // if null, =>an internal share action
        var shareName: String? = null
        var type: Int = 0
        var iconResId: Int = 0
    }

    /**
     * The three SDK apps are recorded as bits in i instead of being listed. An app that exposes
     * several ACTION_SEND activities just sets its bit again, so it still yields one fixed entry.
     */
    private fun buildShareList() {
        mShareData = arrayListOf()
        val sharei = Intent(Intent.ACTION_SEND)
        sharei.type = "text/plain"
        val pm = mContext.getPackageManager()
        // MATCH_DEFAULT_ONLY keeps only activities that declare the DEFAULT category, which is
        // what an implicit ACTION_SEND start would reach.
        val ly = pm.queryIntentActivities(sharei, PackageManager.MATCH_DEFAULT_ONLY)

        //0001:wx
        //0010:qq
        //0100:weibo
        var i = 0
        for (resolveInfo in ly) {
            if (resolveInfo.activityInfo.packageName == "com.tencent.mm") {
                i = i or 1
                continue
            }

            if (resolveInfo.activityInfo.packageName == "com.tencent.mobileqq") {
                i = i or 2
                continue
            }

            if (resolveInfo.activityInfo.packageName == "com.sina.weibo") {
                i = i or 4
                continue
            }
            var item = ShareItemData()
            item.label = resolveInfo.loadLabel(pm).toString()
            item.icon = resolveInfo.loadIcon(pm)
            item.resolveInfo = resolveInfo
            item.type = 1
            mShareData.add(item)
        }

        // Each fixed entry is inserted at index 0, so later inserts land above earlier ones. With
        // all three apps installed (i = 7), the final order is Moments, WeChat, QQ, Weibo, then
        // the generic apps. With only WeChat and QQ (i = 3), it is Moments, WeChat, QQ, then the
        // rest.
        if (i and 4 > 0) {
            var weibo = ShareItemData()
            weibo.type = 2
            weibo.shareName = "SinaWeibo"
            weibo.label = mContext.getString(R.string.share_to_weibo)
            weibo.iconResId = R.drawable.logo_sinaweibo
            mShareData.add(0, weibo)
        }

        if (i and 2 > 0) {
            var qq = ShareItemData()
            qq.type = 2
            qq.shareName = "QQ"
            qq.label = mContext.getString(R.string.share_to_qq)
            qq.iconResId = R.drawable.logo_qq
            mShareData.add(0, qq)
        }

        // A single WeChat bit produces two entries. Both share names start with "Wechat", so
        // share() sends them down one branch and tells them apart only by scene and title.
        if (i and 1 > 0) {
            var wechat = ShareItemData()
            wechat.type = 2
            wechat.shareName = "Wechat"
            wechat.label = mContext.getString(R.string.share_to_wechat)
            wechat.iconResId = R.drawable.logo_wechat
            mShareData.add(0, wechat)

            var wechatMoments = ShareItemData()
            wechatMoments.type = 2
            wechatMoments.shareName = "WechatMoments"
            wechatMoments.label = mContext.getString(R.string.share_to_moments)
            wechatMoments.iconResId = R.drawable.icon_wechat_moments
            mShareData.add(0, wechatMoments)

        }
    }


    /**
     * Binds the clickable row, label and icon views of item_share once per holder so binding does
     * not repeat the lookups.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        val rootView: LinearLayout
        val mTextView: TextView
        val imageView: ImageView

        constructor(itemView: View) : super(itemView) {
            this.rootView = itemView.findViewById(R.id.click_view) as LinearLayout
            this.mTextView = itemView.findViewById(R.id.share_label) as TextView
            this.imageView = itemView.findViewById(R.id.share_icon) as ImageView
        }
    }

    /**
     * WeiboShare reports outcomes through these three callbacks; success, error and cancel are all
     * ignored.
     */
    override fun onShareSuccess() {}

    override fun onShareError(errDesc: String) {}

    override fun onShareCancel() {}


    inner class SimpleAdapter : RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_share, null)
            return ViewHolder(view)
        }

        /**
         * A type 1 row shows the drawable loaded from the package manager. A type 2 row has no
         * drawable and falls back to its resource id, and a zero id means no icon is set.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.mTextView.setText(mShareData[position].label)
            if (mShareData[position].icon != null) {
                holder.imageView.setImageDrawable(mShareData[position].icon)
            } else if (mShareData[position].iconResId != 0) {
                holder.imageView.setImageResource(mShareData[position].iconResId)
            }
            // The listener captures the position at bind time and reads mShareData through it when
            // tapped.
            holder.rootView.setOnClickListener {
                // items of type 1 come from other installed apps and are not shared from here
                if (mShareData[position].type != 1) {
                    val s = mShareData[position].shareName
                    if (!TextUtils.isEmpty(s)) {
                        share(s!!)
                    }
                }
                // The sheet closes on every tap, whether or not share() was reached.
                dialog.dismiss()
            }
        }

        override fun getItemCount(): Int {
            return mShareData.size
        }

    }

    /**
     * Dispatches first on the target name: an exact match for "SinaWeibo", a prefix match for
     * "Wechat" (covering both WeChat entries), and an exact match for "QQ". It then branches on
     * mShareType to build the payload that target expects.
     */
    private fun share(s: String) {
        if (TextUtils.isEmpty(s)) {
            return
        }

        if ("SinaWeibo" == s) {
            if (SHARE_APP == mShareType) {
                mWeiboShare!!.shareApp()
            } else if (SHARE_ARTICLE == mShareType) {
                // share_logo is cast to BitmapDrawable, so this throws if that resource ever stops
                // being a plain bitmap. The same cast repeats in every branch below.
                val drawable = ContextCompat.getDrawable(mContext, R.drawable.share_logo)
                val bitmapDrawable = drawable as BitmapDrawable
                mWeiboShare!!.shareArticle(mArticleInfo, bitmapDrawable.bitmap)
            } else if (SHARE_USER == mShareType) {
                var drawable = ContextCompat.getDrawable(mContext, R.drawable.share_logo)
                var bitmapDrawable = drawable as BitmapDrawable
                if (mWeiboShare != null) {
                    // Converts the UserInfo into the FullUserInfo that shareAuthor takes, copying
                    // the id (null becomes empty), the nickname as realName, and the description.
                    // A null mUserInfo is passed on as null.
                    mWeiboShare!!.shareAuthor(mUserInfo?.let { u -> FullUserInfo("").apply { userId = u.userId.orEmpty(); realName = u.nickname; description = u.description } }, bitmapDrawable.bitmap)
                }

            } else if (SHARE_JUDGEMENT == mShareType) {
                var drawable = ContextCompat.getDrawable(mContext, R.drawable.share_logo)
                var bitmapDrawable = drawable as BitmapDrawable
                if (mWeiboShare != null) {
                    mWeiboShare!!.shareJudgment(fullJudgementInfo, bitmapDrawable.bitmap)
                }

            } else if (SHARE_PROFIEL == mShareType) {
                val drawable = ContextCompat.getDrawable(mContext, R.drawable.share_logo)
                val bitmapDrawable = drawable as BitmapDrawable
                if (mWeiboShare != null) {
                    // Profile data goes to Weibo as a BasicUserInfo carrying only the id, the
                    // nickname as realName, and the company.
                    mWeiboShare!!.shareProfile(fullUserInfo?.let { u -> BasicUserInfo(userId = u.userId, realName = u.nickname, company = u.company) }, bitmapDrawable.bitmap)
                }
            } else if (SHARE_REGULATION == mShareType) {
                val drawable = ContextCompat.getDrawable(mContext, R.drawable.share_logo)
                val bitmapDrawable = drawable as BitmapDrawable
                if (mWeiboShare != null) {
                    // regulationId is forced non-null here, so a regulation shared to Weibo
                    // without an id throws before anything is sent.
                    mWeiboShare!!.shareRegulation(mLawRegulationDetailInfo, bitmapDrawable.bitmap, regulationId!!)
                }
            }
        } else if (s.startsWith("Wechat")) {
            // A fresh API object is created and registered with the app id on every share, before
            // the request is built.
            val api = WXAPIFactory.createWXAPI(mContext, AppConfig.wechatAppId, true)
            api.registerApp(AppConfig.wechatAppId)
            val req = SendMessageToWX.Req()
            // Private chat is the default scene; it is switched to the timeline after the message
            // is built when the Moments entry was tapped.
            req.scene = SendMessageToWX.Req.WXSceneSession
            // The current time in milliseconds serves as the request's transaction string, so each
            // send gets a distinct one.
            req.transaction = System.currentTimeMillis().toString()
            val msg = WXMediaMessage()
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.share_logo)
            val bitmapDrawable = drawable as BitmapDrawable
            val webpage = WXWebpageObject()
            if (SHARE_ARTICLE == mShareType) {
                // Returns without sending when no article was passed.
                if (mArticleInfo == null) {
                    return
                }
                msg.title = "律享阅读|" + mArticleInfo!!.title
                msg.description = "让法律更精彩！@律享App"
                msg.setThumbImage(bitmapDrawable.bitmap)
                webpage.webpageUrl = mArticleInfo!!.shareUrl + "&source=wechat"
            } else if (SHARE_APP == mShareType) {
                // Uses an inviter title when mUserInfo is set. Otherwise Moments gets the string
                // resource as its title, while chat gets a literal title and the resource as its
                // description.
                if (mUserInfo != null) {
                    msg.title = "我是" + mUserInfo!!.nickname + ",我在律享邀请你"
                } else {
                    if ("WechatMoments" == s) {
                        msg.title = mContext.getString(R.string.share_app_weixin)
                    } else {
                        msg.title = "律享，让法律更精彩！"
                    }

                }
                msg.description = mContext.getString(R.string.share_app_weixin)
                msg.setThumbImage(bitmapDrawable.bitmap)
                webpage.webpageUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.pelrivel.readlaw"
            } else if (SHARE_USER == mShareType) {
                // mUserInfo is forced non-null and throws if missing. For an author sharing to
                // Moments, the description is joined to the title with "|", but only when it is
                // non-empty. For example, nickname "Li" with a blank description gives the author
                // prefix plus "Li" with no bar.
                if (mUserInfo!!.isAuthor) {
                    msg.title = mContext.getString(R.string.wusongauthor) + mUserInfo?.nickname
                    msg.description = mUserInfo?.description
                    if ("WechatMoments" == s) {
                        msg.title = mContext.getString(R.string.wusongauthor) + mUserInfo?.nickname + (if (TextUtils.isEmpty(mUserInfo?.description)) "" else "|" + mUserInfo?.description)
                    }
                } else {
                    msg.title = mUserInfo?.nickname
                    msg.description = mUserInfo?.description
                }
                msg.setThumbImage(bitmapDrawable.bitmap)
                webpage.webpageUrl = mUserInfo?.shareUrl
            } else if (SHARE_JUDGEMENT == mShareType) {
                msg.description = "让法律更精彩！@律享App"
                msg.title = "律享案例|" + fullJudgementInfo?.title
                msg.setThumbImage(bitmapDrawable.bitmap)
                webpage.webpageUrl = SHARE_JUDGEMENT_URL + fullJudgementInfo?.id
            } else if (SHARE_PROFIEL == mShareType) {
                if (fullUserInfo == null) {
                    return
                }
                if (fullUserInfo!!.isAuthor) {
                    // Authors show their description, with null turned into an empty string.
                    // Everyone else shows the law firm, or the company when the law firm is null.
                    msg.title = "律享作者|" + fullUserInfo?.nickname + ":" + if (fullUserInfo?.description == null) "" else fullUserInfo?.description
                } else {
                    msg.title = "律享名片|" + fullUserInfo?.nickname + ":" +
                    if (fullUserInfo?.lawFirm == null) fullUserInfo?.company else fullUserInfo?.lawFirm
                }
                msg.description = "法律人在移动互联网时代的专属身份@律享App"
                // Uses the Glide-loaded avatar only if it finished loading before the tap;
                // otherwise it uses the bundled logo.
                if(sharedBitmap!=null){
                    msg.setThumbImage(sharedBitmap)
                }else{
                    msg.setThumbImage(bitmapDrawable.bitmap)
                }

                // The profile page is addressed by both the user id and the profile id, joined as
                // the vId and pId query parameters.
                webpage.webpageUrl = SHAREDPROFILEURL + fullUserInfo?.userId + "&pId=" + fullUserInfo?.profileId
            } else if (SHARE_REGULATION == mShareType) {
                msg.title = "律享法规|" + if (mLawRegulationDetailInfo == null) "" else mLawRegulationDetailInfo?.title
                msg.description = "让法律更精彩！@律享App"
                msg.setThumbImage(bitmapDrawable.bitmap)
                webpage.webpageUrl = SHAREDREGULATION + regulationId
            }
            msg.mediaObject = webpage
            req.message = msg
            // Moments goes to the timeline scene, and every other WeChat entry keeps the session
            // scene set earlier.
            if ("WechatMoments" == s) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline
            } else if ("WechatFavorite" == s) {
                req.scene = 0
            }
            api.sendReq(req)
        } else if ("QQ" == s) {
            // Each type fills the QQShare keys for title, summary, target URL, image URL and app
            // name. The article, user, judgement and profile branches force their model non-null
            // and throw if it is missing.
            val params = Bundle()
            if (SHARE_APP == mShareType) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                if (mUserInfo != null) {
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, "我是" + mUserInfo!!.nickname + ",我在律享邀请你")
                } else {
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, "律享，让法律更精彩！")
                }
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, mContext.getString(R.string.share_app_weixin))
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://a.app.qq.com/o/simple.jsp?pkgname=com.pelrivel.readlaw")
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://www.lawfirm.example/wp-content/uploads/2014/11/128-128.png")
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))


            } else if (SHARE_ARTICLE == mShareType) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                params.putString(QQShare.SHARE_TO_QQ_TITLE, mContext.getString(R.string.app_name))
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, mArticleInfo!!.title)
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mArticleInfo!!.shareUrl + "&source=QQ")
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://www.lawfirm.example/wp-content/uploads/2014/11/128-128.png")
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))

            } else if (SHARE_USER == mShareType) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                params.putString(QQShare.SHARE_TO_QQ_TITLE, mUserInfo!!.nickname)
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, mUserInfo!!.description)
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, mUserInfo!!.shareUrl)
                // The user share sends the original avatar URL, while every other type sends the
                // same fixed image URL.
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, mUserInfo!!.originalAvatarUrl)
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))
            } else if (SHARE_JUDGEMENT == mShareType) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                params.putString(QQShare.SHARE_TO_QQ_TITLE, "律享案例|" + fullJudgementInfo!!.title)
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, SHARE_JUDGEMENT_URL + fullJudgementInfo!!.id)
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "让法律更精彩！@律享App")
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://www.lawfirm.example/wp-content/uploads/2014/11/128-128.png")
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))
            } else if (SHARE_PROFIEL == mShareType) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
                if (fullUserInfo!!.isAuthor) {
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, "律享作者|" + fullUserInfo?.nickname + ":" + if (fullUserInfo?.description == null) "" else fullUserInfo?.description)
                } else {
                    params.putString(QQShare.SHARE_TO_QQ_TITLE, "律享名片|" + fullUserInfo?.nickname + ":" +
                            if (fullUserInfo?.lawFirm == null) fullUserInfo?.company else fullUserInfo?.lawFirm)
                }
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "法律人在移动互联网时代的专属身份@律享App")
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, SHAREDPROFILEURL + fullUserInfo?.userId + "&pId=" + fullUserInfo?.profileId)
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://www.lawfirm.example/wp-content/uploads/2014/11/128-128.png")
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))
            } else if (SHARE_REGULATION == mShareType) {
                params.putString(QQShare.SHARE_TO_QQ_TITLE, "律享法规|" + if (mLawRegulationDetailInfo == null) "" else mLawRegulationDetailInfo?.title)
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, SHAREDREGULATION + regulationId)
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "让法律更精彩！@律享App")
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "http://www.lawfirm.example/wp-content/uploads/2014/11/128-128.png")
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, mContext.getString(R.string.app_name))
            }

            // The Tencent instance is built with the application context, but shareToQQ is handed
            // mContext cast to Activity. The listener discards completion, error and cancel.
            val tencent = Tencent.createInstance(AppConfig.qqAppId, App.appContext)
            tencent.shareToQQ(mContext as Activity, params, object : IUiListener {
                override fun onComplete(response: Any?) {}

                override fun onError(error: UiError?) {}

                override fun onCancel() {}
            })
        }
    }
}
