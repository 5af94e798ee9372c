/*
 * Function object that returns its PlayAuthParams argument unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.PlayAuthParams

internal object PlayParamsIdentity : (PlayAuthParams) -> PlayAuthParams {
  override operator fun invoke(params:PlayAuthParams):PlayAuthParams{
    return params
  }
}
