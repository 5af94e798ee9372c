/*
 * Sends a user with a phone straight to handleLoginResult. For a user without one, it starts a
 * login-mode request and a countdown held in fragment.loginSubscription. Whichever finishes first
 * cancels the other: the mode callbacks unsubscribe the countdown, and countdown completion
 * unsubscribes the mode request. Every path ends either at the phone-binding screen or in
 * handleLoginResult.
 */
package com.quavoria.user.refactor

import android.app.ProgressDialog
import android.content.Intent
import com.quavoria.core.UserSessionCache
import com.quavoria.network.RestClient
import com.quavoria.network.data.UserInfoResponse
import com.quavoria.user.EmailBindPhoneActivity
import com.quavoria.util.PreferencesUtils
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * Handles the user info returned by login:
 *   1. dismisses the progress dialog
 *   2. if the user has a phone, proceeds with the login response
 *   3. otherwise checks the login mode (see [LoginModeHandler]), with the same phone check on error
 *   4. and starts the retry countdown (see [RemainingSecondsMapper] and [LoginCountdownObserver])
 */
internal class PhoneLoginChecker(
    private val fragment: WsMineFragment,
    private val progressDialog: android.app.ProgressDialog?,
    private val phoneNumber: String,
    private val pwd: String,
) : (UserInfoResponse) -> Unit {

    override fun invoke(response: UserInfoResponse) {
        // The dialog is dismissed before either branch, so it closes even while the mode check and
        // countdown still run.
        progressDialog?.dismiss()

        if (response.userInfo?.phone.isNullOrEmpty()) {
            val modeSubscription = RestClient.get()
                .checkLoginMode(response.userInfo?.hanukkahUserId ?: "")
                .subscribe(
                    LoginModeHandler(fragment, response, phoneNumber, pwd),
                    { e ->
                        fragment.loginSubscription?.unsubscribe()
                        // This repeats LoginModeHandler's non-type-1 branch, so a failed mode
                        // check behaves like an unknown identifier type.
                        if (response.userInfo?.phone.isNullOrEmpty()) {
                            UserSessionCache.setLoginUserInfo(response.userInfo)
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
                    },
                )
            // interval(0, 1) emits 0 at once and then once each second, so take(retryLimit + 1)
            // yields ticks 0 to retryLimit. With retryLimit 3 the mapper gives 3, 2, 1, 0, and
            // completion comes at about three seconds. observeOn moves the observer's callbacks to
            // the main thread.
            fragment.loginSubscription = Observable.interval(
                0, 1,
                TimeUnit.SECONDS,
            ).take((fragment.retryLimit + 1).toInt())
                .map(RemainingSecondsMapper(fragment))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted { modeSubscription.unsubscribe() }
                .subscribe(LoginCountdownObserver(response, fragment, phoneNumber, pwd))
        } else {
            fragment.handleLoginResult(response, phoneNumber, pwd, "")
        }
    }
}
