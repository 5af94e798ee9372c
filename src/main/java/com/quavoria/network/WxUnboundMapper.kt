/*
 * Identity function on Boolean: returns whatever flag it receives, true or false.
 */
package com.quavoria.network

object WxUnboundMapper : (Boolean) -> Boolean {
    override fun invoke(p1: Boolean): Boolean {
        return p1
    }

}
