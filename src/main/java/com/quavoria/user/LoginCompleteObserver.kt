/*
 * Finishes an activity-based login once a timed stream completes. A user with no phone is cached,
 * has the token stored and is sent to the binding screen with type 1; otherwise the activity's
 * success path runs. Ticks and errors are ignored, so only completion routes the user.
 */
package com.quavoria.user

import android.content.Intent
import android.text.TextUtils
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.UserInfoResponse
import com.quavoria.util.PreferencesUtils
import rx.Observer

/** Observer that, once the tick stream completes, sends users without a phone to phone binding and otherwise finishes the login. */
class LoginCompleteObserver(
    private val response: UserInfoResponse,
    private val activity: LoginActivity,
    private val phoneNumber: String,
    private val pwd: String,
    private val extra: String?
) : Observer<Long> {

    override fun onCompleted() {
        if (TextUtils.isEmpty(response.userInfo?.phone)) {
            UserSessionCache.setLoginUserInfo(response.userInfo)
            // A null token is stored as an empty string under the same key the fragment-based
            // handlers use.
            PreferencesUtils.setPreference(activity, "user.token", response.userInfo?.token ?: "")
            val intent = Intent(activity, EmailBindPhoneActivity::class.java)
            intent.putExtra("type", 1)
            activity.startActivity(intent)
        } else {
            activity.onLoginSuccess(response, phoneNumber, pwd, extra ?: "")
        }
    }

    override fun onNext(l: Long?) {}
    override fun onError(e: Throwable?) {}
}
