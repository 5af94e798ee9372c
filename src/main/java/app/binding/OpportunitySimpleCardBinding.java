package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for layout file item_opportunity_simplecard.xml
 *
 * The class implemented {@link ViewBinding}.
 */
public final class OpportunitySimpleCardBinding implements ViewBinding {
    /**
     * Root of item_opportunity_simplecard. cardView is a separate child LinearLayout and is not
     * the root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Attribute of view "cardView" id="@+id/cardView", class=android.widget.LinearLayout
     */
    @NonNull
    public final LinearLayout cardView;

    /**
     * Attribute of view "txtContent" id="@+id/txt_content", class=android.widget.TextView
     */
    @NonNull
    public final TextView txtContent;

    /**
     * Attribute of view "txtDate" id="@+id/txt_date", class=android.widget.TextView
     */
    @NonNull
    public final TextView txtDate;

    /**
     * The view binding class constructor
     */
    private OpportunitySimpleCardBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final LinearLayout cardView,
            @NonNull final TextView txtContent,
            @NonNull final TextView txtDate) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.txtContent = txtContent;
        this.txtDate = txtDate;
    }

    /**
     * Binds the child views of the given root view.
     *
     * @param view root view of the layout
     * @return the binding for {@code view}.
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static OpportunitySimpleCardBinding bind(@NonNull final View view) {
        // Left unassigned. Every non-returning path sets it below, as Java's definite-assignment
        // rule demands before the throw.
        int requiredId;
        final LinearLayout cardView = ViewBindings.findChildViewById(view, R.id.cardView);
        if (cardView != null) {
            // The field names are camelCase, but the IDs are txt_content and txt_date. Error
            // messages use the ID form.
            final TextView txtContent = ViewBindings.findChildViewById(view, R.id.txt_content);
            if (txtContent != null) {
                final TextView txtDate = ViewBindings.findChildViewById(view, R.id.txt_date);
                if (txtDate != null) {
                    // The root is cast to LinearLayout only after cardView, txt_content and
                    // txt_date are all found.
                    return new OpportunitySimpleCardBinding((LinearLayout) view, cardView, txtContent, txtDate);
                }
                requiredId = R.id.txt_date;
            }
            else {
                requiredId = R.id.txt_content;
            }
        }
        else {
            requiredId = R.id.cardView;
        }

        // Names only the first missing view in lookup order: cardView, txt_content, then txt_date.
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
    public static OpportunitySimpleCardBinding inflate(@NonNull final LayoutInflater inflater) {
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
    public static OpportunitySimpleCardBinding inflate(@NonNull final LayoutInflater inflater,
                                                       @Nullable final ViewGroup parent, final boolean attachToParent) {
      // attachToRoot is false so bind() gets the inflated root, not parent. attachToParent true
      // requires a non-null parent.
      View root = inflater.inflate(R.layout.item_opportunity_simplecard, parent, false);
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
