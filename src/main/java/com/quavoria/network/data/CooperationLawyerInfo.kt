/*
 * Holds a lawyer's cooperation details with mutable, nullable fields; all default to null except
 * retrialExperience, which starts false.
 */
package com.quavoria.network.data

data class CooperationLawyerInfo(
    var cooperatedLawyer: Boolean? = null,
    var wechat: String? = null,
    var businessScopeLabel: BusinessScopeLabel? = null,
    var caseOperationTypes: List<CaseOperationTypes>? = null,
    var caseOperationType: Int? = null,
    var teamRoleTypes: List<TeamRoleTypes>? = null,
    var teamRoleType: Int? = null,
    var retrialExperience: Boolean? = false    //有无再审经验
)
