/*
 * Binds the activity_search_entry_app layout: a LinearLayout root with an included action bar, a
 * ViewPager and a WeTabLayout. inflate builds the tree and passes it to bind. bind finds the
 * included layout by ID and wraps it with ActionbarNoShadowBinding.bind, then looks up the pager
 * and the tab layout, returning a binding or throwing a NullPointerException naming the first
 * missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelrivel.readlaw.R;

import tablayout.WeTabLayout;

public final class SearchEntryBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    /**
     * A nested binding for the included layout rather than a view; the included views are reached
     * through this object.
     */
    @androidx.annotation.NonNull
    public final ActionbarNoShadowBinding actionbar;

    @androidx.annotation.NonNull
    public final ViewPager viewPager;

    @androidx.annotation.NonNull
    public final WeTabLayout tabLayout;

    private SearchEntryBinding(@androidx.annotation.NonNull LinearLayout root,
                               @androidx.annotation.NonNull ActionbarNoShadowBinding actionbar,
                               @androidx.annotation.NonNull ViewPager viewPager,
                               @androidx.annotation.NonNull WeTabLayout tabLayout) {
        this.root = root;
        this.actionbar = actionbar;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }
    @androidx.annotation.NonNull
    public static SearchEntryBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static SearchEntryBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so bind gets the layout root; when attachToParent is true, addView
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_search_entry_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @androidx.annotation.NonNull
    public static SearchEntryBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layout_actionbar_no_shadow;
            // The include's root is found as a plain View and passed whole to
            // ActionbarNoShadowBinding.bind.
            View layout_actionbar_no_shadow = ViewBindings.findChildViewById(rootView, id);
            if (layout_actionbar_no_shadow != null) {
                // The nested binding is created before viewPager and xTabLayout are checked, so it
                // is built even when a later lookup fails and this method throws.
                ActionbarNoShadowBinding actionbar = ActionbarNoShadowBinding.bind(layout_actionbar_no_shadow);
                id = R.id.viewPager;
                ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    // If layout_actionbar_no_shadow and viewPager exist but xTabLayout does not,
                    // id is R.id.xTabLayout when the block ends, and the message names it.
                    id = R.id.xTabLayout;
                    WeTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                    if (tabLayout != null) {
                        // The root cast throws ClassCastException if the layout root is not a
                        // LinearLayout.
                        return new SearchEntryBinding((LinearLayout) rootView, actionbar, viewPager, tabLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
