/*
 * Returns the List<NewAreaInfoResponse> it is given, as an expression-bodied identity function
 * shared through INSTANCE.
 */
package com.quavoria.network

import com.quavoria.network.data.NewAreaInfoResponse

class NewAreaInfoIdentity private constructor() : (List<NewAreaInfoResponse>) -> List<NewAreaInfoResponse> {

    override fun invoke(list: List<NewAreaInfoResponse>): List<NewAreaInfoResponse> = list

    companion object {
        @JvmField
        val INSTANCE = NewAreaInfoIdentity()
    }
}
