/*
 * Lets the user switch their publishing identity between three types, 1, 2 and 3, each shown as a
 * text row with a check icon. On open, the row for the cached identity type is marked. Each tap
 * marks the tapped row and at once sends that type to the server. A successful reply updates the
 * cached identity and closes the screen. There is no separate confirm step, so every tap sends its
 * own request.
 */
package com.quavoria.opportunity.main

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.binding.ActivityIdentitySettingBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.UserIdentityInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils

class OpportunityIdentitySettingActivity : BaseActivity() {

    private lateinit var binding: ActivityIdentitySettingBinding

    /**
     * Holds 0 when no identity is cached; selectSort then marks no row.
     */
    var userType: Int = 0

    private fun saveUserIdentity(type: Int) {
        // On success the server's identity replaces the cached one and the screen closes. Only
        // QuavoRiaThrowable errors show a toast, and on any failure the screen stays open.
        RestClient.get().createIdentity(type).subscribe(
            {
                val userIdentityInfo = UserIdentityInfo()
                userIdentityInfo.userId = it.userId
                userIdentityInfo.userType = it.userType
                userIdentityInfo.isCooperationLawyer = it.isCooperationLawyer
                UserSessionCache.setUserIdentity(userIdentityInfo)
                finish()
            },
            { e ->
                if (e is QuavoRiaThrowable) {
                    FixedToastUtils.show(App.getAppContext(), e.msg)
                }

            })

    }

    /**
     * Clears the check on all three rows, then marks only the row for 1, 2 or 3. Any other value,
     * such as 0, leaves every row unmarked.
     */
    private fun selectSort(userType: Int) {
        val normal = ContextCompat.getDrawable(this, R.drawable.icon_check_round_noraml)
        val selected = ContextCompat.getDrawable(this, R.drawable.icon_check_roud_selected)
        // setCompoundDrawables draws with the drawable's current bounds, so bounds must be set
        // first or the icon has zero size.
        normal?.setBounds(0, 0, normal.minimumWidth, normal.minimumHeight)
        selected?.setBounds(0, 0, selected.minimumWidth, selected.minimumHeight)
        binding.lawyerText?.setCompoundDrawables(null, null, normal, null)
        binding.enterpriseText?.setCompoundDrawables(null, null, normal, null)
        binding.personalText?.setCompoundDrawables(null, null, normal, null)

        when (userType) {
            1 -> binding.lawyerText?.setCompoundDrawables(null, null, selected, null)
            2 -> binding.enterpriseText?.setCompoundDrawables(null, null, selected, null)
            3 -> binding.personalText?.setCompoundDrawables(null, null, selected, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdentitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "修改发单身份")

        // Starts from the cached identity, or 0 when none is cached.
        userType = UserSessionCache.getUserIdentity()?.userType ?: 0
        selectSort(userType)

        setListener()
    }


    fun setListener() {
        binding.lawyerText.setOnClickListener {
            userType = 1
            selectSort(1)
            saveUserIdentity(userType)
        }

        binding.enterpriseText.setOnClickListener {
            userType = 2
            selectSort(2)
            saveUserIdentity(userType)
        }

        binding.personalText.setOnClickListener {
            userType = 3
            selectSort(3)
            saveUserIdentity(userType)
        }
    }
}
