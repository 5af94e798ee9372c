/*
 * Builds a new UserIdentityInfo from six fields of a server identity response and stores it in the
 * session cache; BaseFragment.getUserIdentity calls this on success.
 */
package com.quavoria.core

import com.quavoria.data.UserIdentityInfo
import com.quavoria.network.data.UserIdentityResponse

object UserIdentitySaveCallback : (UserIdentityResponse) -> Unit {
    override fun invoke(p1: UserIdentityResponse) {
        // A new object each time, so any field not copied here has whatever the no-argument
        // constructor sets, not a value kept from before.
        val userIdentityInfo = UserIdentityInfo()
        userIdentityInfo.userId = p1.userId
        userIdentityInfo.userType = p1.userType
        userIdentityInfo.isCooperationLawyer = p1.isCooperationLawyer
        userIdentityInfo.privilege = p1.privilege
        userIdentityInfo.isAcceptRiskWarning = p1.isAcceptRiskWarning
        userIdentityInfo.openIdApp = p1.openIdApp
        UserSessionCache.userIdentity = userIdentityInfo
    }
}
