/*
 * Unwraps the applicants list from a CaseAgencyApplicantsResponse and drops the rest of the
 * response.
 */
package com.quavoria.network

import com.quavoria.data.CooperationApplicant
import com.quavoria.network.data.CaseAgencyApplicantsResponse
import kotlin.jvm.internal.Lambda

internal object CaseAgencyApplicantsMapper : Lambda<List<CooperationApplicant>>(1),
    (CaseAgencyApplicantsResponse) -> List<CooperationApplicant> {
  /**
   * The !! throws NullPointerException when applicants is null; an empty list passes through as
   * is.
   */
  public override fun invoke(it: CaseAgencyApplicantsResponse):
      List<CooperationApplicant> = it.applicants!!
}
