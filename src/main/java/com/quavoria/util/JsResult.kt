package com.quavoria.util

/**
 * A message a web page posts to the app's bridge (`postMessage`): the event's name and its
 * parameters.
 */
data class JsResult(var eventName: String? = null, var data: JsParams? = null)
