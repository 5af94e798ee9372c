/*
 * Function object that builds a new HomeArticleListAdapter each time it is invoked.
 */
package com.quavoria.home

internal object WsHomeViewModelFactory : () -> WsHomeFragment.HomeArticleListAdapter {
    override fun invoke(): WsHomeFragment.HomeArticleListAdapter {
        return WsHomeFragment.HomeArticleListAdapter()
    }
}
