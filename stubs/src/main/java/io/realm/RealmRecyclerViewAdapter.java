// Stand-in for Realm's android-adapters (io.realm.RealmRecyclerViewAdapter): a RecyclerView adapter over a
// Realm collection. With autoUpdate on, the list redraws after every committed write while it is attached.
package io.realm;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmObject, S extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<S> {
    private final boolean autoUpdate;
    private final OrderedRealmCollection<T> adapterData;
    private final Runnable onChange = this::notifyDataSetChanged;

    public RealmRecyclerViewAdapter(Context context, OrderedRealmCollection<T> data, boolean autoUpdate) {
        if (data != null && !(data instanceof RealmResults || data instanceof RealmList)) {
            throw new IllegalArgumentException("Only RealmResults and RealmList are supported, got " + data.getClass());
        }
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The whole list redraws after any commit, even one that leaves this data unchanged;
        // Realm's adapter listens to its own collection and notifies only the ranges that changed.
        if (autoUpdate) RealmStore.INSTANCE.addListener(this, onChange);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        RealmStore.INSTANCE.removeListeners(this);
    }

    @Override
    public int getItemCount() {
        return adapterData != null && adapterData.isValid() ? adapterData.size() : 0;
    }

    public OrderedRealmCollection<T> getData() {
        return adapterData;
    }
}
