/*
 * Lets the user pick one of three identities. Each button sends its type to createIdentity, stores
 * the returned identity in UserSessionCache, opens an order-type screen and finishes. Types 1 and
 * 3 both open MainLawyerOrderTypeActivity, and type 2 opens MainCounselOrderTypeActivity.
 */
package com.quavoria.opportunity.main

import android.content.Intent
import android.os.Bundle
import app.binding.ActivitySelectIdentityBinding
import com.pelrivel.readlaw.App
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.data.UserIdentityInfo
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils

class SelectIdentityActivity : BaseActivity() {

    /**
     * Holds the last tapped type; saveUserIdentity receives it as a parameter rather than reading
     * this field.
     */
    var userType = 0

    private lateinit var binding: ActivitySelectIdentityBinding

    private fun saveUserIdentity(userType: Int) {
        RestClient.get().createIdentity(userType).subscribe( {
            // Only userId, userType and isCooperationLawyer are copied from the response into a
            // new UserIdentityInfo.
            val userIdentity = UserIdentityInfo().also { info ->
                info.userId = it.userId
                info.userType = it.userType
                info.isCooperationLawyer = it.isCooperationLawyer
            }
            // The identity is cached before the next screen is started.
            UserSessionCache.setUserIdentity(userIdentity)

            when (userType) {
                //律师
                1 -> {
                    startActivity(Intent(this@SelectIdentityActivity, MainLawyerOrderTypeActivity::class.java))
                }
                2 -> {
                    startActivity(Intent(this@SelectIdentityActivity, MainCounselOrderTypeActivity::class.java))
                }
                //当事人
                3 -> {
                    startActivity(Intent(this@SelectIdentityActivity, MainLawyerOrderTypeActivity::class.java))
                }
            }

            // finish runs after the when, so the identity screen closes once the next screen is
            // started.
            finish()

        }, {
            // Other error types show nothing, and the screen stays open so the user can tap again.
            if (it is QuavoRiaThrowable) {
                FixedToastUtils.show(App.getContext(), it.msg)
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectIdentityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar()
        supportActionBar?.setTitle("选择身份")
        setListener()
    }

    fun setListener() {
        // Each button fixes its own type value before making the same save call.
        binding.txtLawyer.setOnClickListener {
            userType = 1
            saveUserIdentity(userType)
        }

        binding.txtCounsel.setOnClickListener {
            userType = 2
            saveUserIdentity(userType)
        }

        binding.txtParties.setOnClickListener {
            userType = 3
            saveUserIdentity(userType)
        }
    }
}
