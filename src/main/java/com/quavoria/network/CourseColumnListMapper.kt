/*
 * Identity function for ColumnListResponse: invoke returns the same instance, with no change.
 */
package com.quavoria.network

import com.quavoria.network.data.ColumnListResponse
import kotlin.jvm.internal.Lambda

internal object CourseColumnListMapper : Lambda<ColumnListResponse>(1),
    (ColumnListResponse) -> ColumnListResponse {
  public override fun invoke(it: ColumnListResponse): ColumnListResponse = it
}
