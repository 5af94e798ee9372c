/*
 * Turns a click into a call to the static FilterConditionAdapter3.dispatchLastLevelClick. The
 * constructor captures the adapter, a from and a to FilterConditionData, the label, the item list,
 * the adapter position and the RecyclerView holder. Each click forwards all of these together with
 * the clicked view.
 */
package com.quavoria.home.search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavoria.data.FilterConditionData;

import java.util.List;

public final class FilterItemClickListener implements View.OnClickListener {
    public final FilterConditionAdapter3 holder;
    public final FilterConditionData fromCondition;
    public final FilterConditionData toCondition;
    public final TextView label;
    public final List items;
    public final int position;
    public final RecyclerView.ViewHolder viewHolder;

    /**
     * items is stored as the same raw List object, so changes the caller makes to it later show up
     * when the click is handled.
     */
    public FilterItemClickListener(FilterConditionAdapter3 holder, FilterConditionData fromCondition, FilterConditionData toCondition, TextView label, List items, int adapterPosition, RecyclerView.ViewHolder viewHolder) {
        this.holder = holder;
        this.fromCondition = fromCondition;
        this.toCondition = toCondition;
        this.label = label;
        this.items = items;
        this.position = adapterPosition;
        this.viewHolder = viewHolder;
    }

    /**
     * The forwarded position is the one captured at construction, since all fields are final and
     * none are reread.
     */
    @Override
    public final void onClick(View view) {
        FilterConditionAdapter3.dispatchLastLevelClick(holder, fromCondition, toCondition, label, items, position, viewHolder, view);
    }
}
