/*
 * Function object for CollegeSearchResponse: invoke returns p1 itself, with no change.
 */
package com.quavoria.network

import com.quavoria.network.data.CollegeSearchResponse

internal object CourseLabelListMapper : (CollegeSearchResponse) -> CollegeSearchResponse {
    override fun invoke(p1: CollegeSearchResponse): CollegeSearchResponse {
        return p1
    }
}
