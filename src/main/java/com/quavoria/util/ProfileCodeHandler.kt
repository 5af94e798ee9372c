/*
 * Acts as a function-typed callback that takes a profile response and opens a screen. If the
 * response carries a code, it opens the examine web page with that code. Otherwise, it opens the
 * user page for the userId given when the handler was built. Both screens are started from
 * App.context2.
 */
package com.quavoria.util

import com.pelrivel.readlaw.App
import com.pelrivel.readlaw.R
import com.quavoria.network.data.ShowProfileResponse
import com.quavoria.user.detail.UserPageActivity
import com.quavoria.user.wusongactivity.QuavoRiaActivityWebActivity

internal class ProfileCodeHandler(val userId: String) : (ShowProfileResponse?) -> Unit {

    override fun invoke(ret: ShowProfileResponse?) {
        // A non-blank code opens the examine page, otherwise the user's profile page
        if (ret?.code.isNullOrBlank().not()) {
            // The URL is the base URL string resource with "/examine" appended.
            QuavoRiaActivityWebActivity.startWithCode(App.context2, App.context2.getString(R.string.kw_h5_base_url) + "/examine", ret?.code!!)
        } else {
            UserPageActivity.start(App.context2, userId)
        }

    }

}
