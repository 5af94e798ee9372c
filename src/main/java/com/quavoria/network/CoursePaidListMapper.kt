/*
 * Identity function for a CommentDataResponse of MyPaidCourseInfo items, returning the same
 * response object untouched so its fields reach the caller as received.
 */
package com.quavoria.network

import com.quavoria.network.data.CommentDataResponse
import com.quavoria.network.data.MyPaidCourseInfo

internal object CoursePaidListMapper :
    (CommentDataResponse<MyPaidCourseInfo>) -> CommentDataResponse<MyPaidCourseInfo> {
    override fun invoke(response: CommentDataResponse<MyPaidCourseInfo>): CommentDataResponse<MyPaidCourseInfo> = response

}
