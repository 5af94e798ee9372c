/*
 * A singleton one-argument function object that hands back the order-id response it is given,
 * unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.AdviceOrderIdResponse
import kotlin.jvm.internal.Lambda

internal object AskQuestionOrderMapper : Lambda<AdviceOrderIdResponse>(1), (AdviceOrderIdResponse) -> AdviceOrderIdResponse {
  /**
   * Returns the same instance it received.
   */
  public override fun invoke(adviceOrderIdResponse: AdviceOrderIdResponse): AdviceOrderIdResponse = adviceOrderIdResponse
}
