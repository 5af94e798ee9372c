/*
 * Course sign validation response; every property has a default, so it can be built with no
 * arguments.
 */
package com.quavoria.network.data

data class CourseValidateSignResponse(
    var type: Int = 1,
    var sName: String? = null,
    var cName: String? = null,
    var uuid: String? = null,
    var sphone: String? = null,
    var courseId: String? = null,
    var courseName: String? = null,

    var name: String? = null,//用户名称
    var phone: String? = null,//用户电话
    var appSignType: Int? = -1,//签约类型
)
