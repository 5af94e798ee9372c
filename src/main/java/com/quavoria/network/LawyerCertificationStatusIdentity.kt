/*
 * Passes an AuthenticationCenterInfo through unchanged, as a function value. A single shared
 * INSTANCE is its only object.
 */
package com.quavoria.network

import com.quavoria.data.AuthenticationCenterInfo

class LawyerCertificationStatusIdentity private constructor() : (AuthenticationCenterInfo) -> AuthenticationCenterInfo {

    override fun invoke(info: AuthenticationCenterInfo): AuthenticationCenterInfo {
        return info
    }

    companion object {
        @JvmField
        val INSTANCE = LawyerCertificationStatusIdentity()
    }
}
