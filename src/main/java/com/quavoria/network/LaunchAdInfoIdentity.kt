/*
 * Identity function over LaunchAdResponse. The private constructor leaves INSTANCE as the one
 * object callers use.
 */
package com.quavoria.network

import com.quavoria.network.data.LaunchAdResponse

class LaunchAdInfoIdentity private constructor() : (LaunchAdResponse) -> LaunchAdResponse {
    override fun invoke(response: LaunchAdResponse): LaunchAdResponse {
        return response
    }

    companion object {
        @JvmField
        val INSTANCE = LaunchAdInfoIdentity()
    }
}
