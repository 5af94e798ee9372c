/*
 * Declares the Retrofit service interface for the app's backend. Each method maps to one HTTP call
 * through its verb annotation and a path relative to the Retrofit base URL, and returns an RxJava
 * 1 Observable of a ReceiveEnvelope around the parsed body. Calls are grouped by path prefix:
 * enquiry, legal, cooperation, other, advice and pay orders, plus user identity, wallet, fee
 * agreement and tax agreement. @Path values fill the braces in the URL, and calls whose payload is
 * not read are typed ReceiveEnvelope<Any>. List endpoints share a pageNo and pageSize pair, and
 * pageSize falls back to 20 when a Kotlin caller omits it.
 */
package com.quavoria.network.api

import com.quavoria.data.OpportunitySubscribeResponse
import com.quavoria.data.UpdateAppInfo
import com.quavoria.data.UserIdentityInfo
import com.quavoria.network.data.AdviceOrderDetailResponse
import com.quavoria.network.data.AdviceOrderIdResponse
import com.quavoria.network.data.AdviceOrderItemsResponse
import com.quavoria.network.data.AdviceOrderRanksResponse
import com.quavoria.network.data.AdviceOrderSupplementRequest
import com.quavoria.network.data.AdviceSupplementsResponse
import com.quavoria.network.data.AgreementInfoResponse
import com.quavoria.network.data.AnswerDataResponse
import com.quavoria.network.data.AnswerQuestionRequest
import com.quavoria.network.data.ApplyAgreementStatusResponse
import com.quavoria.network.data.ApplyQuavoRiaOrderRequest
import com.quavoria.network.data.AskQuestionRequest
import com.quavoria.network.data.BaseOrderResponse
import com.quavoria.network.data.BindWeChatRequest
import com.quavoria.network.data.BusinessLabelsResponse
import com.quavoria.network.data.CaseAgencyApplicantsResponse
import com.quavoria.network.data.CaseAgencyApplyRequest
import com.quavoria.network.data.CaseAgencyDetailResponse
import com.quavoria.network.data.CaseAgencyResponse
import com.quavoria.network.data.CaseTypeList
import com.quavoria.network.data.CooperationEventDataResponse
import com.quavoria.network.data.CooperationLawerInfoResponse
import com.quavoria.network.data.CooperationLawyerRequest
import com.quavoria.network.data.EnquiryOrderCancelRequest
import com.quavoria.network.data.EnquiryOrderDetailResponse
import com.quavoria.network.data.EnquiryOrderRequest
import com.quavoria.network.data.EvaluateLabelsResponse
import com.quavoria.network.data.EvaluateSubmitRequest
import com.quavoria.network.data.ExtractBalanceRequest
import com.quavoria.network.data.HomeOrderMessageResponse
import com.quavoria.network.data.LegalOrderDetailResponse
import com.quavoria.network.data.LegalOrderRequest
import com.quavoria.network.data.OrderApplyRequest
import com.quavoria.network.data.OtherOrderDetailResponse
import com.quavoria.network.data.OtherOrderRequest
import com.quavoria.network.data.PreOrderDataResponse
import com.quavoria.network.data.PreOrderRequest
import com.quavoria.network.data.PushIdentity
import com.quavoria.network.data.QueryOrderPayStatusResponse
import com.quavoria.network.data.ReceiveEnvelope
import com.quavoria.network.data.SelectApplicantRequest
import com.quavoria.network.data.TaxAgreementInfoRequest
import com.quavoria.network.data.TaxAgreementInfoResponse
import com.quavoria.network.data.UpdateSubscribe
import com.quavoria.network.data.UserIdentityRequest
import com.quavoria.network.data.UserIdentityResponse
import com.quavoria.network.data.WalletBalanceResponse
import com.quavoria.network.data.WalletPaymentResponse
import com.quavoria.network.data.QuavoRiaOrderResponse

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

/**
 * Retrofit builds the implementation at runtime from these annotations, so editing an annotation
 * string directly changes the request that goes over the wire.
 */
interface FireflyApi {

    /**
     * orderType is a non-null Int that defaults to 0, so calling homeOrderMessage() with no
     * argument still sends orderType=0 rather than leaving the key out.
     */
    @GET("orders/new")
    fun homeOrderMessage(@Query("orderType") orderType: Int = 0): Observable<ReceiveEnvelope<HomeOrderMessageResponse>>

