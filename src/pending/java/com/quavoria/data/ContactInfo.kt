package com.quavoria.data

/**
 * A phone contact. desplayName, phoneNum and sortKey come from the phone book; phoneNumber,
 * relation, userInfo and message come from the server's match of that number.
 */
data class ContactInfo(
    var desplayName: String? = null,
    var phoneNum: String? = null,
    var sortKey: String? = null,
    var userId: String? = null,
    var phoneNumber: String? = null,
    var relation: Int = 0,
    var userInfo: UserInfo? = null,
    var message: String? = null
)
