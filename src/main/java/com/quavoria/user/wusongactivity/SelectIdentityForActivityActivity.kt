/*
 * Lets the user pick one of four identity tiles, submits the choice to the server, then acts on
 * the type the server returns. Each tile click first calls resetBackgrounds2() to clear every
 * tile, then highlights its own tile and stores its code in userType. Confirm disables the button
 * and sets confirmInFlight, which resetBackgrounds2() reads so that a tile tap during the request
 * cannot re-enable the button; both callbacks clear the flag. A returned type of 1001 leads to
 * checkUserIdentity(), which caches the legal user info and opens PlatformLawyerActivity; any
 * other type shows a reelect popup.
 */
package com.quavoria.user.wusongactivity

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.binding.SelectIdentityBinding
import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.QuavoRiaThrowable
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PopWindowUtils

class SelectIdentityForActivityActivity : BaseActivity() {

    private lateinit var binding : SelectIdentityBinding
    /**
     * Code of the selected tile: 1001 for lawyer, 1002 for legal, 1003 for court and 1004 for
     * other. It stays 0 until a tile is tapped, and confirm sends whatever value it holds.
     */
    var userType : Int = 0

    /**
     * True from a confirm tap until its success or error callback runs; resetBackgrounds2() reads
     * it to keep the button disabled in the meantime.
     */
    private var confirmInFlight = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectIdentityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true,"请选择您的身份")
        setListener()
    }

    private fun setListener(){
        binding.apply {
            // The reset runs first and clears the previous selection, so only one tile shows the
            // selected look; this tile's styling and code are applied after it.
            lawyer.setOnClickListener {
                resetBackgrounds2()
                lawyer.setBackground(ContextCompat.getDrawable(this@SelectIdentityForActivityActivity, R.drawable.bg_platform_select_identity_selected))
                txtLawyer.setTextColor(ContextCompat.getColor(this@SelectIdentityForActivityActivity, R.color.white))
                userType = 1001
                checkBoxLawyer.setImageResource(R.drawable.icon_checkbox_selected)
            }
            legal.setOnClickListener {
                resetBackgrounds2()
                legal.setBackground(ContextCompat.getDrawable(this@SelectIdentityForActivityActivity, R.drawable.bg_platform_select_identity_selected))
                txtLegal.setTextColor(ContextCompat.getColor(this@SelectIdentityForActivityActivity, R.color.white))
                userType = 1002
                checkBoxLegal.setImageResource(R.drawable.icon_checkbox_selected)
            }
            court.setOnClickListener {
                resetBackgrounds2()
                court.setBackground(ContextCompat.getDrawable(this@SelectIdentityForActivityActivity, R.drawable.bg_platform_select_identity_selected))
                txtCourt.setTextColor(ContextCompat.getColor(this@SelectIdentityForActivityActivity, R.color.white))
                userType = 1003
                checkBoxCourt.setImageResource(R.drawable.icon_checkbox_selected)
            }
            other.setOnClickListener {
                resetBackgrounds2()
                other.setBackground(ContextCompat.getDrawable(this@SelectIdentityForActivityActivity, R.drawable.bg_platform_select_identity_selected))
                txtOther.setTextColor(ContextCompat.getColor(this@SelectIdentityForActivityActivity, R.color.white))
                userType = 1004
                checkBoxOther.setImageResource(R.drawable.icon_checkbox_selected)
            }
            btnConfirm.setOnClickListener {
                // The button is disabled before the request starts and re-enabled in both
                // callbacks, so repeated taps cannot send a second request while one is pending.
                btnConfirm.isEnabled = false
                confirmInFlight = true
                RestClient.get()
                    .activitySelectIdentity(UserSessionCache.getLoginUserInfo()?.phone?:"",userType)
                    .subscribe({
                        confirmInFlight = false
                        btnConfirm.isEnabled = true
                        // Only a returned type of 1001 goes on to the identity check. For example,
                        // a type of 1003 shows the reelect popup anchored on the confirm button
                        // and stays on this screen.
                        if (it.type != 1001) {
                            PopWindowUtils.reelectPop(this@SelectIdentityForActivityActivity,btnConfirm)
                        }else{
                            checkUserIdentity()
                        }
                    },{
                        confirmInFlight = false
                        btnConfirm.isEnabled = true
                        // Only a QuavoRiaThrowable has its message shown; other errors show nothing.
                        if (it is QuavoRiaThrowable) {
                            FixedToastUtils.show(App.getContext(), it.msg)
                        }
                    })
            }
        }
    }

    fun checkUserIdentity(){
        // Cleared first so that a failed or unsuccessful check leaves no stale legal user info in
        // the cache.
        UserSessionCache.setLegalUserInfo(null)
        // Without a logged-in user, no request is made and nothing is shown.
        val loginUserInfo = UserSessionCache.getLoginUserInfo()?:return
        RestClient.get()
            .checkUserById(loginUserInfo.hanukkahUserId)
            .subscribe({
                // Only a non-null, successful result is cached and opens the next screen; finish()
                // removes this screen so that back does not return to it.
                if (it != null&& it.isSuccess){
                    UserSessionCache.setLegalUserInfo(it)
                    startActivity(Intent(this@SelectIdentityForActivityActivity,PlatformLawyerActivity::class.java))
                    finish()
                }else{
                    FixedToastUtils.show(App.getContext(),"请重试")
                }
            },{
                // Errors of any other type are dropped without a message.
                if (it is QuavoRiaThrowable) {
                    it.printStackTrace()
                    FixedToastUtils.show(App.getContext(),"请重新提交选择")
                }
            })
    }

    /**
     * Returns every tile, checkbox and label to the unselected look, and enables the confirm
     * button again unless a confirm request is still in flight.
     */
    private fun resetBackgrounds2(){
        binding.apply {
            lawyer.setBackground(ContextCompat.getDrawable(this@SelectIdentityForActivityActivity, R.drawable.bg_platform_select_identity))
            legal.setBackground(ContextCompat.getDrawable(this@SelectIdentityForActivityActivity, R.drawable.bg_platform_select_identity))
            other.setBackground(ContextCompat.getDrawable(this@SelectIdentityForActivityActivity, R.drawable.bg_platform_select_identity))
            court.setBackground(ContextCompat.getDrawable(this@SelectIdentityForActivityActivity, R.drawable.bg_platform_select_identity))


            checkBoxLawyer.setImageResource(R.drawable.icon_checkbox_normal)
            checkBoxLegal.setImageResource(R.drawable.icon_checkbox_normal)
            checkBoxCourt.setImageResource(R.drawable.icon_checkbox_normal)
            checkBoxOther.setImageResource(R.drawable.icon_checkbox_normal)

            txtLawyer.setTextColor(ContextCompat.getColor(this@SelectIdentityForActivityActivity, R.color.text_secondary))
            txtLegal.setTextColor(ContextCompat.getColor(this@SelectIdentityForActivityActivity, R.color.text_secondary))
            txtCourt.setTextColor(ContextCompat.getColor(this@SelectIdentityForActivityActivity, R.color.text_secondary))
            txtOther.setTextColor(ContextCompat.getColor(this@SelectIdentityForActivityActivity, R.color.text_secondary))

            // For example, tapping another tile while a confirm request is pending leaves the
            // button disabled; with no request pending, the tap enables it.
            btnConfirm.isEnabled = !confirmInFlight
            btnConfirm.background = ContextCompat.getDrawable(this@SelectIdentityForActivityActivity, R.drawable.shape_round_btn_green)

        }
    }

}
