/*
 * Binds the activity_watched_condition_message layout: a LinearLayout root with an included action
 * bar, a RecyclerView and a SwipeRefreshLayout. inflate builds the tree and hands it to bind. bind
 * finds the include by ID, wraps it with ActionbarBinding.bind, then resolves recycler_view and
 * swipeRefreshLayout, returning a binding or throwing a NullPointerException naming the first ID
 * it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class WatchedConditionBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    /**
     * Holds the included action bar's own binding; its views are reached through this object, not
     * through fields here.
     */
    @androidx.annotation.NonNull
    public final ActionbarBinding actionbar;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private WatchedConditionBinding(@androidx.annotation.NonNull LinearLayout root,
                                    @androidx.annotation.NonNull ActionbarBinding actionbar,
                                    @androidx.annotation.NonNull RecyclerView recyclerView,
                                    @androidx.annotation.NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.actionbar = actionbar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }
    @androidx.annotation.NonNull
    public static WatchedConditionBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static WatchedConditionBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so bind gets the layout root. The parent must be non-null if
        // attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_watched_condition_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @androidx.annotation.NonNull
    public static WatchedConditionBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_actionbar;
            // A missing include leaves id as R.id.layout_actionbar and skips the nested bind and
            // the other lookups entirely.
            View layout_actionbar = ViewBindings.findChildViewById(rootView, id);
            if (layout_actionbar != null) {
                ActionbarBinding actionbar = ActionbarBinding.bind(layout_actionbar);
                id = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.swipeRefreshLayout;
                    // Found by its own ID under rootView, independently of recyclerView; the order
                    // of checks only affects which missing ID is reported.
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
                    if (swipeRefresh != null) {
                        // The root cast throws ClassCastException if the layout root is not a
                        // LinearLayout.
                        return new WatchedConditionBinding((LinearLayout) rootView, actionbar, recyclerView, swipeRefresh);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
