/*
 * Identity function for LiveRoomInfoResponse: invoke returns the same instance it receives, with
 * no change.
 */
package com.quavoria.network

import com.quavoria.network.data.LiveRoomInfoResponse
import kotlin.jvm.internal.Lambda

internal object CourseAudioDetailMapper : Lambda<LiveRoomInfoResponse>(1),
    (LiveRoomInfoResponse) -> LiveRoomInfoResponse {
  public override fun invoke(it: LiveRoomInfoResponse): LiveRoomInfoResponse = it
}
