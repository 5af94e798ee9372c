/*
 * Shows a bottom sheet grid of every app activity that can accept a plain-text ACTION_SEND,
 * leaving out three packages. The constructor casts the passed object into one typed field chosen
 * by the share type, fills mShareData through init and buildShareList, attaches the adapter and
 * shows the dialog, so constructing an instance is enough to display it. Tapping an entry builds a
 * text intent whose subject and body come from that typed field plus a link made from RestClient's
 * base URL. It sends the intent straight to the tapped app's activity and then dismisses the
 * sheet.
 */
package com.quavoria.share

import com.pelrivel.readlaw.share.IShareListener
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelrivel.readlaw.R
import com.quavoria.core.UserSessionCache
import com.quavoria.data.ArticleInfo
import com.quavoria.data.BasicUserInfo
import com.quavoria.data.FullJudgementInfo
import com.quavoria.data.FullUserInfo
import com.quavoria.data.LawRegulationDetailInfo
import com.quavoria.network.RestClient
import com.quavoria.util.GlideApp
import com.quavoria.util.GlideCustomTarget

/**
 * The type of o must match mShareType: article, user and judgement shares cast it directly, a
 * regulation share accepts null, and app and profile shares ignore it.
 */
class SharedMoreDialog(val mContext: Context, private val mShareType: Int, o: Any?, private val regulationId: String?) : IShareListener {

    /**
     * Replaced with a fresh list by buildShareList before the adapter is attached, so the adapter
     * only ever reads the filled list.
     */
    private var mShareData: MutableList<ShareItemData> = ArrayList()
    /**
     * Shown at the end of construction and dismissed by the click handler after any tap.
     */
    private val dialog: BottomSheetDialog = BottomSheetDialog(mContext)
    private var mArticleInfo: ArticleInfo? = null
    private var mUserInfo: BasicUserInfo? = null
    /**
     * Filled asynchronously once Glide finishes loading the avatar, so it may still be null after
     * the dialog is already visible.
     */
    private var sharedBitmap: Bitmap? = null
    private var fullJudgementInfo: FullJudgementInfo? = null
    private var fullUserInfo: FullUserInfo? = null
    private var mLawRegulationDetailInfo: LawRegulationDetailInfo? = null

