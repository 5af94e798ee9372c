/*
 * Holds real name, ID card and bank card details plus front and back URLs, all nullable.
 */
package com.quavoria.network.data

data class TaxAgreementInfoResponse  (

    var realName : String? = null,
    var idCard : String? = null, //	身份证
    var bankName : String? = null, //	银行卡名
    var bankNo : String? = null, //	银行卡号
    var openBank : String? = null, //	开户行
    var frontUrl : String? = null,
    var backUrl : String? = null

)
