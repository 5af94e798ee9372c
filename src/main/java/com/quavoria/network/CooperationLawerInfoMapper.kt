/*
 * Identity function for CooperationLawerInfoResponse: invoke returns the argument itself, so
 * callers see the very object that was passed in.
 */
package com.quavoria.network

import com.quavoria.network.data.CooperationLawerInfoResponse
import kotlin.jvm.internal.Lambda

internal object CooperationLawerInfoMapper : 
    Lambda<CooperationLawerInfoResponse>(1), (CooperationLawerInfoResponse) -> CooperationLawerInfoResponse {
  public override fun invoke(it: CooperationLawerInfoResponse): CooperationLawerInfoResponse =
      it
}
