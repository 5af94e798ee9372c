package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for layout file actionbar4live.xml
 *
 * The class implemented {@link ViewBinding}.
 */
public final class ActionbarLiveBinding implements ViewBinding {
    /**
     * Root of actionbar4live. The same LinearLayout is also exposed as the public field layout, so
     * getRoot() and layout always return one object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root view itself, class=android.widget.LinearLayout
     */
    @NonNull
    public final LinearLayout layout;

    /**
     * Attribute of view "courseTitle" id="@+id/courseTitle", class=android.widget.TextView
     */
    @NonNull
    public final TextView courseTitle;

    /**
     * The view binding class constructor
     */
    private ActionbarLiveBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final ImageView back,
            @NonNull final LinearLayout layout,
            @NonNull final ImageView courseCollect,
            @NonNull final ImageView courseEvaluate,
            @NonNull final TextView courseTitle,
            @NonNull final ImageView favLive,
            @NonNull final ImageView shareLive) {
        // Assignments follow the parameter list, not the field declaration order below. Each final
        // field must be assigned exactly once here.
        this.rootView = rootView;
        this.back = back;
        this.layout = layout;
        this.courseCollect = courseCollect;
        this.courseEvaluate = courseEvaluate;
        this.courseTitle = courseTitle;
        this.favLive = favLive;
        this.shareLive = shareLive;
    }

    /**
     * Attribute of view "back" id="@+id/back", class=android.widget.ImageView
     */
    @NonNull
    public final ImageView back;

    /**
     * Attribute of view "courseCollect" id="@+id/courseCollect", class=android.widget.ImageView
     */
    @NonNull
    public final ImageView courseCollect;

    /**
     * Attribute of view "courseEvaluate" id="@+id/courseEvaluate", class=android.widget.ImageView
     */
    @NonNull
    public final ImageView courseEvaluate;

    /**
     * Attribute of view "favLive" id="@+id/favLive", class=android.widget.ImageView
     */
    @NonNull
    public final ImageView favLive;

    /**
     * Attribute of view "shareLive" id="@+id/shareLive", class=android.widget.ImageView
     */
    @NonNull
    public final ImageView shareLive;

    /**
     * Binds the child views of the given root view.
     *
     * @param view root view of the layout
     * @return the binding for {@code view}.
     * @throws NullPointerException if a required child view is missing
     */
    @NonNull
    public static ActionbarLiveBinding bind(@NonNull final View view) {
        // Preset to the first lookup's ID, so a missing back view is reported without an else
        // branch of its own.
        int requiredId = R.id.back;
        final ImageView back = ViewBindings.findChildViewById(view, R.id.back);
        // Lookups run in a fixed order and stop at the first null. Only that first missing ID is
        // reported, even if later views are also absent.
        if (back != null) {
            // This casts the root itself and is not a lookup. A root that is not a LinearLayout
            // throws ClassCastException here, not the missing-view error.
            final LinearLayout layout = (LinearLayout) view;
            final ImageView courseCollect = ViewBindings.findChildViewById(view, R.id.courseCollect);
            if (courseCollect != null) {
                final ImageView courseEvaluate = ViewBindings.findChildViewById(view, R.id.courseEvaluate);
                if (courseEvaluate != null) {
                    final TextView courseTitle = ViewBindings.findChildViewById(view, R.id.courseTitle);
                    if (courseTitle != null) {
                        final ImageView favLive = ViewBindings.findChildViewById(view, R.id.favLive);
                        if (favLive != null) {
                            final ImageView shareLive = ViewBindings.findChildViewById(view, R.id.shareLive);
                            if (shareLive != null) {
                                // view is passed twice, as rootView and as layout, so both fields
                                // hold the same instance.
                                return new ActionbarLiveBinding((LinearLayout) view, back, layout, courseCollect, courseEvaluate, courseTitle, favLive, shareLive);
                            }
                            requiredId = R.id.shareLive;
                        }
                        else {
                            requiredId = R.id.favLive;
                        }
                    }
                    else {
                        requiredId = R.id.courseTitle;
                    }
                }
                else {
                    requiredId = R.id.courseEvaluate;
                }
            }
            else {
                requiredId = R.id.courseCollect;
            }
        }

        // Turns the int ID into its full resource name, such as package:id/shareLive, so the
        // message names the view rather than a raw number.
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
    public static ActionbarLiveBinding inflate(@NonNull final LayoutInflater inflater) {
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
    public static ActionbarLiveBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent, final boolean attachToParent) {
      // parent is passed only to supply layout params. attachToRoot stays false so the inflated
      // root is returned, not parent, and bind() casts that root.
      View root = inflater.inflate(R.layout.actionbar4live, parent, false);
      // Passing true requires a non-null parent, because addView is called on it directly.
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
