/*
 * Wraps a non-null list of key/value online config entries.
 */
package com.quavoria.data

data class OnLineConfigResponse(var onlineConfigs: List<OnlineConfigInfo>)
