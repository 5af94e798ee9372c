/*
 * Mutable record of an area, its parent province and city, and the currently selected codes.
 */
package com.quavoria.network.data

/**
 * Code, name and the three current codes default to null; the other fields default to empty
 * strings.
 */
data class AreaInfo(
    var code: String? = null,
    var name: String? = null,
    var letter: String? = "",
    var provinceCode: String? = "",
    var provinceName: String? = "",
    var cityCode: String? = "",
    var cityName: String? = "",
    var currentProvinceCode: String? = null,
    var currentCityCode: String? = null,
    var currentAreaCode: String? = null
)
