/*
 * Returns the given List<HomeLabelConfig> unchanged, as the same list object, through the single
 * INSTANCE.
 */
package com.quavoria.network

import com.quavoria.network.data.HomeLabelConfig

class MockHomeConfigIdentity private constructor() : (List<HomeLabelConfig>) -> List<HomeLabelConfig> {
    override fun invoke(list: List<HomeLabelConfig>): List<HomeLabelConfig> {
        return list
    }

    companion object {
        @JvmField
        val INSTANCE = MockHomeConfigIdentity()
    }

}
