package com.quavoria.found.main.adapter

import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.common.CouponStatus
import com.quavoria.core.UserSessionCache
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.database.model.SubjectMessage
import com.quavoria.database.model.SubjectRealm
import com.quavoria.found.ai.QuavoRiaAiActivity
import com.quavoria.found.message.MessageListActivity
import com.quavoria.network.RestClient
import com.quavoria.opportunity.advice.MainAdviceOrderActivity
import com.quavoria.opportunity.main.MainOpportunityAssistantActivity
import com.quavoria.opportunity.main.MainOrderAssistantActivity
import com.quavoria.tgkw.LegalSystemActivity
import com.quavoria.util.CommonUtils
import extension.KeyboardUtils
import com.quavoria.util.FixedToastUtils
import com.quavoria.widget.SlidingButtonView
import extension.DateUtils
import college.utils.NativeRouter
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import org.greenrobot.eventbus.EventBus

/**
 * With auto-update on, Realm changes to the data refresh the list. App.context is the fallback
 * when the fragment has no activity.
 */
class SubjectAdapter(val realm: Realm, val fragment: Fragment, data: OrderedRealmCollection<SubjectRealm>) :RealmRecyclerViewAdapter<SubjectRealm, SubjectAdapter.SubjectViewHolder>(fragment.activity ?: App.context, data, true), SlidingButtonView.SlidingButtonListener {


    private var currentSlidingButton: SlidingButtonView? = null


    override fun onSlideOpened(slidingButtonView: View?) {
        //记录当前打开的菜单
        currentSlidingButton = slidingButtonView as SlidingButtonView
    }



