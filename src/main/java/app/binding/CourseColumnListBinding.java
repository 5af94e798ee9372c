/*
 * Gives typed access to the views of the activity_course_column_list layout: an included action
 * bar, a text view named moreData, a nested scroll view, a list and a swipe-to-refresh container.
 * The inflate methods build the layout and pass its root to bind. bind finds each child by ID in a
 * fixed order and wraps the included action bar in its own binding. It then returns all of them
 * together, or throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class CourseColumnListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is a binding for the included action bar layout, not the view itself. It is built by
     * ActionbarNoShadowBinding.bind from the view found under R.id.layout_actionbar_no_shadow.
     */
    @NonNull
    public final ActionbarNoShadowBinding actionBar;

    @NonNull
    public final TextView moreData;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private CourseColumnListBinding(@NonNull LinearLayout rootView,
            @NonNull ActionbarNoShadowBinding actionBar, @NonNull TextView moreData,
            @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.moreData = moreData;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseColumnListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseColumnListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout parameters for
        // that parent. addView then attaches it only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_course_column_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CourseColumnListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The include is located by its own ID first and is handed to the nested binding only
            // once it is known to exist. A missing include is therefore reported here, under this
            // ID.
            id = R.id.layout_actionbar_no_shadow;
            View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionbarNoShadow == null) {
                break missingId;
            }
            ActionbarNoShadowBinding actionBar = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

            id = R.id.moreData;
            TextView moreData = ViewBindings.findChildViewById(rootView, id);
            if (moreData == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Lookups run in this fixed order, so when several views are missing the exception
            // names only the earliest one checked.
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new CourseColumnListBinding((LinearLayout) rootView, actionBar, moreData,
                    nestedScrollView, recyclerView, swipeRefreshLayout);
        }
        // getResourceName turns the numeric ID into its full resource name, in package:id/name
        // form, so the message names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
