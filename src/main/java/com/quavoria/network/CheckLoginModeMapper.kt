/*
 * Identity function for UserLoginMode: invoke returns the argument itself, unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.UserLoginMode
import kotlin.jvm.internal.Lambda

internal object CheckLoginModeMapper : Lambda<UserLoginMode>(1), (UserLoginMode) -> UserLoginMode {
  public override fun invoke(it: UserLoginMode): UserLoginMode = it
}
