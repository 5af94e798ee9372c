/*
 * Acts as an RxJava callback that saves a received login info's token into the activity's
 * preferences under "collegeToken".
 */
package com.quavoria.flutter

import androidx.fragment.app.FragmentActivity
import com.quavoria.network.data.CollegeLoginInfo
import com.quavoria.util.PreferencesUtils
import rx.functions.Action1

internal class CollegeTokenSaver(private val activity: FragmentActivity) : Action1<CollegeLoginInfo> {
    override fun call(info: CollegeLoginInfo?) {
        // A null info or null token leaves the preferences unchanged.
        info?.token?.let { token ->
            PreferencesUtils.setPreference(activity, "collegeToken", token)
        }
    }
}
