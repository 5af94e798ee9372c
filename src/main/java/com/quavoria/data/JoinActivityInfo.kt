/*
 * Holds the join type, end date and price, which default to 1, null and 0.0.
 */
package com.quavoria.data

data class JoinActivityInfo(var joinActivityType: Int? = 1,
                            var joinActivityEndDate: String? = null,
                            var joinActivityPrice: Double? = 0.0)
