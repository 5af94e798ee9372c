/*
 * Holds one user's full profile as mutable properties that each start empty, zero or null, so
 * callers can fill only the fields they have and check the rest before use.
 */
package com.quavoria.data

/**
 * Only s is in the primary constructor, so equals, hashCode, toString and copy use s alone: two
 * instances with the same s but different profiles compare equal, and copy resets every body
 * property to its default.
 */
data class FullUserInfo(var s: String) {

    var userId = ""

    var type: Int = 0
    /**
     * Nullable but starts as an empty string, so readers must treat both null and empty as no
     * name.
     */
    var realName: String? = ""

    var jobTitle: String? = null
    var jobTitleType: Int? = null
    var avatarUrl: String = ""
    var description: String? = null
    var workExperiences: List<WorkExperience>? = null
    var educationExperiences: List<EduExperience>? = null
    var joinedAssociations: List<JoinedAssociation>? = null
    var licenseYear: Int = 0
    var certificationType: Int? = null
    var certificationOrganizationCode: String? = null
    var certificationOrganizationName: String? = null
    var certificationJobCode: String? = null
    var certificationJobName: String? = null

    var privilege: Int = 0
    var email = ""
    var emailVerified: Boolean = false

    var province: Int = 0
    var city: Int = 0
    /**
     * 地区
     */
    var region: String? = null

    /**
     * 服务的案件类型
     */
    var providedService: List<String>? = null

    var courtInProfiles: List<CourtInProfile>? = null
    var acquiredAwards: List<AcquiredAward>? = null
    var consultantCompanies: List<ConsultantCompanies>? = null

    var fansCount: Int = 0
    var articleCount: Int = 0
    var followersCount: Int = 0
    var followingCount: Int = 0
    var licenseNumber: String? = null
    var phone: String? = null
    var company: String? = null
    var lawFirm: String? = null

    //其他认证职业
    var customizedCertificationJobName: String? = null

    var generalCertificationFileInfos: ArrayList<GeneralCertificationFileInfo>? = null

    /** 隐私设置: the level stored for each contact type (phone, email, identity, organization). */
    var visibleTypes: MutableMap<String, Int>? = null

}
