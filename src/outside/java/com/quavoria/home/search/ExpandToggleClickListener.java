/*
 * Turns a click on a sort row into a call to the static ConditionFilterSortPopup.onSortItemClick.
 * The constructor captures the row position, the popup, and the label, context, icon and
 * container. On each click, those values and the clicked view are passed on.
 */
package com.quavoria.home.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ExpandToggleClickListener implements View.OnClickListener {
    public final int position;
    public final ConditionFilterSortPopup holder;
    public final TextView label;
    public final Context context;
    public final ImageView icon;
    public final LinearLayout container;

    public ExpandToggleClickListener(int position, ConditionFilterSortPopup holder, TextView label, Context context, ImageView icon, LinearLayout container) {
        this.position = position;
        this.holder = holder;
        this.label = label;
        this.context = context;
        this.icon = icon;
        this.container = container;
    }

    /**
     * Every field is final, so a click always reports the position and views captured at
     * construction, not the row's current adapter position.
     */
    @Override
    public final void onClick(View view) {
        ConditionFilterSortPopup.onSortItemClick(position, holder, label, context, icon, container, view);
    }
}
