/*
 * Acts only when the login countdown completes, ignoring ticks and errors. A user without a phone
 * has the session cached, the token saved and the phone-binding screen opened; otherwise the
 * fragment's handleLoginResult takes over.
 */
package com.quavoria.user.refactor

import android.content.Intent
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.UserInfoResponse
import com.quavoria.user.EmailBindPhoneActivity
import com.quavoria.util.PreferencesUtils
import rx.Observer

/**
 * Observer for the login retry countdown. When the countdown completes:
 *   - If user has no phone → show EmailBindPhoneActivity
 *   - Otherwise → proceed to onLoginResponse
 */
class LoginCountdownObserver(
    private val response: UserInfoResponse,
    private val fragment: WsMineFragment,
    private val phoneNumber: String,
    private val pwd: String,
) : Observer<Long> {

    override fun onNext(t: Long?) {}

    override fun onCompleted() {
        // Null userInfo also takes this branch, passing null user info and an empty token.
        if (response.userInfo?.phone.isNullOrEmpty()) {
            UserSessionCache.setLoginUserInfo(response.userInfo)
            // With no activity attached, only the session cache is set.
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

    override fun onError(e: Throwable?) {}
}
