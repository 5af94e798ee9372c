/*
 * Passes a list of tag strings through unchanged, returning the same instance.
 */
package com.quavoria.network

internal object ArticleTagMapper : (List<String>) -> List<String> {
    override fun invoke(list: List<String>): List<String> = list

}
