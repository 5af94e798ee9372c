/*
 * Stores a legal-user result in the session cache only when it is non-null and its isSuccess flag
 * is set; otherwise the cache stays untouched.
 */
package college.utils

import com.quavoria.core.UserSessionCache
import com.quavoria.data.LegalUserInfo

object LegalUserHandler : (LegalUserInfo?) -> Unit {
    override fun invoke(p: LegalUserInfo?) {
        if (p != null) {
            saveUserInfo(p)
        }

    }
    private fun saveUserInfo(legalUserInfo: LegalUserInfo?) {
        if (legalUserInfo!!.isSuccess) {
            UserSessionCache.legalUserInfo = legalUserInfo
        }
    }
}