    /**
     * Retrofit drops any query parameter whose value is null. For example, orders(null, 5, null,
     * 1) requests orders?cityId=5&pageNo=1&pageSize=20, while pageNo is required and always
     * present.
     */
    @GET("orders")
    fun orders(@Query("provinceId") provinceId: Int?,
               @Query("cityId") cityId: Int?,
               @Query("orderType") orderType: Int?,
               @Query("pageNo") pageNo: Int,
               @Query("pageSize") pageSize: Int = 20
    ): Observable<ReceiveEnvelope<BaseOrderResponse>>

    /**
     * The PushIdentity object is serialized as the JSON body by the converter configured on the
     * Retrofit instance.
     */
    @POST("fireflyUser/pushIdentity")
    fun pushIdentity(@Body pushIdentity: PushIdentity): Observable<ReceiveEnvelope<Any>>

    @POST("legalOrders/legalOrder")
    fun legalOrder(@Body legalOrderRequest: LegalOrderRequest): Observable<ReceiveEnvelope<Any>>

    @POST("quavoriaOrders/quavoriaOrder/{quavoriaOrderId}/apply")
    fun applyQuavoRiaOrder(@Path("quavoriaOrderId") quavoRiaOrderId:String,@Body applyQuavoRiaOrderRequest:ApplyQuavoRiaOrderRequest):Observable<ReceiveEnvelope<Any>>

    @GET("businessLabels")
    fun businessLabels(): Observable<ReceiveEnvelope<BusinessLabelsResponse>>

    @GET("quavoriaOrders/quavoriaOrder/{quavoriaOrderId}")
    fun quavoRiaOrder(@Path("quavoriaOrderId") quavoRiaOrderId: String): Observable<ReceiveEnvelope<QuavoRiaOrderResponse>>

    /**
     * ordersPublished and ordersTaked take the same parameters and differ only in path. A null
     * orderStatus removes the key from the query string.
     */
    @GET("orders/publish")
    fun ordersPublished(@Query("orderStatus") orderStatus: String?,
                        @Query("pageNo") pageNo: Int,
                        @Query("pageSize") pageSize: Int = 20
    ): Observable<ReceiveEnvelope<BaseOrderResponse>>

