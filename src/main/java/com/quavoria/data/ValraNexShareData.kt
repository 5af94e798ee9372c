/*
 * Carries share content, image, link and title; each nullable, defaulting to null.
 */
package com.quavoria.data

data class ValraNexShareData(
        var share_content: String? = null,
        var share_image: String? = null,
        var share_link: String? = null,
        var share_title:String? = null
)
