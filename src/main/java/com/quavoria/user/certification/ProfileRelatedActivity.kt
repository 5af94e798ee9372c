/*
 * Shows suggested profiles decoded from a JSON intent extra, lets the user tick which to claim,
 * and submits the ticked ones in one claim call. onCreate decodes the extra into profilesMaybeMe
 * before initView builds the adapter, whose init preselects every entry and copies it into
 * profileIdList. Checkbox taps and the next button share profileIdList: taps add or remove
 * entries, and the button turns each remaining entry into a ClaimProfileRequest. Closing, or a
 * successful claim, opens MainActivity and finishes.
 */
package com.quavoria.user.certification

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileRelatedBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.MainActivity
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.data.ProfileInfo
import com.quavoria.hanukkah.profile.detail.ProfileDetailWebActivity
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.network.data.ClaimProfileRequest
import com.quavoria.util.FixedToastUtils

class ProfileRelatedActivity : BaseActivity() {
    private lateinit var binding: ProfileRelatedBinding

    var profilesMaybeMe: List<ProfileInfo>? = null

    /**
     * Holds the ProfileInfo objects currently chosen for claiming, not ids; the adapter's init
     * fills it and checkbox taps edit it.
     */
    var profileIdList = ArrayList<ProfileInfo>()
    /**
     * Rebuilt from scratch on each press of the next button.
     */
    private val claimRequests = arrayListOf<ClaimProfileRequest>()

    /**
     * Pairs with the enter transition in onCreate so the screen slides out toward the bottom.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.keep,R.anim.push_bottom_out)
    }


    /**
     * Must run after profilesMaybeMe is set, because the adapter's init reads it with a non-null
     * assertion.
     */
    fun initView(){
        val mLayoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = mLayoutManager

        val adapter = ProfileAdapter()
        binding.recyclerView.adapter = adapter

        binding.imageBtnClose.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        binding.btnNext.setOnClickListener {
            // Clearing first means a second press after a failed claim sends each selected profile
            // once, not twice.
            claimRequests.clear()
            if (profileIdList.isNotEmpty()) {
                profileIdList.forEach { info ->
                    val request = ClaimProfileRequest()
                    request.profileId = info.profileId
                    request.claimedLawyerName = info.lawyerName
                    claimRequests.add(request)
                }
                RestClient.get().claimMultiProfile(claimRequests).subscribe({
                    FixedToastUtils.show(App.appContext(), "认领成功")
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }, { throwable ->
                    FixedToastUtils.show(App.appContext(), "认领失败")
                    // Every failure shows the toast and keeps the screen open, but only
                    // QuavoRiaThrowable gets its stack trace printed.
                    if (throwable is QuavoRiaThrowable) {
                        throwable.printStackTrace()
                    }
                })
            } else {
                FixedToastUtils.show(App.appContext(), "请选择需要认领的名片")
            }
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.push_bottom_in,R.anim.keep)
        binding = ProfileRelatedBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        setSlideBack(false)
        val json = intent.getStringExtra("profilesMaybeMe")

        // The TypeToken keeps the element type, so Gson builds ProfileInfo objects rather than
        // generic maps; the extra must hold a JSON array.
        profilesMaybeMe = Gson().fromJson<List<ProfileInfo>>(json, object : TypeToken<List<ProfileInfo>>() {}.type)
        initView()
    }

