/*
 * Status block read by ReceiveEnvelope: code 0 means success, and any other code puts message and
 * errorMessage into the error.
 */
package com.quavoria.network.data

data class Result(var code: Int, var message: String?, var errorMessage: List<String>?) {

}
