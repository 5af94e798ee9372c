/*
 * Returns the profile search result response unchanged, so this mapping step leaves the data
 * exactly as received.
 */
package com.quavoria.network

import com.quavoria.data.ProfileResultInfoResponse

object ProfileSearchResultListMapper : (ProfileResultInfoResponse) -> ProfileResultInfoResponse {
    override fun invoke(resultInfo: ProfileResultInfoResponse): ProfileResultInfoResponse {
        return resultInfo
    }
}
