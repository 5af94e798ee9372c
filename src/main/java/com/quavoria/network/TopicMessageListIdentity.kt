/*
 * Function object that returns the TopicMessagesResponse it receives, the same instance,
 * unchanged.
 */
package com.quavoria.network

import com.quavoria.network.data.TopicMessagesResponse

internal object TopicMessageListIdentity : (TopicMessagesResponse) -> TopicMessagesResponse {
  override operator fun invoke(response: TopicMessagesResponse): TopicMessagesResponse = response
}
