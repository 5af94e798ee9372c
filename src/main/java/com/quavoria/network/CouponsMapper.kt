/*
 * Passes a nullable Int straight through, so null stays null.
 */
package com.quavoria.network

internal object CouponsMapper : (Int?) -> Int? {
    override fun invoke(integer: Int?): Int? = integer

}
