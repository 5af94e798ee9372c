/*
 * Holds student details for a course, each field nullable and defaulting to null.
 */
package com.quavoria.network.data

data class CourseStudentInfoRequest(
    var sName: String? = null,
    var sUserType: Int? = null,
    var sProfession: String? = null,
    var sAddress: String? = null)
