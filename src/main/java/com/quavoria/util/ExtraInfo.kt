/*
 * Bundles page flags and an optional background color in a mutable data class; every field
 * defaults to false or null.
 */
package com.quavoria.util

/**
 * The first eight flags are nullable, so readers must handle null as well as false.
 */
data class ExtraInfo(
        var isInsiteWeb: Boolean? = false,
        var isNeedLogin: Boolean? = false,
        var isNeedUserId: Boolean? = false,
        var isNeedUserToken: Boolean? = false,
        var isNeedUserInfo: Boolean? = false,
        var isNeedCollegeToken: Boolean? = false,
        var isNeedHideNavigationBar: Boolean? = false,
        var isNeedPhone: Boolean? = false,
        var isCollaborationHome: Boolean = false,
        var isCollaborationPage: Boolean = false,
        var isCredentialPage: Boolean = false,
        var backgroundColor: String? = null)
