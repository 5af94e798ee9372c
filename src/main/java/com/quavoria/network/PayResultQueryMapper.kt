/*
 * Passes a nullable Int straight through, so a null input comes back as null.
 */
package com.quavoria.network

object PayResultQueryMapper : Function1<Int?, Int?> {
    override fun invoke(integer: Int?): Int? {
        return integer
    }

}
