/*
 * Implements OkHttp's HttpLoggingInterceptor.Logger. The log method ignores its message argument
 * entirely.
 */
package com.quavoria.network

import okhttp3.logging.HttpLoggingInterceptor

/**
 * 请求日志记录器，不输出任何内容
 */
class RequestLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
    }
}
