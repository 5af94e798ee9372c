/*
 * Collects the fields for creating an enquiry order: type, detail, special requirements and
 * available material text; a location given as province, city, address and city id; an offered
 * price; and a contact name and phone. All eleven fields are nullable and set one by one, and the
 * class runs no validation or cross-field check.
 */
package com.quavoria.network.data;

import org.jetbrains.annotations.Nullable;

public final class EnquiryOrderRequest {
    @Nullable
    private String enquiryType;
    @Nullable
    private String detail;
    @Nullable
    private String specialRequirements;
    @Nullable
    private String availableMaterial;
    /**
     * The location is held twice, as province and city names and as a numeric cityId. Nothing here
     * keeps them consistent, so changing one leaves the other as it was.
     */
    @Nullable
    private String province;
    @Nullable
    private String city;
    @Nullable
    private String address;
    /**
     * A boxed Integer rather than an int, so null means no city id was given, which differs from
     * 0. Unboxing a null into an int throws NullPointerException.
     */
    @Nullable
    private Integer cityId;
    /**
     * A boxed Double, so a missing price is null rather than 0.0. The value is a binary double, so
     * an amount such as 0.1 is not held exactly.
     */
    @Nullable
    private Double offerPrice;
    @Nullable
    private String contactName;
    /**
     * Stored as free text with no format check.
     */
    @Nullable
    private String contactPhone;

    @Nullable
    public final String getAddress() {
        return this.address;
    }

    @Nullable
    public final String getAvailableMaterial() {
        return this.availableMaterial;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final Integer getCityId() {
        return this.cityId;
    }

    @Nullable
    public final String getContactName() {
        return this.contactName;
    }

    @Nullable
    public final String getContactPhone() {
        return this.contactPhone;
    }

    @Nullable
    public final String getDetail() {
        return this.detail;
    }

    @Nullable
    public final String getEnquiryType() {
        return this.enquiryType;
    }

    @Nullable
    public final Double getOfferPrice() {
        return this.offerPrice;
    }

    @Nullable
    public final String getProvince() {
        return this.province;
    }

    @Nullable
    public final String getSpecialRequirements() {
        return this.specialRequirements;
    }

    public final void setAddress(@Nullable String address) {
        this.address = address;
    }

    public final void setAvailableMaterial(@Nullable String availableMaterial) {
        this.availableMaterial = availableMaterial;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setCityId(@Nullable Integer cityId) {
        this.cityId = cityId;
    }

    public final void setContactName(@Nullable String contactName) {
        this.contactName = contactName;
    }

    public final void setContactPhone(@Nullable String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public final void setDetail(@Nullable String detail) {
        this.detail = detail;
    }

    public final void setEnquiryType(@Nullable String enquiryType) {
        this.enquiryType = enquiryType;
    }

    public final void setOfferPrice(@Nullable Double offerPrice) {
        this.offerPrice = offerPrice;
    }

    public final void setProvince(@Nullable String province) {
        this.province = province;
    }

    public final void setSpecialRequirements(@Nullable String specialRequirements) {
        this.specialRequirements = specialRequirements;
    }
}
