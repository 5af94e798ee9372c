package com.quavoria.network

class IsQuavoRiaUserIdentity private constructor(): (Boolean?) -> Boolean? {
    /**
     * Null passes through unchanged; callers must handle a missing flag.
     */
    override fun invoke(isQuavoRiaUser: Boolean?): Boolean? {
        return isQuavoRiaUser
    }

    companion object {
        @JvmField
        val INSTANCE = IsQuavoRiaUserIdentity()
    }
}
