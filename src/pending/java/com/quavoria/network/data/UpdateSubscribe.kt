package com.quavoria.network.data

import com.quavoria.data.City

data class UpdateSubscribe(
    var orderTypes: List<Int>? = null,
    var cities: List<City>? = null
)
