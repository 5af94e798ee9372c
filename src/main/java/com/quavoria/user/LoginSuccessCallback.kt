/*
 * Runs after a registration request succeeds. It shows a toast, closes the progress dialog and
 * caches the returned user info. It then saves the token and a registered flag in preferences,
 * posts two EventBus events for other listeners, and finally finishes the registering activity.
 */
package com.quavoria.user

import android.app.ProgressDialog
import com.pelrivel.readlaw.App
import com.quavoria.core.UserSessionCache
import com.quavoria.data.LoginUserInfo
import com.quavoria.data.RxBusUpdateResult
import com.quavoria.util.FixedToastUtils
import com.quavoria.util.PreferencesUtils
import org.greenrobot.eventbus.EventBus

class LoginSuccessCallback(private val dialog: ProgressDialog,
                           private val activity: RegisterActivity) : (LoginUserInfo) -> Unit {

    override fun invoke(response: LoginUserInfo) {
        FixedToastUtils.show(App.getContext(), "注册成功")
        dialog.dismiss()
        UserSessionCache.setLoginUserInfo(response)

        PreferencesUtils.setPreference(activity, "user.token", response.token)
        PreferencesUtils.setPreference(activity, "isregester", true)
        EventBus.getDefault().post(RxBusUpdateResult("message_login", null))
        EventBus.getDefault().post(RxBusUpdateResult("AUTO_CONVERT_COUPON", null))
        activity.finish()
    }
}
