/*
 * Function object that returns the PlayAuthParams it receives, the same instance, unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.PlayAuthParams

internal object PlayParams4ArticleIdentity : (PlayAuthParams) -> PlayAuthParams {
  override operator fun invoke(params:PlayAuthParams):PlayAuthParams{
    return params
  }
}
