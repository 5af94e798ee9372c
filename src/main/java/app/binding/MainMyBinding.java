package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for layout file fragment_main_my.xml
 *
 * The class implemented {@link ViewBinding}.
 */
public final class MainMyBinding implements ViewBinding {
    /**
     * Holds the bindings of two included layouts rather than plain views. bind() succeeds only if
     * both includes are present.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Binding of the included view id="@+id/layout_fragment_my_detail"
     */
    @NonNull
    public final MyDetailBinding detail;

    /**
     * Binding of the included view id="@+id/layout_fragment_main_login"
     */
    @NonNull
    public final LoginBinding loginLayout;

    /**
     * The view binding class constructor
     */
    private MainMyBinding(
            @NonNull final FrameLayout rootView,
            @NonNull final LoginBinding loginLayout,
            @NonNull final MyDetailBinding detail) {
        // The parameters take login before detail, the reverse of the field declaration order.
        this.rootView = rootView;
        this.loginLayout = loginLayout;
        this.detail = detail;
    }

    /**
     * Binds the child views of the given root view.
     *
     * @param view root view of the layout
     * @return the binding for {@code view}.
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static MainMyBinding bind(@NonNull final View view) {
        // Preset to the first lookup's ID, so a missing login include is reported without an else
        // branch.
        int requiredId = R.id.layout_fragment_main_login;
        final View layoutFragmentMainLogin = ViewBindings.findChildViewById(view, R.id.layout_fragment_main_login);
        if (layoutFragmentMainLogin != null) {
            // The include's own bind() runs on the found view before the detail include is looked
            // up, so any error it raises comes first.
            final LoginBinding loginLayout = LoginBinding.bind(layoutFragmentMainLogin);
            final View layoutFragmentMyDetail = ViewBindings.findChildViewById(view, R.id.layout_fragment_my_detail);
            if (layoutFragmentMyDetail != null) {
                final MyDetailBinding detail = MyDetailBinding.bind(layoutFragmentMyDetail);
                // The root must be a FrameLayout, or this cast throws ClassCastException after
                // both includes have been bound.
                return new MainMyBinding((FrameLayout) view, loginLayout, detail);
            }
            requiredId = R.id.layout_fragment_my_detail;
        }

        // Reached only when an include is missing. It names the first one missing in lookup order,
        // with login checked before detail.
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
    public static MainMyBinding inflate(@NonNull final LayoutInflater inflater) {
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
    public static MainMyBinding inflate(@NonNull final LayoutInflater inflater,
                                        @Nullable final ViewGroup parent, final boolean attachToParent) {
      // attachToRoot is false so the inflated FrameLayout is what bind() receives. parent only
      // supplies layout params and must be non-null if attachToParent is true.
      View root = inflater.inflate(R.layout.fragment_main_my, parent, false);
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
    public FrameLayout getRoot() {
        return rootView;
    }
}
