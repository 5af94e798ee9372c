/*
 * Function object for JoinedAssociationResponse: invoke returns the same instance it receives,
 * with no change.
 */
package com.quavoria.network

import com.quavoria.network.data.JoinedAssociationResponse

internal object CreateJoinedAssociationMapper : (JoinedAssociationResponse) -> JoinedAssociationResponse {
    override fun invoke(p1: JoinedAssociationResponse): JoinedAssociationResponse {
        return p1
    }
}
