package com.quavoria.util

/**
 * Told which button of a bottom menu (BottomMenuUtil.showMenu) was tapped.
 */
fun interface BottomMenuClickListener {
    fun onMenuClick(btnInf: ButtonInfo)
}
