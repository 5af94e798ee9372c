package com.quavoria.user.refactor

/**
 * Maps elapsed interval ticks to the remaining countdown seconds.
 */
internal class RemainingSecondsMapper(
    private val fragment: WsMineFragment,
) : (Long) -> Long {

    override fun invoke(elapsed: Long): Long {
        // Ticks 0 to retrySeconds count down; with retrySeconds 10, elapsed 3 gives 7, and the
        // last tick gives 0.
        return fragment.retryLimit - elapsed
    }
}
