/*
 * Gathers a lawyer's name, licence, job and three URL strings into one mutable request object.
 */
package com.quavoria.network.data

/**
 * Every parameter defaults to null, so a request can be built from only some fields and the rest
 * filled in later through the var setters; as a data class, equality compares all ten fields.
 */
data class LawyerAuthInfoRequest(var userId: String? = null,
                                 var lawyerName: String? = null,
                                 var licenseNum: String? = null,
                                 var jobTitle: String? = null,
                                 var jobTitleValue: String? = null,
                                 var jobAddress: String? = null,
                                 var idCardUrl: String? = null,
                                 var licenseUrl: String? = null,
                                 var photoUrl: String? = null,
                                 /**
                                  * 执业证类型
                                  */
                                 var workCardType: String? = null
)
