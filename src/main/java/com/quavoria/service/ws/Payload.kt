/*
 * Body of a pushed socket message; every field is optional and defaults to null.
 */
package com.quavoria.service.ws

import com.quavoria.data.SubjectInfo
import com.quavoria.data.SubjectMessageInfo

data class Payload(
    var subjectInfo: SubjectInfo? = null,
    var subjectAction: Int? = null,
    var messageInfo: SubjectMessageInfo? = null
)
