/*
 * Binds the search advice screen layout: an included search box, a toolbar, a list and the
 * swipe-to-refresh container that wraps it. Both inflate methods build the tree from the layout
 * resource and pass it to bind, which resolves four IDs and throws at the first one missing. The
 * search box is kept as a nested SearchBoxBinding built from its subtree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout 'activity_search_advice.xml'.
 */
public final class SearchAdviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a binding object, not a view; its children are reached through that binding.
     */
    @NonNull
    public final SearchBoxBinding layoutHeadSearchBox;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Filled from the ID main_toolbar, not from an ID named toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    private SearchAdviceBinding(@NonNull LinearLayout rootView,
            @NonNull SearchBoxBinding layoutHeadSearchBox, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.layoutHeadSearchBox = layoutHeadSearchBox;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchAdviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static SearchAdviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search_advice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchAdviceBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        missingId: {
            // The lookup order is search box, toolbar, list, refresh layout, which differs from
            // the field order. This order decides which ID is reported when several are missing.
            id = R.id.layout_head_search_box;
            // Taken as a plain View because it is only passed to SearchBoxBinding.bind.
            View layoutHeadSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeadSearchBox == null) {
                break missingId;
            }
            // If this nested bind throws, the toolbar, list and refresh layout are never looked
            // up.
            SearchBoxBinding binding_layoutHeadSearchBox = SearchBoxBinding.bind(layoutHeadSearchBox);

            id = R.id.main_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root is cast here, after all lookups, so a root of the wrong type fails with
            // ClassCastException, not the missing-view message.
            return new SearchAdviceBinding((LinearLayout) rootView, binding_layoutHeadSearchBox,
                    recyclerView, swipeRefreshLayout, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
