package com.quavoria.network.data

import com.quavoria.data.SubjectInfo

data class SubjectInfoResponse(
    var subjects: List<SubjectInfo> = emptyList()
)
