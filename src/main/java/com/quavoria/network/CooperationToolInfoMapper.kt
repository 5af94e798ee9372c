/*
 * Identity function for ToolsInfoResponse: invoke returns the same instance, with no change.
 */
package com.quavoria.network

import com.quavoria.network.data.ToolsInfoResponse
import kotlin.jvm.internal.Lambda

internal object CooperationToolInfoMapper : 
    Lambda<ToolsInfoResponse>(1), (ToolsInfoResponse) -> ToolsInfoResponse {
  public override fun invoke(it: ToolsInfoResponse): ToolsInfoResponse = it
}
