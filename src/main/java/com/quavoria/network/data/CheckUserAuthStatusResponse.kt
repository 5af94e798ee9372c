/*
 * Carries two non-null flags, idCard and face, both false unless set.
 */
package com.quavoria.network.data

data class CheckUserAuthStatusResponse (
         var idCard:Boolean = false,
         var face:Boolean = false
)
