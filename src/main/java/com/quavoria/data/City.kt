/*
 * Holds a selectable city entry with an alphabet and an alias.
 */
package com.quavoria.data

data class City(var id: Int = 0, var alphabet: String = "", var alias: String = "", var isSelected: Boolean = false) {

    var provinceId: Int = 0
    var name: String = ""
    /**
     * Copied from `id` only at construction. Body properties are left out of data-class equals and
     * copy.
     */
    var cityId: Int = id

}
