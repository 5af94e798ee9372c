/*
 * Function object that returns the ToolsInfoResponse it receives, the same instance, unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.ToolsInfoResponse

internal object HomeToolsListIdentity : (ToolsInfoResponse) -> ToolsInfoResponse {
    override operator fun invoke(response: ToolsInfoResponse): ToolsInfoResponse = response
}
