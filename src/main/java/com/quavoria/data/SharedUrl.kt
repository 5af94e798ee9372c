/*
 * Builds a share link string from a base URL and a SharedData.
 */
package com.quavoria.data

object SharedUrl {
    fun params4shared(baseUrl:String, data: SharedData?): String {
        var url = ""
        // Null data returns the empty string, and a null field prints as the text null.
        if (data != null) {
            url = "${baseUrl}/${data.pathName}?code=${data.code}&type=${data.type}"
        }
        return url
    }
}
