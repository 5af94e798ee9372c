/*
 * Binds the item_condition_area_filter layout, exposing an area name text, a selection image and
 * the root LinearLayout under a second name. Creation goes through the inflate overloads into
 * bind, or straight to bind for an existing view. bind looks up the two children by id in order
 * and stops at the first one absent. The id of that view becomes the message of a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * ViewBinding for {@code item_condition_area_filter.xml}.
 *
 * Associe un nom de zone à un indicateur de sélection.
 */
public final class ItemConditionAreaFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView areaName;

    /**
     * Refers to the same object as root; both fields are filled from the single rootView passed to
     * bind, and no id lookup is done for this field.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView selected;

    private ItemConditionAreaFilterBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView areaName,
            @NonNull LinearLayout container,
            @NonNull ImageView selected) {
        this.root = rootView;
        this.areaName = areaName;
        this.container = container;
        this.selected = selected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemConditionAreaFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConditionAreaFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_condition_area_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConditionAreaFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.areaName;
            TextView areaName = ViewBindings.findChildViewById(rootView, id);
            if (areaName == null) {
                break missingId;
            }

            // The root layout is also exposed as the container.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.selected;
            ImageView selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            // The root view is passed twice, once as the root and once as container, so getRoot()
            // and container return the same layout.
            return new ItemConditionAreaFilterBinding(container, areaName, container, selected);
        }
        // id is assigned before each lookup, so here it holds either R.id.areaName or
        // R.id.selected, whichever was missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
