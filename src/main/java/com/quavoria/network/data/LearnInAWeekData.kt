/*
 * Minutes for one date string, defaulting to an empty date and zero.
 */
package com.quavoria.network.data

data class LearnInAWeekData(
		var strLearnDate : String? = "",
		var minutes : Int = 0

)
