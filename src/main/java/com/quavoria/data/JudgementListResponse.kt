/*
 * Carries a list of judgements together with filter-option lists; each is nullable and defaults to
 * null.
 */
package com.quavoria.data

data class JudgementListResponse(
    var judgements: ArrayList<JudgementInfo>? = null,
    var years: List<String>? = null,
    var licenseAreas: List<LicenseArea>? = null,
    var courts: List<CourtInProfile>? = null,
    var reasons: List<LicenseArea>? = null,
    var regions: List<CourtInProfile>? = null
)
