/*
 * Function object that returns the BackLiveCourse it is given, unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.BackLiveCourse

internal object HighQualityCourseListIdentity:(BackLiveCourse) -> BackLiveCourse {
  override operator fun invoke(course: BackLiveCourse) = course
}
