/*
 * Declares the Retrofit contract for the app's REST backend. Each method ties one HTTP verb and
 * relative path to an RxJava 1 Observable whose payload is wrapped in ReceiveEnvelope. Retrofit
 * generates the implementation at runtime: it resolves each path against the base URL set on the
 * Retrofit instance and fills @Path segments, @Query parameters and @Body or @Part content from
 * the arguments. The interface holds no state, and no method here calls another. Methods typed
 * ReceiveEnvelope<Any> give callers the envelope without a typed payload.
 */
package com.quavoria.network.api

import com.quavoria.network.data.ShowProfileResponse
import com.quavoria.network.data.RegulationCount
import com.quavoria.network.data.JudgementCountResponse
import com.quavoria.network.data.CheckUserTypeRequest
import com.quavoria.data.SelectIdentityInfo
import com.quavoria.data.LegalUserInfo
import com.quavoria.data.AheadWordsResponse
import com.quavoria.data.AuthenticationCenterInfo
import com.quavoria.data.HistorySearchConditionResponse
import com.quavoria.data.JudgementListResponse
import com.quavoria.data.LawRegulationDetailResponse
import com.quavoria.data.LawRegulationResultResponse
import com.quavoria.data.LawRegulationResultResponseNew
import com.quavoria.data.OpportunityManager
import com.quavoria.data.ProfileBasicInfo
import com.quavoria.data.ProfileResultInfoResponse
import com.quavoria.data.UploadCertificationFileResponse
import com.quavoria.data.WatchedConditionMessageResponse
import com.quavoria.network.data.AcquiredAwardRequest
import com.quavoria.network.data.AcquiredAwardResponse
import com.quavoria.network.data.ActivityCodeVerifyResponse
import com.quavoria.network.data.AdviseLabelRequest
import com.quavoria.network.data.AiMessageSend
import com.quavoria.network.data.AllLabelResponse
import com.quavoria.network.data.AuthenticationRequest
import com.quavoria.network.data.AvatarUserId
import com.quavoria.network.data.BadgeInfoResponse
import com.quavoria.network.data.BasicUserInfoResponse
import com.quavoria.network.data.BindEmailRequest
import com.quavoria.network.data.CancelFavoriteRequest
import com.quavoria.network.data.ChangeProfileResquest
import com.quavoria.network.data.ClaimJudgementRequest
import com.quavoria.network.data.ClaimProfileRequest
import com.quavoria.network.data.ConsultantCompanyRequest
import com.quavoria.network.data.ConsultantCompanyResponse
import com.quavoria.network.data.CreateFavoriteFolderRequest
import com.quavoria.network.data.DeleteByIdRequest
import com.quavoria.network.data.EducationExperienceRequest
import com.quavoria.network.data.FavoriteFolder
import com.quavoria.network.data.FavoriteFolderDetailResponse
import com.quavoria.network.data.FavoriteJudgementRequest
import com.quavoria.network.data.FavoriteLawRegulationRequest
import com.quavoria.network.data.FavoritesFoldersResponse
import com.quavoria.network.data.FullUserInfoResponse
import com.quavoria.network.data.GeneralCertificationRequest
import com.quavoria.network.data.HistoricalJudgementTimeLinesResponse
import com.quavoria.network.data.JobTitlesResponse
import com.quavoria.network.data.JoinedAssociationRequest
import com.quavoria.network.data.JoinedAssociationResponse
import com.quavoria.network.data.JudgementCommentRequest
import com.quavoria.network.data.JudgementFavRequest
import com.quavoria.network.data.JudgementInfoResponse
import com.quavoria.network.data.JudgementSearchResultInfoResponse
import com.quavoria.network.data.JudgementWatchedCondition
import com.quavoria.network.data.LawFirmTypeAHeadResponse
import com.quavoria.network.data.LawHistoryVersionResponse
import com.quavoria.network.data.LawyerSubscribeRequest
import com.quavoria.network.data.MultiClaimProfileRequest
import com.quavoria.network.data.NotMyProfileRequest
import com.quavoria.network.data.PreOrderDataResponse
import com.quavoria.network.data.Profile4OpportunityResponse
import com.quavoria.network.data.ProfileCityResponse
import com.quavoria.network.data.ProvidedServiceRequest
import com.quavoria.network.data.ProvincesResponse
import com.quavoria.network.data.ReceiveEnvelope
import com.quavoria.network.data.RegulationCountResponse
import com.quavoria.network.data.RelatedInvalidProfilesResponse
import com.quavoria.network.data.RelatedJudgementResponse
import com.quavoria.network.data.SearchCountResponse
import com.quavoria.network.data.SimpleArticleResponse
import com.quavoria.network.data.SimpleJudgementResponse
import com.quavoria.network.data.SimpleRegulationResponse
import com.quavoria.network.data.SystemMessageResponse
import com.quavoria.network.data.TTongCodePayRequest
import com.quavoria.network.data.TianTongCodeResponse
import com.quavoria.network.data.TiantongCodeInfo
import com.quavoria.network.data.UnReadMessageCountResponse
import com.quavoria.network.data.UpdateLabelRequest
import com.quavoria.network.data.UpdateUserRequest
import com.quavoria.network.data.WatchedConditionResponse
import com.quavoria.network.data.WatchedJudgementInfoResponse
import com.quavoria.network.data.WorkExperienceRequest

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

