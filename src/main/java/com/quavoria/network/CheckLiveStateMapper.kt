/*
 * Identity function for LiveRoomStateResponse: invoke returns the same instance it was given.
 */
package com.quavoria.network

import com.quavoria.network.data.LiveRoomStateResponse
import kotlin.jvm.internal.Lambda

internal object CheckLiveStateMapper : Lambda<LiveRoomStateResponse>(1),
    (LiveRoomStateResponse) -> LiveRoomStateResponse {
  public override fun invoke(it: LiveRoomStateResponse): LiveRoomStateResponse = it
}
