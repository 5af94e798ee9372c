/*
 * Gathers a question with its location, price, label names and an integer secret value; each field
 * may stay null.
 */
package com.quavoria.network.data

data class AskQuestionRequest(
    var question: String? = null,
    var province: String? = null,
    var city: String? = null,
    var cityId: Int? = null,
    var price: Double? = null,
    var labels: List<String>? = null,
    var secret: Int? = null
)
