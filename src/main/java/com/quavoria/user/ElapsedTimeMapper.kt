package com.quavoria.user

/** Maps an interval tick to the remaining countdown value in the login flow. */
class ElapsedTimeMapper(private val fragment: MainMyFragment) : (Long) -> Long {
    /**
     * Counts down to zero. With pageIndex 5, tick 0 gives 5, tick 2 gives 3 and tick 5 gives 0.
     */
    override fun invoke(aLong: Long): Long = fragment.pageIndex - aLong
}
