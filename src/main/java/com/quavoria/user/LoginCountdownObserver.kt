/*
 * Acts as the fallback when the login countdown started in LoginResponseHandler runs out before
 * the login mode check answers. A user with no phone is cached and sent to phone binding;
 * otherwise the fragment applies the login result. Only completion matters, since ticks and errors
 * do nothing.
 */
package com.quavoria.user

import android.content.Intent
import android.text.TextUtils
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.UserInfoResponse
import com.quavoria.util.PreferencesUtils
import rx.Observer

/** Observer that runs when the countdown completes and routes to phone binding or applies the login result. */
class LoginCountdownObserver(
    private val response: UserInfoResponse,
    private val fragment: MainMyFragment,
    private val phoneNumber: String,
    private val pwd: String,
    private val extra: String?
) : Observer<Long> {

    override fun onCompleted() {
        if (TextUtils.isEmpty(response.userInfo?.phone)) {
            UserSessionCache.setLoginUserInfo(response.userInfo)
            // Saving the token needs a Context, so that step is skipped when the fragment has no
            // activity.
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

    override fun onNext(l: Long?) {}
    override fun onError(e: Throwable?) {}
}
