/*
 * Identity function for CourseColumnDetailResponse: invoke returns exactly the object it receives,
 * with no copy and no change.
 */
package com.quavoria.network

import com.quavoria.network.data.CourseColumnDetailResponse
import kotlin.jvm.internal.Lambda

internal object CourseColumnDetailMapper : 
    Lambda<CourseColumnDetailResponse>(1), (CourseColumnDetailResponse) -> CourseColumnDetailResponse {
  public override fun invoke(it: CourseColumnDetailResponse): CourseColumnDetailResponse = it
}
