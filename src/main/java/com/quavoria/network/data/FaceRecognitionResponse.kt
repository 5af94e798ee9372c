/*
 * Response data; list defaults to an empty list rather than null, and retryTimes defaults to zero.
 */
package com.quavoria.network.data

data class FaceRecognitionResponse(
        var examPaperName: String? = null,//试卷名
        var retryTimes: Int = 0,//最大认证重试次数
        var list: List<StudentInfo>? = listOf(),//认证中的学生列表
        var token: String? = null//鉴权通过后考生和试卷信息的token
)
