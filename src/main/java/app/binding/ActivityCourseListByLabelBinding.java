/*
 * Binds the course-list-by-label layout: a LinearLayout root with a label list, a second
 * RecyclerView, a SwipeRefreshLayout, a moreData text and two included layouts. Both inflate
 * overloads end in bind. bind finds each child by id in a fixed order, wraps the roots of the two
 * included layouts in their own binding classes, and throws a NullPointerException naming the
 * first id it cannot resolve. A binding returned from here therefore has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.CustomRecyclerView;

public final class ActivityCourseListByLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Typed as the CustomRecyclerView subclass, so the lookup by the labelRecyclerView id returns
     * that type directly.
     */
    @NonNull
    public final CustomRecyclerView labelRecyclerView;

    /**
     * Holds a nested binding for the included action bar, not a single view; its children are
     * reached through it.
     */
    @NonNull
    public final ActionbarNoShadowBinding actionBar;

    /**
     * A nested binding for the included empty view, built the same way as actionBar.
     */
    @NonNull
    public final CommonEmptyViewBinding emptyView;

    @NonNull
    public final TextView moreData;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private ActivityCourseListByLabelBinding(@NonNull LinearLayout root,
            @NonNull CustomRecyclerView labelRecyclerView, @NonNull ActionbarNoShadowBinding actionBar,
            @NonNull CommonEmptyViewBinding emptyView, @NonNull TextView moreData,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.labelRecyclerView = labelRecyclerView;
        this.actionBar = actionBar;
        this.emptyView = emptyView;
        this.moreData = moreData;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCourseListByLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: no layout params come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCourseListByLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself; attaching, when asked
        // for, is done by addView just below.
        View root = inflater.inflate(R.layout.activity_course_list_by_label, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCourseListByLabelBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.labelRecyclerView;
            CustomRecyclerView labelRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (labelRecyclerView == null) {
                break missingId;
            }

            id = R.id.layout_actionbar_no_shadow;
            // The included layout is found as a plain View and then passed to
            // ActionbarNoShadowBinding.bind. Any exception from that call propagates out of this
            // bind, because nothing here catches it.
            View actionBarRoot = ViewBindings.findChildViewById(rootView, id);
            if (actionBarRoot == null) {
                break missingId;
            }
            ActionbarNoShadowBinding actionBar = ActionbarNoShadowBinding.bind(actionBarRoot);

            id = R.id.layout_common_empty_view;
            View emptyViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewRoot == null) {
                break missingId;
            }
            // Same two steps as the action bar: find the root of the included layout by id, then
            // let its binding class resolve its contents.
            CommonEmptyViewBinding emptyView = CommonEmptyViewBinding.bind(emptyViewRoot);

            id = R.id.moreData;
            TextView moreData = ViewBindings.findChildViewById(rootView, id);
            if (moreData == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; otherwise ClassCastException is thrown
            // after every lookup has succeeded.
            return new ActivityCourseListByLabelBinding((LinearLayout) rootView, labelRecyclerView,
                    actionBar, emptyView, moreData, recyclerView, swipeRefreshLayout);
        }
        // For example, if recyclerView is absent, the break leaves id at R.id.recyclerView and the
        // message ends in <package>:id/recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
