/*
 * Keeps user, company and role values together in one data class whose fields can all be
 * reassigned.
 */
package com.quavoria.data

/**
 * Six parameters have no default and must be passed; the nullable strings default to null,
 * accountType to -1 and verifyCode to false.
 */
data class LegalUserInfo(
        var companyId: Int,
        var companyName: String? = null,
        var content: String,
        var groupCompanyId: Int,
        var isSuccess: Boolean,
        var mobile: String? = null,
        var permission: Boolean,
        var roleId: Int,
        var token: String? = null,
        var userName: String? = null,
        var userPhotoUrl: String? = null,
        var accountType: Int = -1,
        var verifyCode: Boolean = false,
        var hanukkahUserId: String? = null
)
