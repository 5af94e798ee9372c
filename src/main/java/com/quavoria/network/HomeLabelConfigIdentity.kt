/*
 * Function object that returns the HomeLabelConfig list it receives as the same reference,
 * unmodified.
 */
package com.quavoria.network

import com.quavoria.network.data.HomeLabelConfig

internal object HomeLabelConfigIdentity : (List<HomeLabelConfig>) -> List<HomeLabelConfig> {
    override operator fun invoke(list: List<HomeLabelConfig>): List<HomeLabelConfig> {
        return list
    }
}
