/*
 * Two int constants; REQUESTCODE_CASE_TYPE is 1000, unlike CaseAgencyActivityKt's CASE_TYPE.
 */
package com.quavoria.opportunity.lawyer.otherorder;

public final class OtherOrderActivityKt {
    public static final int REQUESTCODE_CASE_TYPE = 1000;
    public static final int ORDER_REGION = 1003;
}
