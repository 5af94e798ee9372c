/*
 * Identity function for UserIdentityResponse: invoke returns the same instance it receives,
 * neither copied nor changed.
 */
package com.quavoria.network

import com.quavoria.network.data.UserIdentityResponse
import kotlin.jvm.internal.Lambda

internal object BindWeChatMapper : Lambda<UserIdentityResponse>(1),
    (UserIdentityResponse) -> UserIdentityResponse {
  public override fun invoke(it: UserIdentityResponse): UserIdentityResponse = it
}
