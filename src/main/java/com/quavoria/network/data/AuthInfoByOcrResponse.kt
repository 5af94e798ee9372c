/*
 * Mutable data class holding personal identity, document validity and license fields; every
 * property has a default value, so none must be supplied.
 */
package com.quavoria.network.data

/**
 * lawyerLicenseNo, idNum, idNo and validDate are non-nullable with empty-string defaults; name and
 * authority are nullable but also start as empty strings, while the rest start as null.
 */
data class AuthInfoByOcrResponse(
        var address: String? = null,
        var nation: String? = null,
        var licenseType: String? = null,
        var licenseNo: String? = null,
        var lawyerLicenseNo: String = "",
        // 性别
        var sex: String? = null,
        // 姓名
        var name: String? = "",
        // 执业机构
        var licenseOrganization: String? = null,
        // 身份证号
        var idNum: String = "",
        // 身份证号
        var idNo: String = "",
        // 出生日期
        var birth: String? = null,
        // 证件有效期
        var validDate: String = "",
        // 签发机关
        var authority: String? = "",
        //执业证图片
        var licenseUrl: String? = null
)
