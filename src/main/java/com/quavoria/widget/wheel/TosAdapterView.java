/*
 * Holds the adapter, the selected position and the listener that subclasses such as TosGallery
 * share. setAdapter swaps the data-set observer, resets the selection, and calls the subclass's
 * onDataChanged to rebuild the rows. After that, the observer calls onDataChanged again on every
 * change or invalidation of the adapter's data. Subclasses move mSelectedPosition themselves and
 * then call fireSelection to tell the listener.
 */
package com.quavoria.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

/**
 * A view group whose rows come from an Adapter and of which one row is selected; the selection is
 * reported to an {@link OnItemSelectedListener}.
 */
public abstract class TosAdapterView<T extends Adapter> extends ViewGroup {

    public interface OnItemSelectedListener {
        void onItemSelected(TosAdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(TosAdapterView<?> parent);
    }

    protected T mAdapter;
    protected int mSelectedPosition = -1;
    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * Registered with each adapter that is set, so a change and an invalidation of its data both
     * rebuild the rows the same way.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }

        @Override
        public void onInvalidated() {
            onDataChanged();
        }
    };

    public TosAdapterView(Context context) {
        super(context);
    }

    public TosAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getAdapter() {
        return mAdapter;
    }

    public void setAdapter(T adapter) {
        // Unregistering the old adapter first keeps its later changes from rebuilding this view's
        // rows.
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (mAdapter != null) mAdapter.registerDataSetObserver(mObserver);
        // Reset before onDataChanged so the subclass rebuilds around a valid position: 0 with
        // rows, -1 with none.
        mSelectedPosition = getCount() > 0 ? 0 : -1;
        onDataChanged();
    }

    public int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return mOnItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /** The row view of the selected position, or null with no rows. */
    public abstract View getSelectedView();

    /** Rebuilds the rows after the adapter or its data changed. */
    protected abstract void onDataChanged();

    /**
     * With no listener this does nothing. A missing row view or a negative position is reported as
     * no selection; otherwise the listener gets the row and the adapter's id for that position.
     */
    protected void fireSelection() {
        if (mOnItemSelectedListener == null) return;
        View selected = getSelectedView();
        if (selected == null || mSelectedPosition < 0) {
            mOnItemSelectedListener.onNothingSelected(this);
        } else {
            mOnItemSelectedListener.onItemSelected(this, selected, mSelectedPosition,
                    mAdapter.getItemId(mSelectedPosition));
        }
    }
}
