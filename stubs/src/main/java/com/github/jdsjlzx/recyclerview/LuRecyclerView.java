package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for LuRecyclerView of the LRecyclerView library (com.github.jdsjlzx), written from the app's callers:
 * the same paging list as {@link LRecyclerView}, used inside a SwipeRefreshLayout.
 */
public class LuRecyclerView extends LRecyclerView {

    public LuRecyclerView(Context context) {
        super(context);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
