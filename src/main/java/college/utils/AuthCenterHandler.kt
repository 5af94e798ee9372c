/*
 * Receives the lawyer certification status result as a function value and stores it, null
 * included, in UserSessionCache.authenticationCenterInfo.
 */
package college.utils

import com.quavoria.core.UserSessionCache
import com.quavoria.data.AuthenticationCenterInfo

object AuthCenterHandler : (AuthenticationCenterInfo?) -> Unit {
    override fun invoke(p: AuthenticationCenterInfo?) {
        saveAuthCenterInfo(p)

    }

    private fun saveAuthCenterInfo(authenticationCenterInfo: AuthenticationCenterInfo?) {
        UserSessionCache.authenticationCenterInfo = authenticationCenterInfo
    }
}
