package com.quavoria.util

import kotlin.jvm.internal.Ref

/**
 * The Ref holders are read at click time, so later reassignments are seen. Only types 1 and 2
 * share.
 */
class ShareImgClickListener(
    private val byteArray: Ref.ObjectRef<ByteArray>,
    private val downloadUrl: Ref.ObjectRef<String>,
    private val util: CommonWebJavaScriptUtil
) : OnShareClickListener {
    override fun onShareListener(type: Int) {
        when (type) {
            1, 2 -> {
               util.shareImgShare(type, byteArray.element, downloadUrl.element)
            }
        }
    }
}
