/*
 * Two int constants; ORDER_REGION has the same value, 1003, as OtherOrderActivityKt's.
 */
package com.quavoria.opportunity.lawyer.caseagency;

public final class CaseAgencyActivityKt {
    public static final int CASE_TYPE = 1010;
    public static final int ORDER_REGION = 1003;
}
