/*
 * Lets the user choose one of four identity cards, shows that card as selected, stores a numeric
 * userType for it, and routes the confirm tap by that value. Every card handler first calls
 * resetSelection, which returns all four cards to the unselected look and enables the confirm
 * button, and then styles its own card, so after any tap only one card looks selected. On confirm,
 * 1001 opens a web page built from the cached authentication-centre info. Any other value starts
 * CommonIdentityAuthenticationActivity, and in both cases this screen then finishes.
 */
package com.quavoria.lawyer.authentication

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.binding.SelectIdentityBinding
import com.pelrivel.readlaw.R
import com.quavoria.core.BaseActivity
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.user.wusongactivity.QuavoRiaActivityWebActivity
import com.quavoria.util.FixedToastUtils

class SelectIdentityForAuthenticationActivity : BaseActivity() {
    private lateinit var binding: SelectIdentityBinding
    /**
     * Identity code set by the card handlers: 1001 for the lawyer card, 1002 legal, 1003 court,
     * 1004 other. It stays 0 until a card is tapped, and on confirm 0 takes the non-lawyer branch
     * like every value except 1001.
     */
    var userType = 0
    /**
     * This is the shared first step of every card click. It clears the highlight from all four
     * cards so only the tapped one is styled afterwards, and it turns on the green confirm button.
     */
    private fun resetSelection() {
        resetBackgrounds()
        resetCheckboxes()
        resetTextColors()
        binding.btnConfirm.isEnabled = true
        binding.btnConfirm.background = ContextCompat.getDrawable(this, R.drawable.shape_round_btn_green)
    }

    private fun resetBackgrounds() {
        binding.lawyer.background = ContextCompat.getDrawable(this, R.drawable.bg_platform_select_identity)
        binding.court.background = ContextCompat.getDrawable(this, R.drawable.bg_platform_select_identity)
        binding.legal.background = ContextCompat.getDrawable(this, R.drawable.bg_platform_select_identity)
        binding.other.background = ContextCompat.getDrawable(this, R.drawable.bg_platform_select_identity)
    }

    private fun resetCheckboxes() {
        binding.checkBoxLawyer.setImageResource(R.drawable.icon_checkbox_normal)
        binding.checkBoxLegal.setImageResource(R.drawable.icon_checkbox_normal)
        binding.checkBoxCourt.setImageResource(R.drawable.icon_checkbox_normal)
        binding.checkBoxOther.setImageResource(R.drawable.icon_checkbox_normal)
    }

    private fun resetTextColors() {
        binding.txtLawyer.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
        binding.txtLegal.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
        binding.txtCourt.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
        binding.txtOther.setTextColor(ContextCompat.getColor(this, R.color.text_secondary))
    }

    private fun setListener() {
        // The toast appears once each time listeners are set up, which is once per onCreate and
        // before any card is tapped.
        FixedToastUtils.showLong(this, "认证律师具备申请接单的权限")
        // All four card handlers follow the same pattern: reset, then give the tapped card the
        // selected background, a white label and a checked icon, then store its code. A new card
        // needs entries in all three reset helpers as well, or its highlight will stay after
        // another card is tapped.
        binding.lawyer.setOnClickListener {
            resetSelection()
            binding.apply {
                lawyer.background = ContextCompat.getDrawable(this@SelectIdentityForAuthenticationActivity,
                    R.drawable.bg_platform_select_identity_selected)
                txtLawyer.setTextColor(ContextCompat.getColor(this@SelectIdentityForAuthenticationActivity, R.color.white))
                checkBoxLawyer.setImageResource(R.drawable.icon_checkbox_selected)
            }
            userType = 1001
        }
        binding.legal.setOnClickListener {
            resetSelection()
            binding.apply {
                legal.background = ContextCompat.getDrawable(this@SelectIdentityForAuthenticationActivity,
                    R.drawable.bg_platform_select_identity_selected)
                txtLegal.setTextColor(ContextCompat.getColor(this@SelectIdentityForAuthenticationActivity, R.color.white))
                checkBoxLegal.setImageResource(R.drawable.icon_checkbox_selected)
            }
            userType = 1002
        }
        binding.court.setOnClickListener {
            resetSelection()
            binding.apply {
                court.background = ContextCompat.getDrawable(this@SelectIdentityForAuthenticationActivity,
                    R.drawable.bg_platform_select_identity_selected)
                txtCourt.setTextColor(ContextCompat.getColor(this@SelectIdentityForAuthenticationActivity, R.color.white))
                checkBoxCourt.setImageResource(R.drawable.icon_checkbox_selected)
            }

            userType = 1003
        }
        binding.other.setOnClickListener {
            resetSelection()
            binding.apply {
                other.background = ContextCompat.getDrawable(this@SelectIdentityForAuthenticationActivity,
                    R.drawable.bg_platform_select_identity_selected)
                txtOther.setTextColor(ContextCompat.getColor(this@SelectIdentityForAuthenticationActivity, R.color.white))
                checkBoxOther.setImageResource(R.drawable.icon_checkbox_selected)
            }
            userType = 1004
        }
        binding.btnConfirm.setOnClickListener {
            // Lawyers are verified through the H5 page, other identities natively
            if (userType == 1001) {
                // The web page opens only when cached authentication-centre info exists; if it is
                // null, nothing is started, but the finish() below still closes this screen.
                val authenticationCenter = UserSessionCache.authenticationCenterInfo
                if (authenticationCenter != null) {
                    // The URL is the h5 base-URL string resource followed by the credentials path
                    // that WSConstant builds from userId, state, source and reAuthorization.
                    // userId must be non-null here or the !! throws.
                    var path = getString(R.string.kw_h5_base_url) + WSConstant.getCredentialsPath(
                        authenticationCenter.userId!!,
                        authenticationCenter.state,
                        authenticationCenter.source,
                        authenticationCenter.reAuthorization)
                    QuavoRiaActivityWebActivity.startCooperated(this, path)
                }
            } else {
                // The chosen code travels under the extra key "userType", so the next screen
                // receives 1002, 1003, 1004 or 0.
                val intent = Intent(this, CommonIdentityAuthenticationActivity::class.java)
                intent.putExtra("userType", userType)
                startActivity(intent)
            }
            // This runs after both branches, so pressing back from the next screen does not return
            // here.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding  = SelectIdentityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpActionBar(true, "请选择您的身份")
        // setListener reads binding views, so it must run after the inflation and setContentView
        // above.
        setListener()
    }
}