    override fun onSlideTouched(slidingButtonView: SlidingButtonView) {
        val openSlidingButton = hasOpenSlidingButton()!!
        // Touching a different row closes the menu that is open. Touching the same row leaves it
        // open.
        if (openSlidingButton && currentSlidingButton !== slidingButtonView) {
            dismissSlidingButton()
        }
    }


    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        data?.run {
            // The row can be deleted from Realm between a change notice and this bind, and reading
            // a deleted object throws, so binding stops here and the holder keeps its previous
            // content.
            if (!this[position].isValid) return
            with(this[position]) {
                val subject = this
                holder.layoutContent.layoutParams.width = KeyboardUtils.getScreenWidth(fragment.activity)

                if (type != CouponStatus.kindOne) {//未关注状态
                    holder.txtUnfollowed.visibility = View.VISIBLE
                } else
                    holder.txtUnfollowed.visibility = View.GONE

                val dealCount = unReadMessageCount

                // modeOne and kindZero both mean not muted and modeTwo means muted, matching what
                // updateMute writes. Any other value leaves the text and icon from a recycled
                // holder.
                if (subject.mute == CouponStatus.modeOne || subject.mute == CouponStatus.kindZero) {
                    holder.txtDisturb.text = "免打扰"
                    holder.iconMute.visibility = View.GONE
                } else if (subject.mute == CouponStatus.modeTwo) {
                    holder.iconMute.visibility = View.VISIBLE
                    holder.txtDisturb.text = "取消免打扰"
                }

                if (!TextUtils.isEmpty(subject.subTitle)) {
                    holder.txtNews.visibility = View.VISIBLE
                    // The flag form needs API 24. toString drops the spans and keeps only the
                    // plain text.
                    if (Build.VERSION.SDK_INT >= 24) {
                        holder.txtNews.text = Html.fromHtml(subject.subTitle, Html.FROM_HTML_MODE_LEGACY).toString()
                    } else {
                        holder.txtNews.text = Html.fromHtml(subject.subTitle).toString()
                    }
                } else {
                    // INVISIBLE keeps the line's space so row height does not change between rows
                    // with and without a subtitle.
                    holder.txtNews.visibility = View.INVISIBLE
                }
                holder.txtDate.text = fragment.activity?.let { DateUtils.formatIsoDefault(it, subject.publishDate) }
                holder.txtName.text = subject.name
                Glide.with(fragment).load(subject.icon).placeholder(R.drawable.default_1).into(holder.imageIcon)

                holder.viewContent.setOnClickListener {
                    // The listener holds this Realm object, so validity is checked again at click
                    // time because the row may have been deleted since binding.
                    if (!CommonUtils.isFastDoubleClick() && subject.isValid) {
                        // Codes are matched in this order. Any other code, including null, opens
                        // the plain message list.
                        if (!TextUtils.isEmpty(subject.code) && subject.code?.equals("opportunityAssistant") == true) {
                            if (UserSessionCache.loginUserInfo == null) {
                                FixedToastUtils.show(App.context, "请登录")
                                fragment.activity?.apply {
                                    NativeRouter.openLogin(this)
                                }
                            } else {
                                val info = UserSessionCache.userIdentity
                                val intent = Intent()
                                // Cooperation lawyers get the opportunity assistant, and every
                                // other logged-in user gets the order assistant.
                                if (info != null && info.isCooperationLawyer) {
                                    fragment.activity?.apply {
                                        intent.setClass(fragment.activity!!, MainOpportunityAssistantActivity::class.java)
                                    }
                                } else {
                                    fragment.activity?.apply {
                                        intent.setClass(fragment.activity!!, MainOrderAssistantActivity::class.java)
                                    }
                                }
                                intent.putExtra("topicId", subject.subjectId)
                                intent.putExtra("topicType", subject.type)
                                fragment.activity?.apply { startActivity(intent) }
                            }
                        } else if (!TextUtils.isEmpty(subject.code) && subject.code?.equals("adviceAssistant") == true) {
                            if (UserSessionCache.loginUserInfo == null) {
                                FixedToastUtils.show(App.context, "请登录")
                                fragment.activity?.apply {
                                    NativeRouter.openLogin(this)
                                }
                            } else {
                                val intent = Intent(fragment.activity, MainAdviceOrderActivity::class.java)
                                intent.putExtra("topicId", subject.subjectId)
                                intent.putExtra("topicType", subject.type)
                                fragment.activity?.apply { startActivity(intent) }
                            }
                        } else if (subject.code.equals("aiAssistant")) {

                            if (UserSessionCache.loginUserInfo == null) {
                                FixedToastUtils.show(App.context, "请登录")
                                fragment.activity?.apply {
                                    NativeRouter.openLogin(this)
                                }
                            } else {
                                val intent = Intent(fragment.activity, QuavoRiaAiActivity::class.java)
                                intent.putExtra("topicId", subject.subjectId)
                                intent.putExtra("topicType", subject.type)
                                intent.putExtra("relatedId", subject.relatedId)
                                fragment.activity?.apply { startActivity(intent) }
                            }
                        } else if (subject.code.equals("tgAssistant")) {
                            // The tg and kw assistants open the same screen, told apart only by
                            // the "from" extra. Unlike the branches above, they open login without
                            // a toast.
                            if (UserSessionCache.loginUserInfo == null) {
                                fragment.activity?.apply {
                                    NativeRouter.openLogin(this)
                                }
                            } else {

                                val intent = Intent(fragment.activity, LegalSystemActivity::class.java)
                                intent.putExtra("topicId", subject.subjectId)
                                intent.putExtra("from", "tg")
                                fragment.activity?.apply { startActivity(intent) }
                            }

                        } else if (subject.code.equals("kwAssistant")) {
                            if (UserSessionCache.loginUserInfo == null) {
                                fragment.activity?.apply {
                                    NativeRouter.openLogin(this)
                                }
                            } else {

                                val intent = Intent(fragment.activity, LegalSystemActivity::class.java)
                                intent.putExtra("topicId", subject.subjectId)
                                intent.putExtra("from", "kw")
                                fragment.activity?.apply { startActivity(intent) }
                            }

                        } else {
                            val intent = Intent(fragment.activity, MessageListActivity::class.java)
                            intent.putExtra("topicId", subject.subjectId)
                            intent.putExtra("topicType", subject.type)
                            fragment.activity?.apply { startActivity(intent) }
                        }
                    }
                }

                // The badge shows only for topics that are not muted. Counts over 99 are capped,
                // so 150 shows "99+" and 99 shows "99".
                if (dealCount > 0 && (subject.mute == CouponStatus.modeOne || subject.mute == CouponStatus.kindZero)) {
                    holder.txtUnreadCount.visibility = View.VISIBLE
                    if (dealCount > 99) {
                        holder.txtUnreadCount.text = "99+"
                    } else {
                        holder.txtUnreadCount.text = dealCount.toString()
                    }
                } else
                    holder.txtUnreadCount.visibility = View.GONE
                holder.txtDisturb.setOnClickListener {
                    // Any value other than modeTwo counts as not muted, so this click mutes the
                    // topic, and modeTwo unmutes it. The row is redrawn at once, but the new state
                    // shows only after updateMute writes it.
                    if (subject.mute != CouponStatus.modeTwo)
                        updateMute(subject, true)
                    else
                        updateMute(subject, false)
                    dismissSlidingButton()
                    notifyDataSetChanged()
                }

                holder.txtUnfollowed.setOnClickListener {
                    // Only kindTwo topics ask a logged-out user to log in. The menu closes for
                    // every type.
                    if (subject.type == CouponStatus.kindTwo) {
                        ensureLoggedIn(subject)
                    }
                    dismissSlidingButton()
                }

                // The last row hides its divider. Both branches set visibility because holders are
                // recycled.
                if (position == this@run.size -1){
                    holder.itemLine.visibility = View.GONE
                }else
                    holder.itemLine.visibility = View.VISIBLE
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_topic_sliding, parent, false)
        return SubjectViewHolder(itemView)
    }



