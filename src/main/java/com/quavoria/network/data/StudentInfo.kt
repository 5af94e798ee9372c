/*
 * Holds student contact and exam details; every mutable property is nullable and starts as null.
 */
package com.quavoria.network.data

data class StudentInfo(
        var phoneNum: String? = null,
        var phoneNumOmit: String? = null,
        var lawyerNameOmit: String? = null,
        var userId: String? = null,
        var examId: Int? = null,
        var url: String? = null
)
