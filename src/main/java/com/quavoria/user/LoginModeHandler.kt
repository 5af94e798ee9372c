/*
 * Reacts to the login mode check started by LoginResponseHandler. It first cancels the running
 * countdown so the countdown's fallback cannot also fire, then picks one of three outcomes.
 * Identifier type 1 applies the login result directly. Any other type sends a user without a phone
 * to phone binding after caching the user and token, and applies the result otherwise.
 */
package com.quavoria.user

import android.content.Intent
import android.text.TextUtils
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.UserInfoResponse
import com.quavoria.network.data.UserLoginMode
import com.quavoria.util.PreferencesUtils

/** Handles the [UserLoginMode] response during login. */
class LoginModeHandler(
    private val fragment: MainMyFragment,
    private val response: UserInfoResponse,
    private val phoneNumber: String,
    private val pwd: String,
    private val extra: String?
) : (UserLoginMode) -> Unit {

    override fun invoke(loginMode: UserLoginMode) {
        fragment.activityCodeSubscription?.unsubscribe()
        // A null identifier type falls through to the phone check.
        if (loginMode.identifierType != null && loginMode.identifierType == 1) {
            fragment.handleLoginResponse(response, phoneNumber, pwd, extra ?: "")
        } else if (TextUtils.isEmpty(response.userInfo?.phone)) {
            UserSessionCache.setLoginUserInfo(response.userInfo)
            fragment.activity?.let {
                PreferencesUtils.setPreference(it, "user.token", response.userInfo?.token ?: "")
            }
            val intent = Intent(fragment.activity, EmailBindPhoneActivity::class.java)
            intent.putExtra("type", 1)
            fragment.startActivity(intent)
        } else {
            fragment.handleLoginResponse(response, phoneNumber, pwd, extra ?: "")
        }
    }
}
