/*
 * Binds the layout item_regulation_condition_filter: a LinearLayout root with a category name, a
 * checkbox FrameLayout, a child LinearLayout, selection indicators, two count texts and a
 * show-more icon. Both inflate overloads end in bind. bind resolves eight children by id in a
 * fixed order. Unlike the other fields, contentLayout is not looked up: it is the root view
 * itself. A missing child throws a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class RegulationConditionFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final FrameLayout checkBoxLayout;

    /**
     * Found under the id childLy; the field name and the id differ.
     */
    @NonNull
    public final LinearLayout childLayout;

    /**
     * Holds the same object as root, because bind assigns the cast root view to it, so
     * contentLayout and getRoot return one view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Despite its name this is a LinearLayout, not an ImageView; the ImageView for the check state
     * is selected.
     */
    @NonNull
    public final LinearLayout imgSelected;

    /**
     * lastSelectCount and selectedCount are separate TextViews, bound under their own ids.
     */
    @NonNull
    public final TextView lastSelectCount;

    @NonNull
    public final ImageView selected;

    @NonNull
    public final TextView selectedCount;

    @NonNull
    public final ImageView showMore;

    private RegulationConditionFilterBinding(@NonNull LinearLayout root,
            @NonNull TextView categoryName, @NonNull FrameLayout checkBoxLayout,
            @NonNull LinearLayout childLayout, @NonNull LinearLayout contentLayout,
            @NonNull LinearLayout imgSelected, @NonNull TextView lastSelectCount,
            @NonNull ImageView selected, @NonNull TextView selectedCount,
            @NonNull ImageView showMore) {
        this.root = root;
        this.categoryName = categoryName;
        this.checkBoxLayout = checkBoxLayout;
        this.childLayout = childLayout;
        this.contentLayout = contentLayout;
        this.imgSelected = imgSelected;
        this.lastSelectCount = lastSelectCount;
        this.selected = selected;
        this.selectedCount = selectedCount;
        this.showMore = showMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RegulationConditionFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RegulationConditionFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root is returned. A given parent only supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_regulation_condition_filter, parent, false);
        // A true attachToParent needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegulationConditionFilterBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.categoryName;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName == null) {
                break missingId;
            }

            // Looked up by checkBoxLy and stored as checkBoxLayout.
            id = R.id.checkBoxLy;
            FrameLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxLayout == null) {
                break missingId;
            }

            id = R.id.childLy;
            LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
            if (childLayout == null) {
                break missingId;
            }

            // This cast runs mid-sequence, after three lookups. A root that is not a LinearLayout
            // therefore throws ClassCastException before the later ids are checked, and a missing
            // categoryName, checkBoxLy or childLy is still reported first.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.imgSelected;
            // Requested as LinearLayout, so a view with this id of another type fails with
            // ClassCastException.
            LinearLayout imgSelected = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }

            id = R.id.lastSelectCount;
            TextView lastSelectCount = ViewBindings.findChildViewById(rootView, id);
            if (lastSelectCount == null) {
                break missingId;
            }

            id = R.id.selected;
            ImageView selected = ViewBindings.findChildViewById(rootView, id);
            if (selected == null) {
                break missingId;
            }

            id = R.id.selectedCount;
            TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
            if (selectedCount == null) {
                break missingId;
            }

            id = R.id.showMore;
            ImageView showMore = ViewBindings.findChildViewById(rootView, id);
            if (showMore == null) {
                break missingId;
            }

            // The root is cast again here. The same object is passed twice: once as root and once
            // as contentLayout.
            return new RegulationConditionFilterBinding((LinearLayout) rootView, categoryName, checkBoxLayout,
                    childLayout, contentLayout, imgSelected, lastSelectCount, selected,
                    selectedCount, showMore);
        }
        // For example, a missing showMore icon gives "Missing required view with ID:
        // <package>:id/showMore".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
