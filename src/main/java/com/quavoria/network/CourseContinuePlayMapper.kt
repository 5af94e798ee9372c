/*
 * Function object for a list of CourseContinuePlayResponse: invoke returns that same list, with no
 * copy.
 */
package com.quavoria.network

import com.quavoria.network.data.CourseContinuePlayResponse

internal object CourseContinuePlayMapper : (List<CourseContinuePlayResponse>) -> List<CourseContinuePlayResponse> {
    override fun invoke(p1: List<CourseContinuePlayResponse>): List<CourseContinuePlayResponse> {
        return p1
    }
}
