/*
 * Collects the data for a general certification: job and organization codes, an organization name,
 * province and city, real name, email, an avatar string, a customized job name and a list of
 * certification file results. Every field is nullable and set separately, and the class checks
 * none of them.
 */
package com.quavoria.network.data;

import com.quavoria.data.CertificationFileResultInfo;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class GeneralCertificationRequest {
    /**
     * Code and free-text forms sit side by side: certificationJobCode next to
     * customizedCertificationJobName, and certificationOrganizationCode next to organizationName.
     * Nothing here decides which one applies, and setting one does not clear the other.
     */
    @Nullable
    private String certificationJobCode;
    @Nullable
    private String certificationOrganizationCode;
    @Nullable
    private String organizationName;
    @Nullable
    private String province;
    @Nullable
    private String city;
    @Nullable
    private String realName;
    /**
     * Kept as plain text; the class does not check that it is a well-formed address.
     */
    @Nullable
    private String email;
    /**
     * Base64 uses four characters for every three bytes, so 300 KB of image data becomes 400 KB of
     * text. The string is neither decoded nor checked here.
     */
    @Nullable
    private String avatarBase64Data;
    @Nullable
    private String customizedCertificationJobName;
    /**
     * Declared as ArrayList rather than List, so callers must pass that concrete type. The
     * reference is stored without copying, so later changes to the caller's list show up here.
     */
    @Nullable
    private ArrayList<CertificationFileResultInfo> generalCertificationFiles;

    @Nullable
    public final String getAvatarBase64Data() {
        return this.avatarBase64Data;
    }

    @Nullable
    public final String getCertificationJobCode() {
        return this.certificationJobCode;
    }

    @Nullable
    public final String getCertificationOrganizationCode() {
        return this.certificationOrganizationCode;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getCustomizedCertificationJobName() {
        return this.customizedCertificationJobName;
    }

    @Nullable
    public final String getEmail() {
        return this.email;
    }

    @Nullable
    public final ArrayList<CertificationFileResultInfo> getGeneralCertificationFiles() {
        return this.generalCertificationFiles;
    }

    @Nullable
    public final String getOrganizationName() {
        return this.organizationName;
    }

    @Nullable
    public final String getProvince() {
        return this.province;
    }

    @Nullable
    public final String getRealName() {
        return this.realName;
    }

    public final void setAvatarBase64Data(@Nullable String avatarBase64Data) {
        this.avatarBase64Data = avatarBase64Data;
    }

    public final void setCertificationJobCode(@Nullable String certificationJobCode) {
        this.certificationJobCode = certificationJobCode;
    }

    public final void setCertificationOrganizationCode(@Nullable String certificationOrganizationCode) {
        this.certificationOrganizationCode = certificationOrganizationCode;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setCustomizedCertificationJobName(@Nullable String customizedCertificationJobName) {
        this.customizedCertificationJobName = customizedCertificationJobName;
    }

    public final void setEmail(@Nullable String email) {
        this.email = email;
    }

    public final void setGeneralCertificationFiles(@Nullable ArrayList<CertificationFileResultInfo> generalCertificationFiles) {
        this.generalCertificationFiles = generalCertificationFiles;
    }

    public final void setOrganizationName(@Nullable String organizationName) {
        this.organizationName = organizationName;
    }

    public final void setProvince(@Nullable String province) {
        this.province = province;
    }

    public final void setRealName(@Nullable String realName) {
        this.realName = realName;
    }
}