    inner class ProfileAdapter : RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder>() {
        @SuppressLint("UseSparseArrays")
        private val checkedStates = HashMap<Int, Boolean>()
        private var context: Context? = null


        init {
            initCheckedStates()
        }

        // Every suggested profile starts out selected.
        private fun initCheckedStates() {
            // For three profiles this leaves checkedStates as {0: true, 1: true, 2: true} and
            // three entries in profileIdList.
            for ((index, profileInfo) in profilesMaybeMe?.withIndex()!!) {
                checkedStates[index] = true
                profileIdList.add(profileInfo)
            }
        }

        override fun getItemCount(): Int {
            // A null list yields zero rows.
            return profilesMaybeMe?.size ?:0
        }

        override fun onBindViewHolder(holder: ProfileViewHolder, position: Int) {
            val profileInfo = profilesMaybeMe?.get(position)
            holder.txtName.text = profileInfo?.lawyerName
            context?.let {
                Glide.with(it)
                        .asBitmap()
                        .load(profileInfo?.largeAvatarUrl)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .placeholder(R.drawable.default_profile_avatar)
                        .into(holder.imgAvatar)
            }

            holder.txtName.text = profileInfo?.lawyerName
            // A null or non-positive year shows the no-information text; a year of 5 formats as
            // "5年工作经验".
            if ((profileInfo?.licenseYear ?: 0) <= 0) {
                holder.txtYears.text = "暂无信息"
            } else {
                holder.txtYears.text = String.format("%1d年工作经验", profileInfo?.licenseYear)
            }
            holder.txtRegion.text = profileInfo?.region
            holder.txtLawFirm.text = profileInfo?.lawFirm
            holder.txtJudgementCount.text = "案例\n${profileInfo?.totalJudgementCount}"


            // The verification badge shows only when the profile has a non-empty userId.
            if (TextUtils.isEmpty(profileInfo?.userId)) {
                holder.imgAuthIndicator.visibility = View.GONE
            } else {
                holder.imgAuthIndicator.visibility = View.VISIBLE
            }

            if (!TextUtils.isEmpty(profileInfo?.profileId)) {
                holder.lyTab.visibility = View.VISIBLE
                holder.txtTab.text = "律师"
            } else {
                holder.lyTab.visibility = View.GONE
            }
            holder.rootView.tag = position

            // The listener is replaced before the box is set below, so the programmatic set writes
            // only this position's state and not that of the row this view showed before.
            holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                checkedStates[position] = isChecked
                // isPressed separates a user tap from the programmatic isChecked assignment, so
                // rebinding never edits profileIdList.
                if (buttonView.isPressed && isChecked) {
                    profileInfo?.let {
                        // Init already added every profile, so this check stops re-ticking from
                        // adding a duplicate; add and remove both depend on ProfileInfo equality.
                        if(!profileIdList.contains(it)){
                            profileIdList.add(it)
                        }
                    }

                }else if(buttonView.isPressed && !isChecked){
                    profileIdList.remove(profileInfo)
                }
            }
            // Positions not yet recorded default to unchecked, though init normally records every
            // position.
            if(checkedStates[position] ==null){
                checkedStates[position] = false
            }
            holder.checkBox.isChecked = checkedStates[position]!!


            holder.rootView.setOnClickListener {
                // context is set in onCreateViewHolder, which runs before any row is bound.
                ProfileDetailWebActivity.start(context!!, profileInfo?.profileId)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileViewHolder {
            // Captured for the Glide load and the detail-page launch in onBindViewHolder.
            context = parent.context
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_profile_related, parent, false)
            return ProfileViewHolder(view)
        }

        /**
         * Looks up each child view once per inflated row so binding reuses the references.
         */
        inner class ProfileViewHolder(var rootView: View) : RecyclerView.ViewHolder(rootView) {
            var txtName: TextView = rootView.findViewById(R.id.txt_profile_name)
            var txtRegion: TextView = rootView.findViewById(R.id.txt_profile_region)
            var txtLawFirm: TextView = rootView.findViewById(R.id.txt_profile_lawfirm)
            var txtJudgementCount: TextView = rootView.findViewById(R.id.txt_profile_judgement_count)
            var txtYears: TextView = rootView.findViewById(R.id.txt_years_of_lawer)
            var imgAvatar: ImageView = rootView.findViewById(R.id.img_avatar)
            val imgAuthIndicator: ImageView = rootView.findViewById(R.id.img_auth_indicator)
            var lyTab: RelativeLayout = rootView.findViewById(R.id.ly_tab)
            var txtTab: TextView = rootView.findViewById(R.id.txt_tab)
            var checkBox: CheckBox = rootView.findViewById(R.id.checkBox)

        }
    }
}
