/*
 * Carries a cooperation event's id, name, image, login flag, content type code and AdData content;
 * every field is nullable and has a default.
 */
package com.quavoria.network.data

data class CooperationEventDataResponse(var id: String? = null,
                                   var name: String? = null,
                                   var img: String? = null,
                                   var login: Boolean? = false,
                                   var contentType: Int? = null,
                                   var content: AdData? = null)
