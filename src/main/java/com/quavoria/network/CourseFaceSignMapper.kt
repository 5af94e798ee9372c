/*
 * Returns the CollegeIndexTabResponse array unchanged but typed as Any, so callers must cast it
 * back.
 */
package com.quavoria.network

import com.quavoria.network.data.CollegeIndexTabResponse

internal object CourseFaceSignMapper : (Array<CollegeIndexTabResponse>) -> Any {
    override fun invoke(p1: Array<CollegeIndexTabResponse>): Any {
        return p1
    }
}
