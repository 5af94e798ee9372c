/*
 * Holds four nullable strings with basic lawyer details, each defaulting to null.
 */
package com.quavoria.network.data

data class LawyerBaseInfo(
        var name: String? = null,
        var license: String? = null,
        var firmName: String? = null,
        var position: String? = null)
