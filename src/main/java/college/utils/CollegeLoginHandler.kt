/*
 * Stores the college login result in the session cache and, when the result carries a token, also
 * saves that token in preferences as collegeToken.
 */
package college.utils

import com.pelrivel.readlaw.App
import com.quavoria.core.UserSessionCache
import com.quavoria.network.data.CollegeLoginInfo
import com.quavoria.util.PreferencesUtils

object CollegeLoginHandler : (CollegeLoginInfo?) -> Unit {
    override fun invoke(p: CollegeLoginInfo?) {
        saveLoginInfo(p)
    }

    private fun saveLoginInfo(collegeLoginInfo: CollegeLoginInfo?) {
        UserSessionCache.collegeLoginInfo = collegeLoginInfo
        collegeLoginInfo?.let {
            // A null token leaves the stored collegeToken unchanged.
            if (it.token != null) {
                PreferencesUtils.setPreference(App.context, "collegeToken", it.token ?: "")
            }
        }
    }
}
