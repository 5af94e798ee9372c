package com.quavoria.user.refactor

import android.content.Intent
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.UserInfoResponse
import com.quavoria.network.data.UserLoginMode
import com.quavoria.user.EmailBindPhoneActivity
import com.quavoria.util.PreferencesUtils

/**
 * Handles the login mode check. Stops the retry countdown; if the identifier type is 1
 * or the user already has a phone, proceeds with the login response; otherwise stores
 * the user info and token and redirects to EmailBindPhoneActivity.
 */
internal class LoginModeHandler(
    private val fragment: WsMineFragment,
    private val response: UserInfoResponse,
    private val phoneNumber: String,
    private val pwd: String,
) : (UserLoginMode?) -> Unit {

    override fun invoke(mode: UserLoginMode?) {
        // Cancelling the countdown first stops LoginCountdownObserver.onCompleted from running the
        // same phone check a second time.
        fragment.loginSubscription?.unsubscribe()
        // A null mode is treated like any type other than 1 and falls through to the phone check.
        if (mode?.identifierType == 1) {
            fragment.handleLoginResult(response, phoneNumber, pwd, "")
        } else {
            if (response.userInfo?.phone.isNullOrEmpty()) {
                UserSessionCache.setLoginUserInfo(response.userInfo)
                // Without an attached activity, the session info is still stored, but the token
                // and navigation are skipped.
                fragment.activity?.let {
                    PreferencesUtils.setPreference(
                        it,
                        "user.token",
                        response.userInfo?.token ?: "",
                    )
                    val intent = Intent(it, EmailBindPhoneActivity::class.java)
                    intent.putExtra("type", 1)
                    fragment.startActivity(intent)
                }
            } else {
                fragment.handleLoginResult(response, phoneNumber, pwd, "")
            }
        }
    }
}
