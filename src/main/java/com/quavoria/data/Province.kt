/*
 * Holds a province's id, its optional name and an optional list of cities.
 */
package com.quavoria.data

data class Province(var id: Int = 0,
                    var name: String? = null,
                    var cities: List<City>? = null)