    init {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.bottom_sheet_more, null)
        // These casts throw if o is null or of another class than the share type expects.
        if (mShareType == SHARE_ARTICLE) {
            mArticleInfo = o as ArticleInfo
        } else if (mShareType == SHARE_USER) {
            mUserInfo = o as BasicUserInfo
        } else if (mShareType == SHARE_JUDGEMENT) {
            fullJudgementInfo = o as FullJudgementInfo
        } else if (mShareType == SHARE_APP) {

        } else if (mShareType == SHARE_PROFIEL) {
            // A profile share takes the current user from UserSessionCache instead of from o.
            fullUserInfo = UserSessionCache.getFullUserInfo()
            GlideApp.loadBitmapShare(fullUserInfo?.avatarUrl)
                    .into(object : GlideCustomTarget() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            sharedBitmap = resource
                        }
                    })
        } else if (mShareType == SHARE_REGULATION) {
            // A null o is allowed here; the click handler then falls back to an empty title and
            // builds the link from regulationId alone.
            if (o!=null){
                mLawRegulationDetailInfo = o as LawRegulationDetailInfo
            }
        }
        // Must run before the adapter is set, because getItemCount reads mShareData.
        init()
        // Lays the share targets out four per row.
        view.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).layoutManager = GridLayoutManager(mContext, 4)
        view.findViewById<RecyclerView>(R.id.bottom_sheet_recycler_view).adapter = SimpleAdapter()
        dialog.setContentView(view)
        dialog.show()
    }

    inner class SimpleAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            return mShareData.size
        }

        /**
         * A drawable icon takes priority over iconResId; a resource id of 0 means no icon is set.
         */
        override fun onBindViewHolder(holder: ViewHolder, i: Int) {
            holder.mTextView.text = mShareData[i].label
            if (mShareData[i].icon != null) {
                holder.imageView.setImageDrawable(mShareData[i].icon)
            } else if (mShareData[i].iconResId != 0) {
                holder.imageView.setImageResource(mShareData[i].iconResId)
            }
            // Only entries with type 1 launch an intent, but every tap dismisses the sheet.
            holder.rootView.setOnClickListener { view ->
                if (mShareData[i].type == 1) {
                    val resolveInfo = mShareData[i].resolveInfo
                    val packageName = resolveInfo?.activityInfo?.packageName
                    val className = resolveInfo?.activityInfo?.name
                    // An explicit component is built only when both the package and the activity
                    // name are known.
                    val component = if (packageName != null && className != null) ComponentName(packageName, className) else null
                    val intent = Intent(android.content.Intent.ACTION_SEND)
                    intent.type = "text/plain"

                    if (mShareType == SHARE_ARTICLE) {
                        intent.putExtra(Intent.EXTRA_SUBJECT, mArticleInfo?.title)
                        intent.putExtra(Intent.EXTRA_TEXT, mArticleInfo?.title + mArticleInfo?.shareUrl)

                    } else if (mShareType == SHARE_APP) {
                        intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name))
                        intent.putExtra(Intent.EXTRA_TEXT, mContext.getString(R.string.share_app_weixin) + "http://app.legalreader.example")

                    } else if (mShareType == SHARE_USER) {
                        // A user share sets only a subject and puts no text extra on the intent.
                        intent.putExtra(Intent.EXTRA_SUBJECT, mUserInfo?.realName)
                    } else if (mShareType == SHARE_JUDGEMENT) {
                        intent.putExtra(Intent.EXTRA_SUBJECT, "知律案例|" + fullJudgementInfo?.title)
                        // For a judgement with id 42, the text ends with SHARE_JUDGEMENT_URL +
                        // "42/sharePage", placed after a CRLF line break that follows the title.
                        intent.putExtra(Intent.EXTRA_TEXT, "知律案例|" + fullJudgementInfo?.title + "\r\n" + SHARE_JUDGEMENT_URL + fullJudgementInfo?.id + "/sharePage")
                    } else if (mShareType == SHARE_PROFIEL) {
                        intent.putExtra(Intent.EXTRA_SUBJECT, "知律名片|" + fullUserInfo?.realName)
                        intent.putExtra(Intent.EXTRA_TEXT, "知律名片|" + fullUserInfo?.realName + "\r\n" + SHARED_PROFILE_URL + fullUserInfo?.userId + "/page")
                    } else if (mShareType == SHARE_REGULATION) {
                        // If no detail info was passed, the subject is just the prefix followed by
                        // an empty title.
                        intent.putExtra(Intent.EXTRA_SUBJECT, "知律法规|" + if (mLawRegulationDetailInfo == null) "" else mLawRegulationDetailInfo?.title)
                        // The link uses the regulationId constructor argument, not an id taken
                        // from the detail info.
                        intent.putExtra(Intent.EXTRA_TEXT, (mLawRegulationDetailInfo?.title ?: "") + "\r\n" + SHARED_REGULATION + regulationId + "/sharePage")
                    }
                    // Setting both the package and the component sends the intent directly to the
                    // tapped app instead of opening a system chooser.
                    intent.`package` = resolveInfo?.activityInfo?.packageName
                    intent.component = component
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    mContext.startActivity(intent)
                    if (mShareType == SHARE_ARTICLE) {
                    }
                }
                dialog.dismiss()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_share, null)
            return ViewHolder(view)
        }
    }

    /**
     * Looks up the label, icon and clickable container once per inflated item_share view.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTextView: TextView = itemView.findViewById(R.id.share_label)
        val imageView: ImageView = itemView.findViewById(R.id.share_icon)
        val rootView: LinearLayout = itemView.findViewById(R.id.click_view)
    }

    /**
     * Starts from a new empty list on each call, so repeated calls do not duplicate entries.
     */
    private fun buildShareList() {
        mShareData = ArrayList()
        val intent = Intent(android.content.Intent.ACTION_SEND)
        intent.type = "text/plain"

        val packageManager = mContext.packageManager
        // MATCH_DEFAULT_ONLY limits the results to activities that declare CATEGORY_DEFAULT, the
        // ones an implicit ACTION_SEND can start.
        val list = packageManager.queryIntentActivities(
                intent, PackageManager.MATCH_DEFAULT_ONLY)

        for (resolveInfo in list) {
            // WeChat, QQ and Weibo are left out of this list
            if (resolveInfo.activityInfo.packageName == "com.tencent.mm"
                    || resolveInfo.activityInfo.packageName == "com.tencent.mobileqq"
                    || resolveInfo.activityInfo.packageName == "com.sina.weibo") {
            } else {
                // type 1 marks the entry as launchable, which the click handler checks.
                val data = ShareItemData()
                data.label = resolveInfo.loadLabel(packageManager).toString()
                data.icon = resolveInfo.loadIcon(packageManager)
                data.resolveInfo = resolveInfo
                data.type = 1
                mShareData.add(data)
            }
        }
    }

    private fun init() {
        buildShareList()
    }

    companion object {
        /**
         * Each share type has its own value, compared in both the constructor and the click
         * handler.
         */
        val SHARE_APP = 1
        val SHARE_ARTICLE = 2
        val SHARE_USER = 3
        val SHARE_JUDGEMENT = 4
        val SHARE_PROFIEL = 5
        val SHARE_REGULATION = 6
        /**
         * These prefixes are read from RestClient once, when the companion object is first
         * initialized; SHARE_JUDGEMENT_URL is a var, so it can be reassigned afterward.
         */
        var SHARE_JUDGEMENT_URL: String = RestClient.get().HANUKKAH_URL + "judgements/judgement/"
        val SHARED_PROFILE_URL: String = RestClient.get().HANUKKAH_URL + "users/user/"
        val SHARED_REGULATION: String = RestClient.get().HANUKKAH_URL + "lawRegulations/lawRegulation/"

        /**
         * Builds and shows the dialog; the constructor does all the work, so the instance is not
         * kept.
         */
        fun showBottom(context: Context, shareType: Int, o: Any?, id: String?) {
            SharedMoreDialog(context, shareType, o, id)
        }
    }

    override fun onShareSuccess() {

    }

    override fun onShareError(errDesc: String) {

    }

    override fun onShareCancel() {

    }

    /**
     * Holds one grid entry; an iconResId of 0 and a type of 0 are the defaults for an entry with
     * no resource icon and no launch action.
     */
    private inner class ShareItemData {
        var label: String? = null
        var icon: Drawable? = null
        var iconResId: Int = 0
        var resolveInfo: ResolveInfo? = null
        var type: Int = 0
    }
}
