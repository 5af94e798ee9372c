/*
 * Hands a login result straight back as a singleton function object, so this mapping step leaves
 * it unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.CollegeLoginInfo
import kotlin.jvm.internal.Lambda

internal object AutomaticLoginMapper : Lambda<CollegeLoginInfo>(1), (CollegeLoginInfo) -> CollegeLoginInfo {
  public override fun invoke(collegeLoginInfo: CollegeLoginInfo): CollegeLoginInfo =
      collegeLoginInfo
}