    inner class SubjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtName: TextView = itemView.findViewById(R.id.txt_topic_name)
        var imageIcon: ImageView = itemView.findViewById(R.id.image_icon)
        var txtDate: TextView = itemView.findViewById(R.id.txt_date)
        var txtNews: TextView = itemView.findViewById(R.id.txt_topic_news)
        var viewContent: View = itemView.findViewById(R.id.viewContent)
        var txtUnfollowed: TextView = itemView.findViewById(R.id.txt_unfollowed)
        var layoutContent: ViewGroup = itemView.findViewById(R.id.layout_content)
        var txtDisturb: TextView = itemView.findViewById(R.id.txt_disturb)
        var txtUnreadCount: TextView = itemView.findViewById(R.id.txt_unread_count)
        var itemLine: View= itemView.findViewById(R.id.item_line)
        var iconMute: ImageView = itemView.findViewById(R.id.icon_mute)

        /**
         * Every inflated row root must be a SlidingButtonView, or this cast throws.
         */
        init {
            (itemView as SlidingButtonView).setSlidingButtonListener(this@SubjectAdapter)
        }
    }

    /**
     * The local mute value changes only after the server call succeeds, so a failed request leaves
     * Realm as it was. The Realm write then redraws the row through the adapter's auto-update.
     */
    private fun updateMute(subject: SubjectRealm, mute: Boolean) {
        var muteStatus = 0
        RestClient.get().settingMute(subject.subjectId, mute).subscribe({ response ->
            when {
                mute -> {
                    FixedToastUtils.show(App.context, "免打扰")
                    muteStatus = CouponStatus.modeTwo
                }
                else -> {
                    FixedToastUtils.show(App.context, "取消免打扰")
                    muteStatus = CouponStatus.modeOne
                }
            }
            realm.executeTransaction {
                subject.mute = muteStatus
            }
            EventBus.getDefault().post(RxBusUpdateResult("FINDALLUNREADCOUNT", null))
        }, { error ->

        })
    }

    private fun ensureLoggedIn(subject: SubjectRealm) {
        if (UserSessionCache.loginUserInfo == null) {
            fragment.activity?.apply {
                NativeRouter.openLogin(this)
            }
        }
    }

    /**
     * Safe to call when no menu is open. The reference is cleared so the next touch does not close
     * a stale row.
     */
    private fun dismissSlidingButton() {
        currentSlidingButton?.apply {
            close()
        }
        currentSlidingButton = null
    }

    /**
     * Messages and the topic are removed in one transaction, so no messages remain for a topic
     * that is gone. Rows saved while logged out are keyed by the userId "anonymous".
     */
    private fun deleteSubject(subjectId: String) {
        val info = UserSessionCache.loginUserInfo
        var userId: String? = info?.userId
        if (userId == null) userId = "anonymous"
        realm.executeTransaction {

            realm.where(SubjectMessage::class.java).equalTo("subjectId", subjectId).equalTo("userId", userId).findAll().deleteAllFromRealm()
            realm.where(SubjectRealm::class.java).equalTo("subjectId", subjectId).equalTo("userId", userId).findAll().deleteAllFromRealm()

        }
        EventBus.getDefault().post(RxBusUpdateResult("FINDALLUNREADCOUNT", null))
    }

    /**
     * 是否有菜单处于打开状态
     */
    private fun hasOpenSlidingButton(): Boolean? {
        return currentSlidingButton != null
    }
}
