/*
 * Returns the given LearnInAWeekList unchanged. INSTANCE is the only object, since the constructor
 * is private.
 */
package com.quavoria.network

import com.quavoria.network.data.LearnInAWeekList

class LearnInAWeekIdentity private constructor() : (LearnInAWeekList) -> LearnInAWeekList {
    override fun invoke(list: LearnInAWeekList): LearnInAWeekList {
        return list
    }
    companion object {
        @JvmField
        val INSTANCE = LearnInAWeekIdentity()
    }

}
