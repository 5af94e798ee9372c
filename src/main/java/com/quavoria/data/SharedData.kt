/*
 * Holds nullable sharing fields, though SharedUrl.params4shared reads only pathName, code and type
 * from them.
 */
package com.quavoria.data

data class SharedData(
        var pathName: String? = null,
        var code: String? = null,
        var headURL: String? = null,
        var title: String? = null,
        var content: String? = null,
        var type: String? = null,
        var lawyerId: String? = null
)
