/*
 * Shows lawyer profiles in a RecyclerView, one item_profile_1 row per ProfileInfo. The Context is
 * taken from the parent when a holder is created, and is then used for Glide avatar loading,
 * string lookups and click navigation. Replacing profiles redraws every row, and a tap is routed
 * by whether the profile has a userId.
 */
package com.quavoria.hanukkah.profile.list.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.pelrivel.readlaw.R
import com.quavoria.data.ProfileInfo
import com.quavoria.hanukkah.profile.detail.ProfileDetailWebActivity
import com.quavoria.util.CommonUtils

class ProfileListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until the first onCreateViewHolder; each context?.let below does nothing while it is
     * null.
     */
    private var context: Context? = null

    /**
     * Every assignment, including the one in updateProfiles, refreshes all rows, because no diff
     * is computed.
     */
    var profiles: List<ProfileInfo> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return profiles.size
    }

    /**
     * Ids follow position, not the profile: the row at index 3 reports id 3 whatever profile it
     * holds.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only ProfileViewHolder is ever created here, so the else branch binds nothing.
        when (viewHolder) {
            is ProfileViewHolder -> {
                val info = profiles[position]
                context?.let { ctx ->
                    Glide.with(ctx)
                            .asBitmap()
                            .load(info.largeAvatarUrl)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .placeholder(R.drawable.default_profile_avatar)
                            .into(viewHolder.imgAvatar)
                }
                viewHolder.txtName.text = info.lawyerName
                // Zero or negative years show placeholder text. Otherwise the count is formatted,
                // so 5 gives "5年工作经验".
                if (info.licenseYear <= 0) {
                    viewHolder.txtYearsOfLawyer.text = "暂无信息"
                } else {
                    viewHolder.txtYearsOfLawyer.text = String.format("%1d年工作经验", info.licenseYear)
                }
                viewHolder.txtRegion.text = info.region
                viewHolder.txtLawFirm.text = info.lawFirm
                // The newline puts the label on one line and the count, such as 42, on the line
                // below.
                viewHolder.txtJudgementCount.text = "案例\n${info.totalJudgementCount}"
                // The same empty-userId test picks the route in onProfileClick, so the indicator
                // marks the rows that open by user id.
                if (TextUtils.isEmpty(info.userId)) {
                    viewHolder.imgAuthIndicator.visibility = View.GONE
                } else {
                    viewHolder.imgAuthIndicator.visibility = View.VISIBLE
                }

                // The tab needs a non-empty profileId. A privilege of 1 picks privilegeLawyer, and
                // any other value picks Lawyer.
                if (!TextUtils.isEmpty(info.profileId)){
                    viewHolder.lyTab.visibility = View.VISIBLE
                    if (info.privilege == 1){
                        viewHolder.txtTab.setText(context?.getText(R.string.privilegeLawyer))
                    } else {
                        viewHolder.txtTab.setText(context?.getText(R.string.Lawyer))
                    }
                } else {
                    viewHolder.lyTab.visibility = View.GONE
                }

                // Set again on every bind, so a recycled row opens the profile it now shows, not
                // the one it held before.
                viewHolder.rootView.setOnClickListener {
                    onProfileClick(info)
                }
            }
            else -> { }
        }
    }

    private fun onProfileClick(profileInfo: ProfileInfo) {

        // With a userId the tap goes to CommonUtils.identityByUserId; otherwise the web detail
        // page opens by profileId.
        if(!TextUtils.isEmpty(profileInfo.userId)){
            context?.let {
                CommonUtils.identityByUserId(it, profileInfo.userId)
            }
        } else {
            context?.let {
                ProfileDetailWebActivity.start(it, profileInfo.profileId)
            }
        }

    }

    fun updateProfiles(list: List<ProfileInfo>) {
        profiles = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Overwritten with the parent's context each time a holder is created; binding and clicks
        // read it from here.
        context = viewGroup.context
        // attachToRoot is false because RecyclerView adds the row itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_profile_1, viewGroup, false)
        return ProfileViewHolder(view)
    }

    /**
     * Each child view is looked up once per holder, so binding only sets values.
     */
    inner class ProfileViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var rootView: View = itemView
        var txtName: TextView = itemView.findViewById(R.id.txt_profile_name)
        var txtRegion: TextView = itemView.findViewById(R.id.txt_profile_region)
        var txtLawFirm: TextView = itemView.findViewById(R.id.txt_profile_lawfirm)
        var txtJudgementCount: TextView = itemView.findViewById(R.id.txt_profile_judgement_count)
        var txtYearsOfLawyer: TextView = itemView.findViewById(R.id.txt_years_of_lawer)
        var imgAvatar: ImageView = itemView.findViewById(R.id.img_avatar)
        val imgAuthIndicator: ImageView = itemView.findViewById(R.id.img_auth_indicator)
        var lyTab: RelativeLayout = itemView.findViewById(R.id.ly_tab)
        var txtTab: TextView = itemView.findViewById(R.id.txt_tab)
    }
}