    @GET("orders/take")
    fun ordersTaked(@Query("orderStatus") orderStatus: String?,
                    @Query("pageNo") pageNo: Int,
                    @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<BaseOrderResponse>>

    @GET("enquiryOrders/enquiryOrder/{enquiryOrderId}")
    fun enquiryOrderDetail(@Path("enquiryOrderId") enquiryOrderId: String): Observable<ReceiveEnvelope<EnquiryOrderDetailResponse>>

    @GET("legalOrders/legalOrder/{legalOrderId}")
    fun legalOrderDetail(@Path("legalOrderId") legalOrderId: String): Observable<ReceiveEnvelope<LegalOrderDetailResponse>>

    @GET("cooperationlawer/info")
    fun cooperationLawerInfo(): Observable<ReceiveEnvelope<CooperationLawerInfoResponse>>

    @POST("enquiryOrders/enquiryOrder")
    fun enquiryOrder(@Body enquiryOrderRequest: EnquiryOrderRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * getNewUserIdentity (further down) sends a GET to this same path but parses the body as
     * UserIdentityInfo. The server response therefore has to deserialize into both types.
     */
    @GET("fireflyUser/fireflyUserIdentity")
    fun getUserIdentity(): Observable<ReceiveEnvelope<UserIdentityResponse>>

    /**
     * Uses the same path as getUserIdentity, but as a POST with a body, and parses the reply into
     * the same UserIdentityResponse type.
     */
    @POST("fireflyUser/fireflyUserIdentity")
    fun createUserIdentity(@Body request: UserIdentityRequest): Observable<ReceiveEnvelope<UserIdentityResponse>>

    @POST("fireflyUser/bindWechat")
    fun bindWeChat(@Body request: BindWeChatRequest): Observable<ReceiveEnvelope<UserIdentityResponse>>

    /**
     * Sends a POST with no body and no parameters. Only the headers added by the HTTP client
     * travel with it.
     */
    @POST("fireflyUser/vlogin")
    fun vLogin(): Observable<ReceiveEnvelope<Any>>

    @POST("fireflyUser/unbindWechat")
    fun removeBindWeChat(): Observable<ReceiveEnvelope<Any>>

    /**
     * Unlike the other body-less fireflyUser POSTs, this one parses its reply as a
     * UserIdentityResponse.
     */
    @POST("fireflyUser/acceptRiskWarning")
    fun acceptRiskWarning(): Observable<ReceiveEnvelope<UserIdentityResponse>>

    @GET("fireflyUser/app/update")
    fun updateAppVersion(): Observable<ReceiveEnvelope<UpdateAppInfo>>

    @POST("cooperationlawer/save")
    fun applyForCooperationLawyer(@Body request: CooperationLawyerRequest): Observable<ReceiveEnvelope<Any>>

    @GET("fireflyUser/subscribe")
    fun subscribeStatus(): Observable<ReceiveEnvelope<OpportunitySubscribeResponse>>

    /**
     * Pairs with subscribeStatus: a GET reads the subscription and a PUT on the same path replaces
     * it with the UpdateSubscribe body.
     */
    @PUT("fireflyUser/subscribe")
    fun updateSubscribeStatus(@Body request: UpdateSubscribe): Observable<ReceiveEnvelope<Any>>

    /**
     * The caseAgency methods all address cooperationOrders. Their Kotlin parameter is named
     * caseAgencyId, but the value fills the cooperationOrderId placeholder.
     */
    @GET("cooperationOrders/cooperationOrder/{cooperationOrderId}")
    fun caseAgencyDetail(@Path("cooperationOrderId") caseAgencyId: String): Observable<ReceiveEnvelope<CaseAgencyDetailResponse>>

    /**
     * The order id goes into the path, while paging goes into the query. For example, page 2
     * becomes …/{id}/applicants?pageNo=2&pageSize=20.
     */
    @GET("cooperationOrders/cooperationOrder/{cooperationOrderId}/applicants")
    fun caseAgencyApplicants(@Path("cooperationOrderId") caseAgencyId: String,
                             @Query("pageNo") pageNo: Int,
                             @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<CaseAgencyApplicantsResponse>>

    @POST("cooperationOrders/cooperationOrder/{cooperationOrderId}/select")
    fun selectApplicant(@Path("cooperationOrderId") caseAgencyId: String,
                        @Body request: SelectApplicantRequest): Observable<ReceiveEnvelope<Any>>

    @GET("fireflyUser/fireflyUserIdentity")
    fun getNewUserIdentity(): Observable<ReceiveEnvelope<UserIdentityInfo>>

    /**
     * EnquiryOrderCancelRequest is also the cancel body for cooperation orders and other orders,
     * so changing its fields changes all three requests.
     */
    @POST("enquiryOrders/enquiryOrder/{enquiryOrderId}/cancel")
    fun enquiryOrderCancel(@Path("enquiryOrderId") orderId: String,
                           @Body request: EnquiryOrderCancelRequest): Observable<ReceiveEnvelope<Any>>

    @POST("enquiryOrders/enquiryOrder/{enquiryOrderId}/apply")
    fun enquiryOrderApply(@Path("enquiryOrderId") orderId: String,
                          @Body request: OrderApplyRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * changeLawyer posts to the resend action with only the order id in the path.
     */
    @POST("enquiryOrders/enquiryOrder/{enquiryOrderId}/resend")
    fun changeLawyer(@Path("enquiryOrderId") enquiryOrderId: String): Observable<ReceiveEnvelope<Any>>

    @POST("enquiryOrders/enquiryOrder/{enquiryOrderId}/confirm")
    fun enquiryOrderConfirm(@Path("enquiryOrderId") enquiryOrderId: String): Observable<ReceiveEnvelope<Any>>

    @GET("comments/commentLabels")
    fun evaluateLabels(): Observable<ReceiveEnvelope<EvaluateLabelsResponse>>

    @POST("comments/comment")
    fun evaluateSubmit(@Body request: EvaluateSubmitRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * The request body is serialized from a CaseAgencyResponse instance, so fields added to that
     * class also go out when an order is published.
     */
    @POST("cooperationOrders/cooperationOrder")
    fun caseAgencyPublic(@Body request: CaseAgencyResponse): Observable<ReceiveEnvelope<Any>>

    /**
     * The parameter is named enquiryOrderId but fills the cooperationOrderId placeholder, so the
     * id must belong to a cooperation order.
     */
    @POST("cooperationOrders/cooperationOrder/{cooperationOrderId}/apply")
    fun caseAgencyApply(@Path("cooperationOrderId") enquiryOrderId: String,
                        @Body request: CaseAgencyApplyRequest): Observable<ReceiveEnvelope<Any>>

    @POST("cooperationOrders/cooperationOrder/{cooperationOrderId}/cancel")
    fun cancelCaseAgencyOrder(@Path("cooperationOrderId") caseAgencyId: String,
                              @Body request: EnquiryOrderCancelRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * Other-order applications reuse CaseAgencyApplyRequest as their body, and cancellations reuse
     * EnquiryOrderCancelRequest.
     */
    @POST("otherOrders/otherOrder/{otherOrderId}/apply")
    fun otherOrderApply(@Path("otherOrderId") orderId: String,
                        @Body request: CaseAgencyApplyRequest): Observable<ReceiveEnvelope<Any>>

    @POST("otherOrders/otherOrder/{otherOrderId}/cancel")
    fun otherOrderCancel(@Path("otherOrderId") orderId: String,
                         @Body request: EnquiryOrderCancelRequest): Observable<ReceiveEnvelope<Any>>

    @POST("otherOrders/otherOrder/{otherOrderId}/resend")
    fun otherOrderResend(@Path("otherOrderId") orderId: String): Observable<ReceiveEnvelope<Any>>

    @GET("otherOrders/otherOrder/{otherOrderId}")
    fun otherOrderDetail(@Path("otherOrderId") otherOrderId: String): Observable<ReceiveEnvelope<OtherOrderDetailResponse>>

    @POST("otherOrders/otherOrder/{otherOrderId}/confirm")
    fun otherOrderConfirm(@Path("otherOrderId") orderId: String): Observable<ReceiveEnvelope<Any>>

    /**
     * Posts a withdrawal described by ExtractBalanceRequest; getExtractRecord lists past
     * withdrawals page by page.
     */
    @POST("wallet/withDraw")
    fun extractBalance(@Body request: ExtractBalanceRequest): Observable<ReceiveEnvelope<Any>>

    @GET("wallet/money")
    fun getBalance(): Observable<ReceiveEnvelope<WalletBalanceResponse>>

    /**
     * getExtractRecord and getIncomeAndExpensesRecord both parse WalletPaymentResponse and differ
     * only in path (withDraws versus payments).
     */
    @GET("wallet/withDraws")
    fun getExtractRecord(@Query("pageNo") pageNo: Int,
                         @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<WalletPaymentResponse>>

    @GET("wallet/payments")
    fun getIncomeAndExpensesRecord(@Query("pageNo") pageNo: Int,
                                   @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<WalletPaymentResponse>>

    /**
     * agreementStatus and submitAgreementStatus are both GETs that carry the user id in the path.
     * The submit call therefore sends no body.
     */
    @GET("lawyer/fee/warn/{userId}")
    fun agreementStatus(@Path("userId") userId: String): Observable<ReceiveEnvelope<ApplyAgreementStatusResponse>>

    @GET("lawyer/fee/force")
    fun agreementInfo(): Observable<ReceiveEnvelope<AgreementInfoResponse>>

    @GET("lawyer/fee/ensure/{userId}")
    fun submitAgreementStatus(@Path("userId") userId: String): Observable<ReceiveEnvelope<Any>>

    @GET("adviceOrders/adviceOrderRanks")
    fun adviceOrderRanks(): Observable<ReceiveEnvelope<AdviceOrderRanksResponse>>

    /**
     * A null keyword removes the key from the query string, and the page parameters are always
     * sent.
     */
    @GET("adviceOrders")
    fun adviceOrders(@Query("keyword") keyword: String?,
                     @Query("pageNo") pageNo: Int,
                     @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<AdviceOrderItemsResponse>>

    /**
     * cityId is required, and userId defaults to null so the key is sent only when a caller
     * supplies it. The envelope wraps a List directly instead of a response object.
     */
    @GET("ad")
    fun adBanners(@Query("cityId") cityId: Int,
                  @Query("userId") userId: String? = null): Observable<ReceiveEnvelope<List<CooperationEventDataResponse>>>

    /**
     * Returns an AdviceOrderIdResponse, unlike the other create calls here, which return
     * ReceiveEnvelope<Any>.
     */
    @POST("adviceOrders/adviceOrder")
    fun askQuestion(@Body request: AskQuestionRequest): Observable<ReceiveEnvelope<AdviceOrderIdResponse>>

    /**
     * answerQuestion and answerConfirm send the same AnswerQuestionRequest body to the apply
     * action and the confirm action respectively.
     */
    @POST("adviceOrders/adviceOrder/{adviceOrderId}/apply")
    fun answerQuestion(@Path("adviceOrderId") adviceOrderId: String,
                       @Body request: AnswerQuestionRequest): Observable<ReceiveEnvelope<Any>>

    @GET("adviceOrders/answer")
    fun adviceOrderAnswer(@Query("pageNo") pageNo: Int,
                          @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<AdviceOrderItemsResponse>>

    @GET("adviceOrders/ask")
    fun adviceOrderQuestion(@Query("pageNo") pageNo: Int,
                       @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<AdviceOrderItemsResponse>>

    @POST("adviceOrders/adviceOrder/{adviceOrderId}/confirm")
    fun answerConfirm(@Path("adviceOrderId") adviceOrderId: String,
                      @Body request: AnswerQuestionRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * getAnswerOrder and adviceOrderDetail request the same URL shape with differently named
     * placeholders. They parse the body as AdviceOrderDetailResponse and AnswerDataResponse
     * respectively.
     */
    @GET("adviceOrders/adviceOrder/{id}/answers")
    fun getAnswerOrder(@Path("id") id: String,
                       @Query("pageNo") pageNo: Int,
                       @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<AdviceOrderDetailResponse>>

    @GET("adviceOrders/adviceOrder/{adviceOrderId}/answers")
    fun adviceOrderDetail(@Path("adviceOrderId") adviceOrderId: String,
                          @Query("pageNo") pageNo: Int,
                          @Query("pageSize") pageSize: Int = 20): Observable<ReceiveEnvelope<AnswerDataResponse>>

    /**
     * Reads the order without the answers suffix into the same AdviceOrderDetailResponse type that
     * getAnswerOrder uses.
     */
    @GET("adviceOrders/adviceOrder/{id}")
    fun questionDetail(@Path("id") adviceOrderId:String):Observable<ReceiveEnvelope<AdviceOrderDetailResponse>>

    /**
     * Posts to the like action of one advice application, with no body.
     */
    @POST("adviceOrders/adviceApply/{adviceApplyId}/like")
    fun adviceApply(@Path("adviceApplyId") adviceApplyId:String):Observable<ReceiveEnvelope<Any>>

    /**
     * A supplement is attached to an advice application (adviceApplyId), not to the advice order;
     * adviceSupplementList reads them back from the same application.
     */
    @POST("adviceOrders/adviceApply/{adviceApplyId}/supplement")
    fun adviceSupplement(@Path("adviceApplyId") adviceApplyId:String,@Body request:AdviceOrderSupplementRequest):Observable<ReceiveEnvelope<Any>>

    @GET("adviceOrders/adviceApply/{adviceApplyId}/supplements")
    fun adviceSupplementList(@Path("adviceApplyId") adviceApplyId:String):Observable<ReceiveEnvelope<AdviceSupplementsResponse>>

    @POST("otherOrders/otherOrder")
    fun otherOrder(@Body request: OtherOrderRequest): Observable<ReceiveEnvelope<Any>>

    /**
     * The envelope declares java.util.ArrayList rather than Kotlin's List, so callers receive a
     * mutable list type.
     */
    @GET("otherOrders/type/list")
    fun caseTypeList():Observable<ReceiveEnvelope<ArrayList<CaseTypeList>>>

    /**
     * 用户协议账户信息 有可能为空 未填写
     */
    @GET("taxAgreement/{userId}")
    fun userTaxAgreementInfo(@Path("userId") userId:String):Observable<ReceiveEnvelope<TaxAgreementInfoResponse?>>

    /**
     * Saves the tax agreement and parses the stored record as a non-null TaxAgreementInfoResponse,
     * unlike the nullable result of the read call above.
     */
    @POST("taxAgreement/save/{userId}")
    fun submitTaxAgreementInfo(@Path("userId") userId: String,
                               @Body request: TaxAgreementInfoRequest):Observable<ReceiveEnvelope<TaxAgreementInfoResponse>>

    @Multipart
    @POST("taxAgreement/uploadFront/{userId}")
    fun uploadIdCard(@Path("userId") userId: String,
                     @Part part: MultipartBody.Part):Observable<ReceiveEnvelope<Any>>

    /**
     * Uses the same form as uploadIdCard, but posts to uploadBack, so the two image sides are
     * stored through separate calls.
     */
    @Multipart
    @POST("taxAgreement/uploadBack/{userId}")
    fun uploadIdCardBack(@Path("userId") userId: String,
                     @Part part: MultipartBody.Part):Observable<ReceiveEnvelope<Any>>

    /**
     * Sends a PreOrderRequest to the payment service and parses the result into
     * PreOrderDataResponse.
     */
    @POST("pay/preOrder")
    fun preOrder(@Body request: PreOrderRequest): Observable<ReceiveEnvelope<PreOrderDataResponse>>

    /**
     * The query key is snake case (trade_no), unlike the camelCase keys used elsewhere, so the
     * annotation string must stay exactly as written.
     */
    @GET("pay/queryOrder")
    fun queryOrderPay(@Query("trade_no") tradeNo: String): Observable<ReceiveEnvelope<QueryOrderPayStatusResponse>>


}
