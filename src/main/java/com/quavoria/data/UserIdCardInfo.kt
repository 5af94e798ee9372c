/*
 * Holds eight nullable, mutable string fields, and every one defaults to null.
 */
package com.quavoria.data

/**
 * Because every field has a default, named arguments can set any subset.
 */
data class UserIdCardInfo(var name: String? = null, var idNo: String? = null, var sex: String? = null,
                          var licenseNo: String? = null, var lawyerLicenseNo: String? = null, var licenseOrganization: String? = null,
                          var licenseType: String? = null, var idNum: String? = null)
