package com.quavoria.home.search

// Creates a new TypeAheadAdapter for SearchCourseFragment
private object SearchCourseFragmentFactory : () -> TypeAheadAdapter {
    /**
     * Each call returns a new adapter, so callers never share one instance.
     */
    override fun invoke(): TypeAheadAdapter {
        return TypeAheadAdapter()
    }
}
