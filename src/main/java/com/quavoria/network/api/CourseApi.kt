/*
 * Declares Retrofit endpoints for course details, paged course lists, QR sign-in validation and
 * confirmation, and course comments. Each call returns an RxJava Observable of a ReceiveEnvelope
 * wrapping the typed payload. The relative paths resolve against the Retrofit base URL.
 */
package com.quavoria.network.api

import com.quavoria.network.data.AllCourseListResponse
import com.quavoria.network.data.CourseCommentInfo
import com.quavoria.network.data.CourseCommentRequest
import com.quavoria.network.data.CourseCommentResponse
import com.quavoria.network.data.CourseDetailResponse
import com.quavoria.network.data.CourseStudentInfoRequest
import com.quavoria.network.data.CourseValidateSignResponse
import com.quavoria.network.data.ReceiveEnvelope

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import rx.Observable

interface CourseApi {

    @GET("reservior/getCourseInfo")
    fun courseDetailInfo(@Query("uuid") uuid: String): Observable<ReceiveEnvelope<CourseDetailResponse>>

    /**
     * When a Kotlin caller omits size, 20 is sent as pageSize.
     */
    @GET("reservior/getCourseList")
    fun getCourseList(
        @Query("sPhone") sPhone: String,
        @Query("pageIndex") page: Int,
        @Query("pageSize") size: Int = 20
    ): Observable<ReceiveEnvelope<AllCourseListResponse>>

    /**
     * The parameter named url is sent as the uuid query value.
     */
    @GET("reservior/validateSign")
    fun validateSignByQrCode(@Query("uuid") url: String, @Query("sPhone") phoneNumber: String): Observable<ReceiveEnvelope<CourseValidateSignResponse>>

    /**
     * The identifiers travel in the query string, and the body goes through the configured
     * converter. The payload is typed Any, so callers can rely only on the envelope.
     */
    @POST("reservior/sureSign")
    fun updateStudentInfo(@Query("uuid") url: String,
                          @Query("sPhone") phoneNumber: String,
                          @Body body: CourseStudentInfoRequest
    ): Observable<ReceiveEnvelope<Any>>

    /**
     * This endpoint pages with page and size, not the pageIndex and pageSize names used by
     * getCourseList.
     */
    @GET("reservior/app/course/comments")
    fun courseCommentList(
        @Query("courseId") courseId: String,
        @Query("page") page: Int,
        @Query("size") size: Int = 20
    ): Observable<ReceiveEnvelope<CourseCommentResponse>>

    @POST("reservior/app/course/comment/star")
    fun courseCommentLike(@Query("commentId") commentId: String): Observable<ReceiveEnvelope<Any>>

    @POST("reservior/app/course/comment")
    fun courseCommentPublish(@Body body: CourseCommentRequest): Observable<ReceiveEnvelope<CourseCommentInfo>>

    /**
     * This shares its path with courseCommentPublish, and only the HTTP method and the commentId
     * query tell them apart.
     */
    @DELETE("reservior/app/course/comment")
    fun courseCommentDelete(@Query("commentId") commentId: String): Observable<ReceiveEnvelope<Any>>
}
