/*
 * Handles the login reply by racing a login mode check against a countdown. A user with a phone
 * skips both and goes straight to the fragment's result handler. Otherwise the mode request and
 * the countdown start together, and whichever ends first cancels the other. The mode result goes
 * to LoginModeHandler, a request error goes to handleLoginError, and countdown completion goes to
 * LoginCountdownObserver, all of which end in either phone binding or the fragment's result
 * handler.
 */
package com.quavoria.user

import android.app.ProgressDialog
import android.content.Intent
import android.text.TextUtils
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.data.UserInfoResponse
import com.quavoria.util.PreferencesUtils
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/** Handles the login [UserInfoResponse]: dismisses the dialog, then either applies the result or checks the login mode while a countdown runs. */
class LoginResponseHandler(
    private val dialog: ProgressDialog?,
    private val fragment: MainMyFragment,
    private val phoneNumber: String,
    private val pwd: String,
    private val extra: String?
) : (UserInfoResponse) -> Unit {

    override fun invoke(response: UserInfoResponse) {
        dialog?.dismiss()
        if (!TextUtils.isEmpty(response.userInfo?.phone)) {
            fragment.handleLoginResponse(response, phoneNumber, pwd, extra ?: "")
            return
        }
        // A missing user id is sent as an empty string.
        val observable = RestClient.get().checkLoginMode(response.userInfo?.hanukkahUserId ?: "")
        val modeHandler = LoginModeHandler(fragment, response, phoneNumber, pwd, extra)
        val modeSubscription = observable.subscribe(
            { modeHandler(it) },
            { throwable ->
                handleLoginError(fragment, response, phoneNumber, pwd, extra, throwable)
            }
        )
        // Stored on the fragment so the mode handlers can cancel it. With pageIndex 3 the interval
        // emits ticks 0 to 3, which are mapped to 3, 2, 1, 0 one second apart, then completes
        // about three seconds after starting.
        fragment.activityCodeSubscription = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .take(fragment.pageIndex + 1)
            .map(ElapsedTimeMapper(fragment))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted { modeSubscription.unsubscribe() }
            .subscribe(LoginCountdownObserver(response, fragment, phoneNumber, pwd, extra))
    }

    private fun handleLoginError(
        fragment: MainMyFragment,
        response: UserInfoResponse,
        phoneNumber: String,
        pwd: String,
        extra: String?,
        e: Throwable?
    ) {
        // Cancels the countdown so its completion does not route a second time after the error.
        fragment.activityCodeSubscription?.unsubscribe()
        if (TextUtils.isEmpty(response.userInfo?.phone)) {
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
