package com.github.jdsjlzx.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for LuRecyclerViewAdapter of the LRecyclerView library (com.github.jdsjlzx), written from the app's
 * callers: the adapter wrapper of {@link LuRecyclerView}, the same as {@link LRecyclerViewAdapter}.
 */
public class LuRecyclerViewAdapter extends LRecyclerViewAdapter {

    @SuppressWarnings("rawtypes")
    public LuRecyclerViewAdapter(RecyclerView.Adapter inner) {
        super(inner);
    }
}
