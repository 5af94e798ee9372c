/*
 * Bundles ids, courseType, text fields and a url with five nullable Boolean flags that default to
 * false, while every other field defaults to null; all are mutable, so equals and hashCode follow
 * later reassignment.
 */
package com.quavoria.network.data

data class CollegeContentInfo (
         var courseId:String? = null,
         var couponId:String? = null,
         var articleId:String? = null,
         var courseType:Int? = null,
         var label:String? = null,
         var url:String? = null,
         var title:String? = null,
         var isNeedUserId:Boolean? = false,
         var isInsiteWeb:Boolean? = false,
         var isNeedCollegeToken:Boolean? = false,
         var isNeedHideNavigationBar: Boolean? = false,
         var isNeedPhone:Boolean? = false,
         var backgroundColor: String? = null
)
