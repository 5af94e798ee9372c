package com.quavoria.network.data

import com.quavoria.data.LabelCategory

data class AllLabelResponse(
    var labelCategoryInfos: List<LabelCategory> = emptyList()
)
