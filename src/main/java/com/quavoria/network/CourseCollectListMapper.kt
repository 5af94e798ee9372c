/*
 * Identity function for CommentDataResponse of CourseCollectResponse: invoke returns the same
 * wrapper instance, so its contents and its generic type argument reach the caller unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.CommentDataResponse
import com.quavoria.network.data.CourseCollectResponse
import kotlin.jvm.internal.Lambda

internal object CourseCollectListMapper : 
    Lambda<CommentDataResponse<CourseCollectResponse>>(1),
    (CommentDataResponse<CourseCollectResponse>) -> CommentDataResponse<CourseCollectResponse> {
  public override fun
      invoke(it: CommentDataResponse<CourseCollectResponse>): CommentDataResponse<CourseCollectResponse> =
      it
}
