/*
 * Function object for a string list: invoke returns p1 itself.
 */
package com.quavoria.network

internal object CourseSearchHistoryMapper : (List<String>) -> List<String> {
    override fun invoke(p1: List<String>): List<String> {
        return p1
    }
}
