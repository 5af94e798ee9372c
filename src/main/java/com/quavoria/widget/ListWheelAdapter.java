/*
 * Adapts a plain List, kept by reference, to the wheel picker's adapter interface. Count, item and
 * index lookups are answered straight from that list.
 */
package com.quavoria.widget;

import java.util.List;

/**
 * 基于List的适配器，越界时返回空字符串
 */

public class ListWheelAdapter<T> implements com.contrarywind.adapter.WheelAdapter {
    private List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int indexOf(Object o) {
        // Uses the list's equals-based search, so it returns -1 when the item is absent and the
        // first index when there are duplicates.
        return items.indexOf(o);
    }
}
