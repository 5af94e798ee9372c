/*
 * Returns the subjects field of a SubjectInfoResponse.
 */
package com.quavoria.network

import com.quavoria.data.SubjectInfo
import com.quavoria.network.data.SubjectInfoResponse

internal object SubjectListSelector:(SubjectInfoResponse) -> List<SubjectInfo>{
    override operator fun invoke(response:SubjectInfoResponse):List<SubjectInfo>{
        // Unlike the other selectors here, no !! is applied; the field is returned with its
        // declared type.
        return response.subjects
    }
}
