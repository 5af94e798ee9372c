/*
 * Holds a certification's id, name and status list, each nullable and null by default.
 */
package com.quavoria.data

data class CertificationInfo(var id: String? = null,
                             var name: String? = null,
                             var status: List<StatusInfo>? = null)
