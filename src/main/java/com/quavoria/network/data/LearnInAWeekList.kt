/*
 * Holds a total and a nullable LearnInAWeekData list; the total defaults to zero and the list to
 * null.
 */
package com.quavoria.network.data

data class LearnInAWeekList(
		var total : Int?= 0,
		var list : List<LearnInAWeekData>? = null
)
