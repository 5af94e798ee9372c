/*
 * Rebuilds each outgoing request with fixed app and device headers, adds user-id and token headers
 * only while a login user is cached, then saves the final URL on the shared RestClient before
 * handing the request on down the chain.
 */
package com.quavoria.network

import com.pelrivel.readlaw.App
import com.quavoria.core.UserSessionCache
import com.quavoria.core.WSConstant
import com.quavoria.util.PreferencesUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

// Adds app, device and login headers to every request and records the request URL.
class AddHeaderInterceptor(private val restClient: RestClient) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // newBuilder starts from the original request, so its existing headers remain and
        // addHeader appends rather than replacing same-named ones.
        val builder = request.newBuilder()
        val wsConstant = WSConstant
        builder.addHeader("App-Version", wsConstant.appVersion)
            .addHeader("UA", wsConstant.deviceSize)
            .addHeader("DeviceId", wsConstant.deviceId)
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
        val loginUserInfo = UserSessionCache.getLoginUserInfo()
        if (loginUserInfo != null) {
            // A null or blank id is left out entirely instead of being sent as an empty header.
            if (!loginUserInfo.userId.isNullOrBlank()) {
                builder.addHeader("Victory-UserId", loginUserInfo.userId ?: "")
            }
            if (!loginUserInfo.hanukkahUserId.isNullOrBlank()) {
                builder.addHeader("Hanukkah-UserId", loginUserInfo.hanukkahUserId)
            }
            builder.addHeader(
                "token",
                PreferencesUtils.getStringPreference(App.context2, "user.token")
            )
            builder.addHeader(
                "X-Auth-Token",
                PreferencesUtils.getStringPreference(App.context2, "collegeToken")
            )
        }
        request = builder.build()

        // Recorded after build so it matches the exact URL that proceed sends; each request
        // overwrites the previous value.
        restClient.requestUrl = request.url.toString()
        return chain.proceed(request)
    }

}
