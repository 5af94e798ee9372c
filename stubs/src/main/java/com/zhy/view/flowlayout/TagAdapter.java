package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for TagAdapter of the zhy flow-layout library (com.zhy.view.flowlayout), written from the app's callers:
 * the tags a {@link TagFlowLayout} shows, one view per item, and which of them are selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> data;
    final Set<Integer> selected = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(T[] data) {
        this.data = new ArrayList<>(Arrays.asList(data));
    }

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public int getCount() {
        return data == null ? 0 : data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** The view that shows the item at position inside parent. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Marks these positions selected (others stay as they were) and shows it. */
    public void setSelectedList(int... positions) {
        for (int p : positions) selected.add(p);
        notifyDataChanged();
    }

    /** Makes exactly these positions selected and shows it. */
    public void setSelectedList(Set<Integer> positions) {
        Set<Integer> copy = new HashSet<>(positions);
        selected.clear();
        selected.addAll(copy);
        notifyDataChanged();
    }

    /** Rebuilds the tag views of the layout that shows this adapter. */
    public void notifyDataChanged() {
        if (layout != null) layout.rebuild();
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
