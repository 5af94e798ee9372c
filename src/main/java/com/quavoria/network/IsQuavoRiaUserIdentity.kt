/*
 * Holds one shared Boolean-to-Boolean function in INSTANCE. The private constructor allows no
 * other object.
 */
package com.quavoria.network

class IsQuavoRiaUserIdentity private constructor(): (Boolean) -> Boolean {
    /**
     * Passes the flag on unchanged.
     */
    override fun invoke(isQuavoRiaUser: Boolean): Boolean {
        return isQuavoRiaUser
    }

    companion object {
        @JvmField
        val INSTANCE = IsQuavoRiaUserIdentity()
    }
}
