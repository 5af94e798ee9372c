/*
 * Open generic page wrapper with all fields nullable; defaults describe page 1 of 1 with size and
 * total 0 and an empty list.
 */
package com.quavoria.network.data

open class CommentDataResponse <T> (
        var page: Int? = 1,
        var size: Int? = 0,
        var pages: Int? = 1,
        var total: Int? = 0,
        var list: List<T>? = emptyList()
)
