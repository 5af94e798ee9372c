/*
 * Takes the user info out of a response, as a singleton function object.
 */
package com.quavoria.network

import com.quavoria.data.LoginUserInfo
import com.quavoria.network.data.UserInfoResponse
import kotlin.jvm.internal.Lambda

/**
 * 绑定手机号
 */
internal object BindPhoneMapper : Lambda<LoginUserInfo>(1), (UserInfoResponse) -> LoginUserInfo {
  /**
   * A null userInfo throws a NullPointerException here.
   */
  public override fun invoke(it: UserInfoResponse): LoginUserInfo = it.userInfo!!
}
