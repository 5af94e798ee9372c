/*
 * Carries a course id, an email address and file ids; the list defaults to empty, not null.
 */
package com.quavoria.network.data

data class SendFilesInfoRequest(
    var courseId: String? = null,
    var emailAddress: String? = null,
    var fileIdList: List<String>? = emptyList()
)
