/*
 * Returns the array of index tab responses as is; the array is not copied, so later changes to it
 * are seen by every holder.
 */
package com.quavoria.network

import com.quavoria.network.data.CollegeIndexTabResponse

internal object CollegeIndexTabMapper :
    (Array<CollegeIndexTabResponse>) -> Array<CollegeIndexTabResponse> {
    override fun invoke(responses: Array<CollegeIndexTabResponse>): Array<CollegeIndexTabResponse> =
        responses

}
