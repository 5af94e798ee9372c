package com.quavoria.lawyer.authentication;

/**
 * 律师身份认证相关
 */

public final class LawyerAuthenticationConstants {
    /**
     * 请求码
     */
    public static final int REQUEST_CODE_AUTHENTICATION = 2000;
}
