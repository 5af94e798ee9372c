/*
 * Login request with phone and password as constructor properties.
 */
package com.quavoria.network.data

data class Login4CollegeRequest(//登陆请求参数
    var phone: String? = null,//手机号
    var password: String? = null//密码
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var code: Int? = null
}
