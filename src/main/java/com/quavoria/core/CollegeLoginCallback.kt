/*
 * Saves the college token from a login response to preferences under "collegeToken", using the
 * host activity as context; a null response or token leaves the stored value unchanged.
 */
package com.quavoria.core

import androidx.fragment.app.FragmentActivity
import com.quavoria.network.data.CollegeLoginInfo
import com.quavoria.util.PreferencesUtils

internal class CollegeLoginCallback(val host: FragmentActivity) : (CollegeLoginInfo?) -> Unit {
    override fun invoke(p1: CollegeLoginInfo?) {
        if (p1 != null) {
            val token = p1.token
            if (token != null) {
                PreferencesUtils.setPreference(host, "collegeToken", token)
            }
        }
    }
}
