/*
 * Carries a user's real name, ID card and bank card details; all nullable.
 */
package com.quavoria.network.data

data class TaxAgreementInfoRequest (

    var realName : String? = null,
    var idCard : String? = null, //	身份证
    var bankName : String? = null, //	银行卡名
    var bankNo : String? = null, //	银行卡号
    var openBank : String? = null, //	开户行
    var userName : String? = null

)
