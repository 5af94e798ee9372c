package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for layout file item_text.xml
 *
 * The class implemented {@link ViewBinding}.
 */
public final class TextItemBinding implements ViewBinding {
    /**
     * Root of item_text. It holds a single required TextView, so bind() needs no requiredId
     * tracking.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Attribute of view "txtItem" id="@+id/txt_item", class=android.widget.TextView
     */
    @NonNull
    public final TextView txtItem;

    /**
     * The view binding class constructor
     */
    private TextItemBinding(
            @NonNull final RelativeLayout rootView,
            @NonNull final TextView txtItem) {
        this.rootView = rootView;
        this.txtItem = txtItem;
    }

    /**
     * Binds the child views of the given root view.
     *
     * @param view root view of the layout
     * @return the binding for {@code view}.
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static TextItemBinding bind(@NonNull final View view) {
        // With one child there is only one possible missing ID, so the error names txt_item
        // directly.
        final TextView txtItem = ViewBindings.findChildViewById(view, R.id.txt_item);
        if (txtItem == null) {
            final String missingId =
              view.getResources().getResourceName(R.id.txt_item);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
          // The root is cast to RelativeLayout only after txt_item is found. A different root type
          // throws ClassCastException here.
          return new TextItemBinding((RelativeLayout) view, txtItem);
        }
    }

    /**
     * Inflates the layout without a parent.
     *
     * @param inflater  LayoutInflater object that can be used to inflate
     *                  any views in the layout
     * @return binding of the inflated view hierarchy.
     */
    @NonNull
    public static TextItemBinding inflate(@NonNull final LayoutInflater inflater) {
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
    public static TextItemBinding inflate(@NonNull final LayoutInflater inflater,
                                          @Nullable final ViewGroup parent, final boolean attachToParent) {
      // attachToRoot is false so bind() receives the inflated RelativeLayout rather than parent.
      // When attachToParent is true, parent must be non-null.
      View root = inflater.inflate(R.layout.item_text, parent, false);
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
    public RelativeLayout getRoot() {
        return rootView;
    }
}
