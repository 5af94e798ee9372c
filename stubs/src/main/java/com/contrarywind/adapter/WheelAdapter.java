package com.contrarywind.adapter;

/**
 * Stands in for the item adapter interface of the picker library's wheel (com.contrarywind), which is not
 * served; written from its one implementation, com.quavoria.widget.ListWheelAdapter.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
