/*
 * Identity function for CommentInfoListResponse: invoke returns exactly the object passed in,
 * untouched.
 */
package com.quavoria.network

import com.quavoria.data.CommentInfoListResponse
import kotlin.jvm.internal.Lambda

internal object CommentsMapper : Lambda<CommentInfoListResponse>(1),
    (CommentInfoListResponse) -> CommentInfoListResponse {
  public override fun invoke(it: CommentInfoListResponse): CommentInfoListResponse = it
}
