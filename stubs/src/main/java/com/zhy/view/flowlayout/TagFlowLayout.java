/*
 * Builds one tag view per adapter item and toggles a tag's selection on each tap. It reads no
 * max_select attribute, so any number of tags can be selected, as with the library's default of no
 * limit.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;

/**
 * Stand-in for TagFlowLayout of the zhy flow-layout library (com.zhy.view.flowlayout), written from the app's
 * callers: a {@link FlowLayout} filled from a {@link TagAdapter}. A tap toggles the tag's selection (shown through
 * the view's selected state), then reports the selected positions and the tapped one.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(java.util.Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter<?> adapter;
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.attach(this);
        rebuild();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        TagAdapter a = adapter;
        for (int i = 0; i < a.getCount(); i++) {
            View view = a.getView(this, i, a.getItem(i));
            final int position = i;
            view.setSelected(a.selected.contains(i));
            view.setOnClickListener(v -> onTagTapped(v, position));
            addView(view);
        }
    }

    private void onTagTapped(View view, int position) {
        if (!adapter.selected.remove(position)) adapter.selected.add(position);
        view.setSelected(adapter.selected.contains(position));
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(adapter.selected));
        if (onTagClickListener != null) onTagClickListener.onTagClick(view, position, this);
    }
}
