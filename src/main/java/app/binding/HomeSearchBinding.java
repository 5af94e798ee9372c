package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for layout file include_home_search.xml
 *
 * The class implemented {@link ViewBinding}.
 */
public final class HomeSearchBinding implements ViewBinding {
    /**
     * Root of include_home_search. It is also exposed as layout, so both fields refer to the same
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Attribute of view "includeSearch" id="@+id/includeSearch", class=android.widget.LinearLayout
     */
    @NonNull
    public final LinearLayout includeSearch;

    /**
     * Attribute of view "txtSearch" id="@+id/txtSearch", class=android.widget.TextView
     */
    @NonNull
    public final TextView txtSearch;

    /**
     * Attribute of view "txtUnReadSearch" id="@+id/txtUnReadSearch", class=android.widget.TextView
     */
    @NonNull
    public final TextView txtUnReadSearch;

    /**
     * The view binding class constructor
     */
    private HomeSearchBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final LinearLayout includeSearch,
            @NonNull final FrameLayout searchFound,
            @NonNull final LinearLayout layout,
            @NonNull final TextView txtSearch,
            @NonNull final TextView txtUnReadSearch) {
        this.rootView = rootView;
        this.includeSearch = includeSearch;
        this.searchFound = searchFound;
        this.layout = layout;
        this.txtSearch = txtSearch;
        this.txtUnReadSearch = txtUnReadSearch;
    }

    /**
     * Attribute of view "searchFound" id="@+id/lySearchFound", class=android.widget.FrameLayout
     */
    @NonNull
    public final FrameLayout searchFound;

    /**
     * The root view itself, class=android.widget.LinearLayout
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * Binds the child views of the given root view.
     *
     * @param view root view of the layout
     * @return the binding for {@code view}.
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static HomeSearchBinding bind(@NonNull final View view) {
        // Preset to the first lookup's ID, so a missing includeSearch needs no else branch of its
        // own.
        int requiredId = R.id.includeSearch;
        final LinearLayout includeSearch = ViewBindings.findChildViewById(view, R.id.includeSearch);
        if (includeSearch != null) {
            // The field is named searchFound but the ID is lySearchFound. Error messages use the
            // ID name.
            final FrameLayout searchFound = ViewBindings.findChildViewById(view, R.id.lySearchFound);
            if (searchFound != null) {
                // This casts the root and is not a lookup. Because it sits between lookups, a
                // wrong root type throws ClassCastException only after includeSearch and
                // lySearchFound are found.
                final LinearLayout layout = (LinearLayout) view;
                final TextView txtSearch = ViewBindings.findChildViewById(view, R.id.txtSearch);
                if (txtSearch != null) {
                    final TextView txtUnReadSearch = ViewBindings.findChildViewById(view, R.id.txtUnReadSearch);
                    if (txtUnReadSearch != null) {
                        // view is passed both as rootView and as layout, so the two fields hold
                        // one instance.
                        return new HomeSearchBinding((LinearLayout) view, includeSearch, searchFound, layout, txtSearch, txtUnReadSearch);
                    }
                    requiredId = R.id.txtUnReadSearch;
                }
                else {
                    requiredId = R.id.txtSearch;
                }
            }
            else {
                requiredId = R.id.lySearchFound;
            }
        }

        // Names only the first missing view in lookup order: includeSearch, lySearchFound,
        // txtSearch, then txtUnReadSearch.
        final String missingId =
                view.getResources().getResourceName(requiredId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param inflater  LayoutInflater object that can be used to inflate
     *                  any views in the layout
     * @return binding of the inflated view hierarchy.
     */
    @NonNull
    public static HomeSearchBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and, if requested, adds it as a child of {@code parent}.
     *
     * @param inflater  LayoutInflater object that can be used to inflate
     *                  any views in the layout
     * @param parent    Optional view to be the parent of the generated hierarchy.
     * @param attachToParent  whether the inflated hierarchy should be attached to
     *                  the parent argument
     * @return binding of the inflated view hierarchy.
     */
    @NonNull
    public static HomeSearchBinding inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final ViewGroup parent, final boolean attachToParent) {
      // attachToRoot is false so bind() gets the inflated root rather than parent. When
      // attachToParent is true, parent must be non-null.
      View root = inflater.inflate(R.layout.include_home_search, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Returns the root view of the layout file.
     *
     * @return root view of binding class.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
