/*
 * Function object that creates a new, unshared HomeArticleListAdapter on every call.
 */
package com.quavoria.home

internal object WsHomeAdapterFactory : () -> WsHomeFragment.HomeArticleListAdapter {
    override fun invoke(): WsHomeFragment.HomeArticleListAdapter = WsHomeFragment.HomeArticleListAdapter()
}
