/*
 * Holds one applicant's request on an order: who applied, their asking price as text, and a
 * remark, each nullable and null by default.
 */
package com.quavoria.data

data class QuavoriaOrderApplicant(var hanukkahId: String? = null, // "参与抢单的律师 id"
                                var chargeStandard: String? = null, // "接单人请求的价格"
                                var remark: String? = null // "接单人请求的备注"
)