interface HanukkahApi {

    @GET("judgements/hot")
    fun judgementHot(): Observable<ReceiveEnvelope<JudgementListResponse>>

    /**
     * The partial input is sent as typeChar. aheadWords4Regulations, aheadWords4Profile and
     * lawFirmTypeAHead use the same query shape against their own resources. All of them except
     * the law-firm method decode into AheadWordsResponse.
     */
    @GET("judgements/judgement/typeAhead")
    fun aheadWords(@Query("typeChar") typeChar: String): Observable<ReceiveEnvelope<AheadWordsResponse>>

    /**
     * Only judgementId is required; each nullable filter is dropped when null. For example, ("J1",
     * null, 2, null) requests judgements/judgement/J1?sortType=2. With conditions ["x","y"] added,
     * conditions=x&conditions=y is appended.
     */
    @GET("judgements/judgement/{judgementId}")
    fun judgementInfo(@Path("judgementId") judgementId: String,
                      @Query("area") area: Int?, @Query("sortType") sortType: Int?, @Query("conditions") conditions: Array<String>?): Observable<ReceiveEnvelope<JudgementInfoResponse>>

    @GET("judgements/judgement/{judgementId}/historicalJudgements")
    fun historicalJudgementTimeLines(@Path("judgementId") judgementId: String): Observable<ReceiveEnvelope<HistoricalJudgementTimeLinesResponse>>

