/*
 * Turns a row click into a call to the static FilterConditionHolder.dispatchChildClick. The
 * constructor captures the holder, a start and an end FilterConditionData, the label, the item
 * list, the adapter position and the RecyclerView holder. On each click, all of these and the
 * clicked view are forwarded.
 */
package com.quavoria.home.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavoria.data.FilterConditionData;

import java.util.List;

public final class FilterConditionClickListener implements View.OnClickListener {
    public final FilterConditionHolder holder;
    public final FilterConditionData startCondition;
    public final FilterConditionData endCondition;
    public final TextView label;
    public final List items;
    public final int position;
    public final RecyclerView.ViewHolder viewHolder;

    /**
     * items is stored as the same raw List object, so changes the caller makes to that list later
     * are visible at click time.
     */
    public FilterConditionClickListener(FilterConditionHolder holder, FilterConditionData startCondition, FilterConditionData endCondition, TextView label, List items, int adapterPosition, RecyclerView.ViewHolder viewHolder) {
        this.holder = holder;
        this.startCondition = startCondition;
        this.endCondition = endCondition;
        this.label = label;
        this.items = items;
        this.position = adapterPosition;
        this.viewHolder = viewHolder;
    }

    /**
     * The position is the adapterPosition given at creation and is never refreshed, so if the list
     * shifts after binding, the dispatcher still receives the stored number.
     */
    @Override
    public final void onClick(View view) {
        FilterConditionHolder.dispatchChildClick(holder, startCondition, endCondition, label, items, position, viewHolder, view);
    }
}
