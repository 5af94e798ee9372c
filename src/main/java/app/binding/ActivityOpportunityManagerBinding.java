/*
 * Wraps an inflated layout whose LinearLayout root contains two included sub-layouts, exposing
 * each as its own nested binding rather than as raw views. inflate creates the view tree and
 * passes its root to bind, which finds the toolbar include and then the list include by id and
 * builds the instance only when both exist. A missing include stops bind with a
 * NullPointerException naming the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityOpportunityManagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final OpportunityToolbarBinding toolbar;

    /**
     * A nested binding for the included list layout, not a RecyclerView; bind finds it under
     * R.id.layout_recyleview_view, not under a name matching this field.
     */
    @NonNull
    public final RecycleViewBinding recyclerView;

    private ActivityOpportunityManagerBinding(@NonNull LinearLayout rootView,
                                       @NonNull OpportunityToolbarBinding toolbar,
                                       @NonNull RecycleViewBinding recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpportunityManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpportunityManagerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; when attachToParent is true it must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_opportunity_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpportunityManagerBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        missingId:
        {
            // Each include is found as a plain View, null-checked, then wrapped by its own
            // binding's bind, so when both are absent the toolbar is the one named in the
            // exception.
            id = R.id.layout_opportunity_toolbar;
            View layoutOpportunityToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutOpportunityToolbar == null) {
                break missingId;
            }
            OpportunityToolbarBinding toolbar = OpportunityToolbarBinding.bind(layoutOpportunityToolbar);

            id = R.id.layout_recyleview_view;
            View layoutRecyleviewView = ViewBindings.findChildViewById(rootView, id);
            if (layoutRecyleviewView == null) {
                break missingId;
            }
            RecycleViewBinding recyclerView = RecycleViewBinding.bind(layoutRecyleviewView);

            // If the root is not a LinearLayout, a ClassCastException is thrown here, after both
            // includes were found.
            return new ActivityOpportunityManagerBinding((LinearLayout) rootView, toolbar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
