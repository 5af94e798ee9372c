/*
 * Shows a list of badges loaded from the REST client. onCreate attaches the inner adapter, and
 * then getBadgeInfo shows a progress dialog and subscribes to the badge list. When the list
 * arrives, it is stored in badgeInfoList and the adapter is notified. The adapter reads that
 * shared field on every call, and onDestroy cancels the pending subscription.
 */
package com.quavoria.hanukkah.profile.detail

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.BadgeInfo
import com.quavoria.network.RestClient
import kotlinx.android.synthetic.main.activity_profile_badge_description.*
import rx.Subscription
import rx.functions.Action1

/**
 * 用户勋章描述界面
 */
class ProfileBadgeDescriptionActivity: BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_badge_description)
        initActionBar()
        supportActionBar?.title = "徽章介绍"
        // The adapter must exist before getBadgeInfo runs, because the success callback notifies
        // it through this field.
        adapter = ProfileBadgeDescriptionAdapter()
        badge_listView.adapter = adapter
        getBadgeInfo()
    }

    var badgeInfoList: List<BadgeInfo>? = null

    var progressDialog: ProgressDialog? = null

    var adapter: ProfileBadgeDescriptionAdapter? = null

    private var subscription: Subscription? = null

    fun getBadgeInfo() {
        progressDialog = ProgressDialog.show(this, null, "正在加载")
        // Cancels any earlier request, so only the newest subscription can write badgeInfoList or
        // dismiss the dialog.
        subscription?.unsubscribe()
        subscription = RestClient.get().getBadgeList().subscribe(object : Action1<Any> {
            override fun call(o: Any) {
                (o as List<BadgeInfo>).run {
                    // Replaces the whole list, and the adapter picks up the new rows on its next
                    // getCount and getView.
                    this@ProfileBadgeDescriptionActivity.badgeInfoList = this
                    adapter?.notifyDataSetChanged()
                    progressDialog?.dismiss()
                }
            }
        }, object : Action1<Throwable> {
            // On failure only the dialog is closed, so the list stays as it was (empty on first
            // load).
            override fun call(e: Throwable) {
                progressDialog?.dismiss()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing here stops a late response from touching the adapter or dialog after the
        // activity is destroyed.
        subscription?.unsubscribe()
    }

    inner class ProfileBadgeDescriptionAdapter : BaseAdapter() {
        override fun getCount(): Int {
            // A null list reports zero rows, so getView is not asked for rows before data arrives.
            return badgeInfoList?.size ?: 0
        }

        override fun getItem(position: Int): Any {
            return badgeInfoList!![position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the recycled row when one is passed in, and otherwise inflates a new badge
            // row.
            val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_profile_badge, null)
            val info = badgeInfoList?.get(position)
            (view.findViewById<View>(R.id.desc_title) as TextView).text = info?.badgeName
            (view.findViewById<View>(R.id.desc_content) as TextView).text = info?.description
            // The badge1 drawable is shown until the image at imageUrl loads.
            Glide.with(this@ProfileBadgeDescriptionActivity).load(info?.imageUrl).placeholder(R.drawable.badge1)
                    .into(view.findViewById<View>(R.id.icon_badge) as ImageView)
            return view
        }
    }
}
