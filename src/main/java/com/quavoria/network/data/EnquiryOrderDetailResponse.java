/*
 * Bundles the detail view of an enquiry order: the order info, an ad URL, the creating user, the
 * list of applicants, the taker and an int apply state. Every object field is nullable and set on
 * its own, and no field is derived from another.
 */
package com.quavoria.network.data;

import com.quavoria.data.Applicant;
import com.quavoria.data.EnquiryOrderInfo;
import com.quavoria.data.OrderBasicUserInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class EnquiryOrderDetailResponse {
    @Nullable
    private EnquiryOrderInfo enquiryOrderInfo;
    @Nullable
    private String adUrl;
    @Nullable
    private OrderBasicUserInfo creatorUser;
    @Nullable
    private List<Applicant> applicants;
    /**
     * Typed as Applicant like the list entries but held in its own field, so setting it neither
     * adds it to nor removes it from applicants.
     */
    @Nullable
    private Applicant takerUser;
    /**
     * An int, so an unset apply state reads as 0 rather than null.
     */
    private int applyState;

    @Nullable
    public final String getAdUrl() {
        return this.adUrl;
    }

    @Nullable
    public final List<Applicant> getApplicants() {
        return this.applicants;
    }

    public final int getApplyState() {
        return this.applyState;
    }

    @Nullable
    public final OrderBasicUserInfo getCreatorUser() {
        return this.creatorUser;
    }

    @Nullable
    public final EnquiryOrderInfo getEnquiryOrderInfo() {
        return this.enquiryOrderInfo;
    }

    @Nullable
    public final Applicant getTakerUser() {
        return this.takerUser;
    }

    public final void setAdUrl(@Nullable String adUrl) {
        this.adUrl = adUrl;
    }

    public final void setApplicants(@Nullable List<Applicant> applicants) {
        this.applicants = applicants;
    }

    public final void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public final void setCreatorUser(@Nullable OrderBasicUserInfo creatorUser) {
        this.creatorUser = creatorUser;
    }

    public final void setEnquiryOrderInfo(@Nullable EnquiryOrderInfo enquiryOrderInfo) {
        this.enquiryOrderInfo = enquiryOrderInfo;
    }

    public final void setTakerUser(@Nullable Applicant takerUser) {
        this.takerUser = takerUser;
    }
}
