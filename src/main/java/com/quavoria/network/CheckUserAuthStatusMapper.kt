/*
 * Identity function for CheckUserAuthStatusResponse: invoke returns exactly the object it
 * receives, with no copy and no change.
 */
package com.quavoria.network

import com.quavoria.network.data.CheckUserAuthStatusResponse
import kotlin.jvm.internal.Lambda

internal object CheckUserAuthStatusMapper : 
    Lambda<CheckUserAuthStatusResponse>(1), (CheckUserAuthStatusResponse) -> CheckUserAuthStatusResponse {
  public override fun invoke(it: CheckUserAuthStatusResponse): CheckUserAuthStatusResponse = it
}
