/*
 * Function object that returns the user page detail info unchanged, with no conversion.
 */
package com.quavoria.network

import com.quavoria.network.data.UserPageDetailInfo

object UserDetailInfo4UserPageMapper : (UserPageDetailInfo) -> UserPageDetailInfo {
    override fun invoke(p1: UserPageDetailInfo): UserPageDetailInfo {
        return p1
    }
}
