package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

/**
 * View Binding class for layout file entry.xml
 *
 * The class implemented {@link ViewBinding}.
 */
public final class EntryBinding implements ViewBinding {
    /**
     * entry.xml binds no child views, so the root LinearLayout is the only reference kept.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view binding class constructor
     */
    private EntryBinding(
            @NonNull final LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Binds the given root view.
     *
     * @param view root view of the layout
     * @return the binding for {@code view}.
     * @throws NullPointerException if {@code view} is null
     */
    @NonNull
    public static EntryBinding bind(@NonNull final View view) {
        // A null view throws a NullPointerException with the message rootView before the cast. A
        // non-null root that is not a LinearLayout throws ClassCastException instead.
        Objects.requireNonNull(view, "rootView");
        return new EntryBinding((LinearLayout) view);
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param inflater  LayoutInflater object that can be used to inflate
     *                  any views in the layout
     * @return binding of the inflated view hierarchy.
     */
    @NonNull
    public static EntryBinding inflate(@NonNull final LayoutInflater inflater) {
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
    public static EntryBinding inflate(@NonNull final LayoutInflater inflater,
                                       @Nullable final ViewGroup parent, final boolean attachToParent) {
      // attachToRoot is false so the returned view is the inflated root, not parent. Attaching is
      // done below only when asked, and then parent must be non-null.
      View root = inflater.inflate(R.layout.entry, parent, false);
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