    /**
     * Kotlin callers that omit pageSize get the interface default of 20, so ("J1", 2) requests
     * relatedJudgements?pageNo=2&pageSize=20. Java callers see no default and must pass the size
     * themselves.
     */
    @GET("judgements/judgement/{judgementId}/relatedJudgements")
    fun getRelatedJudgementsByJudgementId(@Path("judgementId") judgementId: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<RelatedJudgementResponse>>

    /**
     * Pages the same way as the related-judgement list above: pageNo is required and pageSize
     * defaults to 20 for Kotlin callers.
     */
    @GET("judgements/judgement/{judgementId}/quavoriaReaderArticles")
    fun judgementRelatedArticles(@Path("judgementId") judgementId: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<SimpleArticleResponse>>

    /**
     * Looks up codes for one judgement through a query parameter. purchasedCode below decodes into
     * the same TianTongCodeResponse type but sends no arguments.
     */
    @GET("tiantongCodes")
    fun tiantongCodes(@Query("judgementId") judgementId: String): Observable<ReceiveEnvelope<TianTongCodeResponse>>

    @GET("tiantongCodes/purchased")
    fun purchasedCode(): Observable<ReceiveEnvelope<TianTongCodeResponse>>

    /**
     * Takes the same repeated conditions parameter as judgementSearchList. Passing one array to
     * both keeps the reported total in step with the listed pages.
     */
    @GET("judgements/totalCount")
    fun judgementSearchCount(@Query("conditions") conditions: Array<String>): Observable<ReceiveEnvelope<SearchCountResponse>>

    /**
     * The parameter order here is count before startIndex, while searchLawRegulations and
     * profileSearchResultList take startIndex before count. Positional Kotlin calls can silently
     * swap the two. For example, count 20 and startIndex 40 send count=20&startIndex=40. sortType
     * is a non-null Int here, so it is always sent.
     */
    @GET("judgements")
    fun judgementSearchList(@Query("conditions") conditions: Array<String>,
                            @Query("count") count: Int, @Query("startIndex") startIndex: Int, @Query("sortType") sortType: Int): Observable<ReceiveEnvelope<JudgementSearchResultInfoResponse>>

    @GET("watchedConditions")
    fun watchConditionList(): Observable<ReceiveEnvelope<WatchedConditionMessageResponse>>

    /**
     * The condition to watch travels in the JSON body. The server's result comes back as
     * WatchedConditionResponse, and deleteWatchedCondition later removes a condition by id.
     */
    @POST("watchedConditions/watchedCondition/create")
    fun watchedCondition(@Body request: JudgementWatchedCondition): Observable<ReceiveEnvelope<WatchedConditionResponse>>

    @POST("judgements/judgement/{judgementID}/watch")
    fun judgementFav(@Path("judgementID") judgementId: String?, @Body request: JudgementFavRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * Pages by startIndex and count instead of pageNo and pageSize, so offsets here count items,
     * not pages.
     */
    @GET("judgements/watchedJudgements")
    fun favjudgementInfolist(@Query("userId") userId: String,
                             @Query("count") count: Int, @Query("startIndex") startIndex: Int): Observable<ReceiveEnvelope<WatchedJudgementInfoResponse>>

    /**
     * The message id is a path segment. The judgements attached to that message decode into the
     * same JudgementListResponse used by judgementHot.
     */
    @GET("watchedConditionMessages/{messageId}/judgements")
    fun watchedConditionMessageJudgements(@Path("messageId") messageId: String): Observable<ReceiveEnvelope<JudgementListResponse>>

    /**
     * Decodes into the same WatchedConditionMessageResponse type as watchConditionList but adds
     * pageNo and pageSize, and both are always sent.
     */
    @GET("watchedConditionMessages")
    fun watchedConditionMessage(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<ReceiveEnvelope<WatchedConditionMessageResponse>>

    @GET("categoryLabels")
    fun categoryLabels(): Observable<ReceiveEnvelope<AllLabelResponse>>

    @GET("users/auth/status")
    fun lawyerCertificationStatus(@Query("userId") userId: String): Observable<ReceiveEnvelope<AuthenticationCenterInfo>>

    /**
     * The id is passed as the hanukkahId query parameter rather than as a path segment.
     */
    @GET("profiles/profile/profile4App")
    fun profile4App(@Query("hanukkahId") hanukkahId: String): Observable<ReceiveEnvelope<Profile4OpportunityResponse>>

    /**
     * A null cityId drops the query entirely, so the request goes to plain profiles/basicProfile.
     */
    @GET("profiles/basicProfile")
    fun profilesCity(@Query("cityId") cityId: Int?): Observable<ReceiveEnvelope<ProfileCityResponse>>

    /**
     * Both the section id and the regulation name are query parameters. Retrofit URL-encodes the
     * name, so callers pass it raw.
     */
    @GET("lawRegulations/lawRegulation/sectionName")
    fun sectionName(@Query("sectionId") sectionId: String, @Query("lawRegulationName") lawRegulationName: String): Observable<ReceiveEnvelope<LawRegulationDetailResponse>>

    /**
     * Uses the same historyType path segment as historySearchConditions. A delete followed by a
     * read of the same type targets the same resource.
     */
    @POST("searchHistories/{historyType}/delete")
    fun deleteHistoryConditions(@Path("historyType") historyType: String): Observable<ReceiveEnvelope<Any>>


    @GET("searchHistories/{historyType}")
    fun historySearchConditions(@Path("historyType") historyType: String): Observable<ReceiveEnvelope<HistorySearchConditionResponse>>

    /**
     * The escaped quotes in the part name inject a filename into the Content-Disposition header,
     * producing name="generalCertificationFile"; filename="image.png". The filename is therefore
     * always image.png. The content type comes from the RequestBody the caller builds.
     */
    @Multipart
    @POST("generalCertificationFiles/generalCertificationFile")
    fun generalCertificationFile(@Part("generalCertificationFile\"; filename=\"image.png") file: RequestBody): Observable<ReceiveEnvelope<UploadCertificationFileResponse>>

    /**
     * The four certification methods share GeneralCertificationRequest. This one POSTs and
     * updateGeneralCertification PUTs to generalCertification. updateNewGeneralCertification PUTs
     * and commitGeneralCertification POSTs to newGeneralCertification. Choose by verb and path,
     * since the body type is the same for all four.
     */
    @POST("generalCertifications/generalCertification")
    fun generalCertification(@Body request: GeneralCertificationRequest): Observable<ReceiveEnvelope<Any>>

    @PUT("generalCertifications/generalCertification")
    fun updateGeneralCertification(@Body request: GeneralCertificationRequest): Observable<ReceiveEnvelope<Any>>

    @PUT("generalCertifications/newGeneralCertification")
    fun updateNewGeneralCertification(@Body request: GeneralCertificationRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * The code is sent as a path segment, so Retrofit encodes any reserved characters in it.
     * activityCodeUsed decodes into the same ActivityCodeVerifyResponse without taking a code.
     */
    @GET("wsxy/{code}")
    fun activityCodeVerify(@Path("code") code: String): Observable<ReceiveEnvelope<ActivityCodeVerifyResponse>>

    @GET("wsxy/usage")
    fun activityCodeUsed(): Observable<ReceiveEnvelope<ActivityCodeVerifyResponse>>


    @GET("provinces")
    fun provinces(): Observable<ReceiveEnvelope<ProvincesResponse>>

    @POST("generalCertifications/newGeneralCertification")
    fun commitGeneralCertification(@Body request: GeneralCertificationRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * A PUT with the full ProvidedServiceRequest body. No profile id appears in the path.
     */
    @PUT("profiles/providedService")
    fun providedService(@Body request: ProvidedServiceRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * Only creation returns a typed FavoriteFolder. Update reuses the same request type with PUT
     * on the same path, which carries no folder id. Deletion goes through a POST to .../delete
     * with a DeleteByIdRequest.
     */
    @POST("favoritesFolders/favoritesFolder")
    fun createFavoritesFolder(@Body request: CreateFavoriteFolderRequest): Observable<ReceiveEnvelope<FavoriteFolder>>

    @PUT("favoritesFolders/favoritesFolder")
    fun updateFavoritesFolder(@Body request: CreateFavoriteFolderRequest): Observable<ReceiveEnvelope<Any>>

    @POST("favoritesFolders/favoritesFolder/delete")
    fun deleteFavoritesFolder(@Body request: DeleteByIdRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * Both filters are optional. With id and type both null, the request is bare favoritesFolders.
     * With only type 1, it becomes favoritesFolders?type=1.
     */
    @GET("favoritesFolders")
    fun favoritesFolders(@Query("id") id: String?,
                         @Query("type") type: Int?): Observable<ReceiveEnvelope<FavoritesFoldersResponse>>

    @GET("favoritesFolders/favoritesFolder/{folderId}/items")
    fun favoritesFoldersDetail(@Path("folderId") folderId: String): Observable<ReceiveEnvelope<FavoriteFolderDetailResponse>>

    /**
     * The three cancel methods send the same CancelFavoriteRequest body. The item kind is chosen
     * only by the path: judgement, law regulation, or law regulation article.
     */
    @POST("favoritesFolders/favoritesFolderJudgement/delete")
    fun cancelFavoriteJudgement(@Body request: CancelFavoriteRequest): Observable<ReceiveEnvelope<Any>>

    @POST("favoritesFolders/favoritesFolderLawRegulation/delete")
    fun cancelFavoriteRegulation(@Body request: CancelFavoriteRequest): Observable<ReceiveEnvelope<Any>>

    @POST("favoritesFolders/favoritesFolderLawRegulationArticle/delete")
    fun cancelFavoriteRegulationArticle(@Body request: CancelFavoriteRequest): Observable<ReceiveEnvelope<Any>>

    @GET("lawRegulations/lawRegulation/{lawRegulationId}")
    fun lawRegulationDetail(@Path("lawRegulationId") lawRegulationId: String): Observable<ReceiveEnvelope<LawRegulationDetailResponse>>

    /**
     * Education records are created, updated and deleted with the same EducationExperienceRequest
     * body. Deletion is a POST to .../delete, not an HTTP DELETE.
     */
    @POST("educationExperiences/educationExperience")
    fun educationExperience(@Body request: EducationExperienceRequest): Observable<ReceiveEnvelope<Any>>

    @PUT("educationExperiences/educationExperience")
    fun updateEducationExperience(@Body request: EducationExperienceRequest): Observable<ReceiveEnvelope<Any>>

    @POST("educationExperiences/educationExperience/delete")
    fun deleteEduExperience(@Body request: EducationExperienceRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * Liking and unliking reuse JudgementCommentRequest, the same body type sent by
     * judgementComment and judgementCommentUpdate.
     */
    @POST("judgementExperienceLikes/judgementExperienceLike")
    fun judgementExperienceLike(@Body request: JudgementCommentRequest): Observable<ReceiveEnvelope<Any>>

    @POST("judgementExperienceLikes/judgementExperienceLike/delete")
    fun deleteJudgementExperienceLike(@Body request: JudgementCommentRequest): Observable<ReceiveEnvelope<Any>>

    @POST("watchedConditions/watchedCondition/delete")
    fun deleteWatchedCondition(@Body request: DeleteByIdRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * preOrder and freePayment take the same TTongCodePayRequest. Only preOrder returns a typed
     * PreOrderDataResponse.
     */
    @POST("salesOrders/salesOrder/preOrder")
    fun tianTongCodePreOrder(@Body request: TTongCodePayRequest): Observable<ReceiveEnvelope<PreOrderDataResponse>>

    /**
     * The code id is a path segment. judgementId, sourceSite and sourcePage are all non-null
     * queries, so every request carries all three.
     */
    @GET("tiantongCodes/tiantongCode/{tiantongCodeId}/introduction")
    fun tiantongCodeInfo(@Path("tiantongCodeId") tiantongCodeId: String,
                         @Query("judgementId") judgementId: String, @Query("sourceSite") sourceSite: String, @Query("sourcePage") sourcePage: String): Observable<ReceiveEnvelope<TiantongCodeInfo>>

    @POST("salesOrders/salesOrder/freePayment")
    fun freePayment(@Body request: TTongCodePayRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * searchLawRegulationsNew calls the same GET lawRegulations with the same parameters. Only the
     * decoded type differs. A null sortType is omitted from both.
     */
    @GET("lawRegulations")
    fun searchLawRegulations(@Query("conditions") conditions: Array<String>,
                             @Query("startIndex")  startIndex: Int, @Query("count") count: Int, @Query("sortType") sortType: Int?): Observable<ReceiveEnvelope<LawRegulationResultResponse>>

    @GET("lawRegulations")
    fun searchLawRegulationsNew(@Query("conditions") conditions: Array<String>,
                             @Query("startIndex") startIndex: Int, @Query("count") count: Int, @Query("sortType") sortType: Int?): Observable<ReceiveEnvelope<LawRegulationResultResponseNew>>


    @GET("lawRegulations/lawRegulation/typeAhead")
    fun aheadWords4Regulations(@Query("typeChar") typeChar: String): Observable<ReceiveEnvelope<AheadWordsResponse>>

    @GET("lawRegulations/lawRegulation/{lawRegulationId}/historyVersions")
    fun historyVersions(@Path("lawRegulationId") lawRegulationId: String): Observable<ReceiveEnvelope<LawHistoryVersionResponse>>

    /**
     * Shares the pageNo/pageSize scheme and the Kotlin-only pageSize default of 20 with the
     * article list that follows.
     */
    @GET("lawRegulations/lawRegulation/{lawRegulationId}/relatedLawRegulations")
    fun regulationRelatedLawRegulations(@Path("lawRegulationId") lawRegulationId: String, @Query("pageNo") pageNo: Int,
                                        @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<SimpleRegulationResponse>>

    @GET("lawRegulations/lawRegulation/{lawRegulationId}/quavoriaReaderArticles")
    fun relatedArticles(@Path("lawRegulationId") lawRegulationId: String, @Query("pageNo") pageNo: Int,
                        @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<SimpleArticleResponse>>

    @GET("articles/article/{articleId}/relatedJudgements")
    fun relatedJudgements(@Path("articleId") articleId: String): Observable<ReceiveEnvelope<SimpleJudgementResponse>>

    @GET("articles/article/{articleId}/relatedLawRegulations")
    fun relatedLawRegulations(@Path("articleId") articleId: String): Observable<ReceiveEnvelope<SimpleRegulationResponse>>

    /**
     * The path is under judgements, but the ids are regulation ids sent as repeated regulationIds
     * parameters. For example, ["r1","r2"] sends regulationIds=r1&regulationIds=r2.
     */
    @GET("judgements/judgementCount")
    fun regulationCount(@Query("regulationIds") regulationIds: Array<String>): Observable<ReceiveEnvelope<RegulationCountResponse>>

    @GET("lawRegulations/totalCount")
    fun lawRegulationSearchCount(@Query("conditions") conditions: Array<String>): Observable<ReceiveEnvelope<SearchCountResponse>>

    @GET("users/user/{userId}/basic")
    fun getBasicUserInfo(@Path("userId") userId: String): Observable<ReceiveEnvelope<BasicUserInfoResponse>>

    /**
     * Both values are path segments and no body is sent. For example, contactType "a" with
     * visibleType 0 issues PUT users/user/a/0.
     */
    @PUT("users/user/{contactType}/{visibleType}")
    fun privacySetting(@Path("contactType") contactType: String, @Path("visibleType") visibleType: Int): Observable<ReceiveEnvelope<Any>>

    /**
     * The same user path as getBasicUserInfo, but ending in /detail, which decodes into the fuller
     * FullUserInfoResponse.
     */
    @GET("users/user/{userId}/detail")
    fun getDetailUserInfo(@Path("userId") userId: String): Observable<ReceiveEnvelope<FullUserInfoResponse>>

    @GET("jobTitles")
    fun jobTitles(): Observable<ReceiveEnvelope<JobTitlesResponse>>

    @GET("badges")
    fun getBadgeList(): Observable<ReceiveEnvelope<BadgeInfoResponse>>

    /**
     * Work experience follows the education pattern: one request type for create, update and
     * delete, with delete sent as a POST to .../delete.
     */
    @POST("workExperiences/workExperience")
    fun workExperience(@Body request: WorkExperienceRequest): Observable<ReceiveEnvelope<Any>>

    @POST("workExperiences/workExperience/delete")
    fun deleteWorkExperience(@Body request: WorkExperienceRequest): Observable<ReceiveEnvelope<Any>>

    @PUT("workExperiences/workExperience")
    fun updateWorkExperience(@Body request: WorkExperienceRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * Consultant companies, joined associations and acquired awards use a different pattern.
     * Create POSTs a body and returns a typed response. Update PUTs to a path carrying the id.
     * Delete uses an HTTP DELETE with only the id in the path.
     */
    @POST("consultantCompanies/consultantCompany")
    fun createConsultantCompany(@Body request: ConsultantCompanyRequest): Observable<ReceiveEnvelope<ConsultantCompanyResponse>>

    @PUT("consultantCompanies/consultantCompany/{id}")
    fun updateConsultantCompany(@Path("id") id: String, @Body request: ConsultantCompanyRequest): Observable<ReceiveEnvelope<Any>>

    @DELETE("consultantCompanies/consultantCompany/{id}")
    fun deleteConsultantCompany(@Path("id") id: String): Observable<ReceiveEnvelope<Any>>

    @POST("joinedAssociations/joinedAssociation")
    fun createJoinedAssociation(@Body request: JoinedAssociationRequest): Observable<ReceiveEnvelope<JoinedAssociationResponse>>

    @PUT("joinedAssociations/joinedAssociation/{id}")
    fun updateJoinedAssociation(@Path("id") id: String, @Body request: JoinedAssociationRequest): Observable<ReceiveEnvelope<Any>>

    @DELETE("joinedAssociations/joinedAssociation/{id}")
    fun deleteJoinedAssociation(@Path("id") id: String): Observable<ReceiveEnvelope<Any>>

    @POST("acquiredAwards/acquiredAward")
    fun createAcquiredAward(@Body request: AcquiredAwardRequest): Observable<ReceiveEnvelope<AcquiredAwardResponse>>

    @PUT("acquiredAwards/acquiredAward/{id}")
    fun updateAcquiredAward(@Path("id") id: String, @Body request: AcquiredAwardRequest): Observable<ReceiveEnvelope<Any>>

    @DELETE("acquiredAwards/acquiredAward/{id}")
    fun deleteAcquiredAward(@Path("id") id: String): Observable<ReceiveEnvelope<Any>>

    /**
     * Profile search pages by startIndex then count, the same order as searchLawRegulations.
     * profileSearchCount takes the same conditions for the total.
     */
    @GET("profiles")
    fun profileSearchResultList(@Query("conditions") conditions: Array<String>,
                                @Query("startIndex") startIndex: Int, @Query("count") count: Int): Observable<ReceiveEnvelope<ProfileResultInfoResponse>>

    @GET("profiles/profile/typeAhead")
    fun aheadWords4Profile(@Query("typeChar") typeChar: String): Observable<ReceiveEnvelope<AheadWordsResponse>>

    /**
     * typeChar is nullable here, unlike the other type-ahead methods. A null value sends the
     * request with no query.
     */
    @GET("profiles/profile/lawFirm/typeAHead")
    fun lawFirmTypeAHead(@Query("typeChar") typeChar: String?): Observable<ReceiveEnvelope<LawFirmTypeAHeadResponse>>

    @GET("profiles/totalCount")
    fun profileSearchCount(@Query("conditions") conditions: Array<String>): Observable<ReceiveEnvelope<SearchCountResponse>>

    @GET("profiles/profile/{profileId}/basic")
    fun profileBasic(@Path("profileId") profileId: String): Observable<ReceiveEnvelope<ProfileBasicInfo>>

    /**
     * Only profileId is mandatory. Null filters and a null pageNo are dropped, while pageSize
     * still defaults to 20. For example, ("p1", null, null, null, null, null, 1) requests
     * profiles/profile/judgements?profileId=p1&pageNo=1&pageSize=20.
     */
    @GET("profiles/profile/judgements")
    fun profileJudgements(@Query("profileId") profileId: String,
                          @Query("year") year: String?, @Query("courtCode") courtCode: String?, @Query("licenseAreaCode") licenseAreaCode: String?,
                          @Query("reasonCode") reasonCode: String?, @Query("regionCode") regionCode: String?, @Query("pageNo") pageNo: Int?,
                          @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<JudgementListResponse>>

    @POST("labels/selectedLabels")
    fun updateLabels(@Body request: UpdateLabelRequest): Observable<ReceiveEnvelope<Any>>

    @POST("labels/advisedLabel")
    fun adviseLabel(@Body request: AdviseLabelRequest): Observable<ReceiveEnvelope<Any>>

    @POST("labels/profileLabel/{profileLabelId}/like")
    fun likeProfileLabel(@Path("profileLabelId") profileLabelId: String?): Observable<ReceiveEnvelope<Any>>

    @POST("claimedJudgements/claimedJudgement")
    fun claimJudgement(@Body request: ClaimJudgementRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * Posts a ChangeProfileResquest to the claimedJudgement/correct path. Claim and delete of
     * claimed judgements share ClaimJudgementRequest.
     */
    @POST("claimedJudgements/claimedJudgement/correct")
    fun changeProfile(@Body request: ChangeProfileResquest): Observable<ReceiveEnvelope<Any>>

    @POST("claimedJudgements/claimedJudgement/delete")
    fun deleteClaimedJudgement(@Body request: ClaimJudgementRequest): Observable<ReceiveEnvelope<Any>>

    @GET("profiles/relatedInvalidProfiles")
    fun profilesRelated(): Observable<ReceiveEnvelope<RelatedInvalidProfilesResponse>>

    /**
     * Claims a single inactive profile. claimMultiProfile posts a MultiClaimProfileRequest to the
     * plural inactiveProfiles/claim path.
     */
    @POST("profiles/inactiveProfile/claim")
    fun claimProfile(@Body request: ClaimProfileRequest): Observable<ReceiveEnvelope<Any>>

    @POST("profiles/notMyProfile")
    fun notMyProfile(@Body request: NotMyProfileRequest): Observable<ReceiveEnvelope<Any>>

    @POST("authentication")
    fun authentication(@Body request: AuthenticationRequest): Observable<ReceiveEnvelope<Any>>

    @POST("profiles/inactiveProfiles/claim")
    fun claimMultiProfile(@Body request: MultiClaimProfileRequest): Observable<ReceiveEnvelope<Any>>

    @GET("systemMessages/unReadMessageCount")
    fun unReadMessageCount(): Observable<ReceiveEnvelope<UnReadMessageCountResponse>>

    /**
     * Pages by pageNo and pageSize, both always sent. unReadMessageCount provides the separate
     * unread total.
     */
    @GET("systemMessages")
    fun systemMessages(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<ReceiveEnvelope<SystemMessageResponse>>

    /**
     * Creating and updating an experience share the path and body type and differ only by POST
     * versus PUT.
     */
    @POST("experiences/experience")
    fun judgementComment(@Body request: JudgementCommentRequest): Observable<ReceiveEnvelope<Any>>

    @PUT("experiences/experience")
    fun judgementCommentUpdate(@Body request: JudgementCommentRequest): Observable<ReceiveEnvelope<Any>>

    @POST("favoritesFolders/favoritesFolderJudgement")
    fun favoritesFolderJudgement(@Body request: FavoriteJudgementRequest): Observable<ReceiveEnvelope<Any>>

    @POST("favoritesFolders/favoritesFolderLawRegulation")
    fun favoritesFolderLawRegulation(@Body request: FavoriteLawRegulationRequest): Observable<ReceiveEnvelope<Any>>

    @POST("aiAssistant/message")
    fun aiMessage(@Body message: AiMessageSend): Observable<ReceiveEnvelope<Any>>

    /**
     * GET and POST share the subscribe path. The GET reads by userId query, and the POST sends a
     * LawyerSubscribeRequest body.
     */
    @GET("seekingLawyerRequirements/subscribe")
    fun seekingLawyerRequirements(@Query("userId") userId: String): Observable<ReceiveEnvelope<Any>>

    @POST("seekingLawyerRequirements/subscribe")
    fun updateSeekingLawyerRequirements(@Body request: LawyerSubscribeRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * The envelope wraps a MutableList directly, with no response wrapper type, so the decoded
     * list can be changed in place by the caller.
     */
    @GET("seekingLawyerRequirements/list")
    fun lawyerRequirementsList(@Query("userId") userId: String): Observable<ReceiveEnvelope<MutableList<OpportunityManager>>>

    @PUT("users/user/updateUser")
    fun updateUser(@Body request: UpdateUserRequest): Observable<ReceiveEnvelope<Any>>

    @POST("users/user/bindEmail/send")
    fun bindEmail(@Body request: BindEmailRequest): Observable<ReceiveEnvelope<Any>>

    @POST("avatarLikes/avatarLike")
    fun avatarLike(@Body avatarUserId: AvatarUserId): Observable<ReceiveEnvelope<Any>>

    @POST("users/user/check")
    fun checkUserById(@Body request: CheckUserTypeRequest): Observable<ReceiveEnvelope<LegalUserInfo>>

    @GET("users/user/{userId}/code")
    fun codeByUserId(@Path("userId") userId: String): Observable<ReceiveEnvelope<ShowProfileResponse>>

    /**
     * The same SelectIdentityInfo type is used for both the request body and the response payload.
     */
    @POST("wsxy/identity")
    fun activitySelectIdentity(@Body request: SelectIdentityInfo): Observable<ReceiveEnvelope<SelectIdentityInfo>>

    /**
     * judgementCount and lawRegulationCount take no filters, unlike the conditions-based
     * totalCount endpoints above.
     */
    @GET("judgements/count")
    fun judgementCount(): Observable<ReceiveEnvelope<JudgementCountResponse>>

    @GET("lawRegulations/count")
    fun lawRegulationCount(): Observable<ReceiveEnvelope<RegulationCount>>
}
