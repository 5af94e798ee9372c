/*
 * Declares Retrofit endpoints for order operations, each returning an RxJava Observable of a
 * ReceiveEnvelope. One GET reads an order's average price from query parameters. Three POSTs file
 * a cancel application for different order kinds; each puts the order id into the URL path and
 * sends the same OrderCancelApplyRequest body.
 */
package com.quavoria.network.api;

import com.quavoria.network.data.OpportunityOrderAvgPrice;
import com.quavoria.network.data.OrderCancelApplyRequest;
import com.quavoria.network.data.ReceiveEnvelope;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HeZuoApi {
    /**
     * Both query values may be null, and Retrofit leaves out a query parameter whose value is
     * null, so the request can go out without either one.
     */
    @NotNull
    @GET("api/common/order/avg_price")
    Observable<ReceiveEnvelope<OpportunityOrderAvgPrice>> opportunityAveragePrice(
            @Query("orderId") @Nullable String orderId, @Query("orderSubType") @Nullable String orderSubType);

    @NotNull
    @POST("api/cooperationOrders/{cooperationOrderId}/apply/cancel")
    Observable<ReceiveEnvelope<Object>> caseAgencyOrderCancelApply(
            @Path("cooperationOrderId") @NotNull String cooperationOrderId, @Body @NotNull OrderCancelApplyRequest orderCancelApplyRequest);

    @NotNull
    @POST("api/enquiryOrders/{enquiryOrderId}/apply/cancel")
    Observable<ReceiveEnvelope<Object>> enquiryOrderCancelApply(
            @Path("enquiryOrderId") @NotNull String enquiryOrderId, @Body @NotNull OrderCancelApplyRequest orderCancelApplyRequest);

    @NotNull
    @POST("api/otherOrders/{otherOrderId}/apply/cancel")
    Observable<ReceiveEnvelope<Object>> opportunityOrderCancelApply(
            @Path("otherOrderId") @NotNull String otherOrderId, @Body @NotNull OrderCancelApplyRequest orderCancelApplyRequest);
}
