/*
 * Pairs a nullable id with a nullable name, both defaulting to null.
 */
package com.quavoria.data

data class StatusInfo(var id : String? = null, var name : String? = null)
