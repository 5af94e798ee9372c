/*
 * Identity function for a list of AudioItemResponse: invoke returns that very list, neither copied
 * nor filtered.
 */
package com.quavoria.network

import com.quavoria.network.data.AudioItemResponse
import kotlin.jvm.internal.Lambda

internal object CourseAudioListMapper : Lambda<List<AudioItemResponse>>(1),
    (List<AudioItemResponse>) -> List<AudioItemResponse> {
  public override
      fun invoke(it: List<AudioItemResponse>): List<AudioItemResponse> = it
}
