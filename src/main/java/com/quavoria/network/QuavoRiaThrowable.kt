/*
 * Throwable carrying a numeric code, its message, and a mutable, nullable list of error messages.
 */
package com.quavoria.network

class QuavoRiaThrowable(val code:Int, val msg: String,var errMsg: List<String>?): Throwable(msg)
