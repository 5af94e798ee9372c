/*
 * Passes the latest version info object through unchanged, same reference.
 */
package com.quavoria.network

import com.quavoria.data.LatestVersionInfo

internal object LatestAppInfoMapper : (LatestVersionInfo) -> LatestVersionInfo {
    override fun invoke(info: LatestVersionInfo): LatestVersionInfo = info
}
