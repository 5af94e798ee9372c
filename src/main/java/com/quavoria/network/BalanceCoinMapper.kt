/*
 * A singleton function object that returns the balance response it receives, unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.BalanceResponse
import kotlin.jvm.internal.Lambda

internal object BalanceCoinMapper : Lambda<BalanceResponse>(1), (BalanceResponse) -> BalanceResponse {
  public override fun invoke(it: BalanceResponse): BalanceResponse = it
}
