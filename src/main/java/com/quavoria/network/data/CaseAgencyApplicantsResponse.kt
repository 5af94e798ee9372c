/*
 * Wraps a nullable CooperationApplicant list, which is null by default, not empty.
 */
package com.quavoria.network.data

import com.quavoria.data.CooperationApplicant

data class CaseAgencyApplicantsResponse(
        var applicants:List<CooperationApplicant>? =null
)
