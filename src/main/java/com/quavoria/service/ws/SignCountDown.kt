/*
 * Holds a sign id with start and end timestamps, zero when unset.
 */
package com.quavoria.service.ws

data class SignCountDown(var endTimeStamp: Long = 0, var signId: String? = null, var startTimeStamp: Long = 0)
