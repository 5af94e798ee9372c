/*
 * Binds the extra-filter layout: a LinearLayout root with four groups, each a title TextView
 * paired with a FlowLayout (effective status, efficacy, hot, publish date), plus two RoundTextView
 * actions, resetCondition and search. Both inflate overloads end in bind. bind resolves the ten
 * children by id in a fixed order and throws a NullPointerException naming the first missing one.
 * A returned binding has all ten set, so callers can fill or clear the flow layouts without null
 * checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import org.apmem.tools.layouts.FlowLayout;

public final class PopRegulationMoreFilterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * The title that goes with flowEffectiveStatus; the two are looked up separately and nothing
     * here links them.
     */
    @NonNull
    public final TextView effectiveStatusTitle;

    @NonNull
    public final TextView efficacyTitle;

    /**
     * A FlowLayout from org.apmem.tools.layouts, typed so callers can add filter option views to
     * it directly.
     */
    @NonNull
    public final FlowLayout flowEffectiveStatus;

    @NonNull
    public final FlowLayout flowEfficacy;

    /**
     * flowHot pairs with hotTitle, and flowPublishDate pairs with publishDateTitle.
     */
    @NonNull
    public final FlowLayout flowHot;

    @NonNull
    public final FlowLayout flowPublishDate;

    @NonNull
    public final TextView hotTitle;

    @NonNull
    public final TextView publishDateTitle;

    /**
     * resetCondition and search are RoundTextViews; they are bound the same way as the text and
     * flow views, and any click handling is attached by callers.
     */
    @NonNull
    public final RoundTextView resetCondition;

    @NonNull
    public final RoundTextView search;

    /**
     * Private, so instances come only from bind, with all ten views found.
     */
    private PopRegulationMoreFilterBinding(@NonNull LinearLayout root,
            @NonNull TextView effectiveStatusTitle, @NonNull TextView efficacyTitle,
            @NonNull FlowLayout flowEffectiveStatus, @NonNull FlowLayout flowEfficacy,
            @NonNull FlowLayout flowHot, @NonNull FlowLayout flowPublishDate,
            @NonNull TextView hotTitle, @NonNull TextView publishDateTitle,
            @NonNull RoundTextView resetCondition, @NonNull RoundTextView search) {
        this.root = root;
        this.effectiveStatusTitle = effectiveStatusTitle;
        this.efficacyTitle = efficacyTitle;
        this.flowEffectiveStatus = flowEffectiveStatus;
        this.flowEfficacy = flowEfficacy;
        this.flowHot = flowHot;
        this.flowPublishDate = flowPublishDate;
        this.hotTitle = hotTitle;
        this.publishDateTitle = publishDateTitle;
        this.resetCondition = resetCondition;
        this.search = search;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopRegulationMoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopRegulationMoreFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns this layout's root. A popup host can take that
        // root directly; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.pop_regulation_more_filter, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopRegulationMoreFilterBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            // The lookups run in this order, titles first and then the flow layouts. If several
            // views are missing, only the first in this order is reported.
            id = R.id.effectiveStatusTitle;
            TextView effectiveStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (effectiveStatusTitle == null) {
                break missingId;
            }

            id = R.id.efficacyTitle;
            TextView efficacyTitle = ViewBindings.findChildViewById(rootView, id);
            if (efficacyTitle == null) {
                break missingId;
            }

            id = R.id.flowEffectiveStatus;
            // The requested FlowLayout type is applied to whatever view has this id, so a view of
            // another type throws ClassCastException instead of the missing-view error.
            FlowLayout flowEffectiveStatus = ViewBindings.findChildViewById(rootView, id);
            if (flowEffectiveStatus == null) {
                break missingId;
            }

            id = R.id.flowEfficacy;
            FlowLayout flowEfficacy = ViewBindings.findChildViewById(rootView, id);
            if (flowEfficacy == null) {
                break missingId;
            }

            id = R.id.flowHot;
            FlowLayout flowHot = ViewBindings.findChildViewById(rootView, id);
            if (flowHot == null) {
                break missingId;
            }

            id = R.id.flowPublishDate;
            FlowLayout flowPublishDate = ViewBindings.findChildViewById(rootView, id);
            if (flowPublishDate == null) {
                break missingId;
            }

            id = R.id.hotTitle;
            TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
            if (hotTitle == null) {
                break missingId;
            }

            id = R.id.publishDateTitle;
            TextView publishDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (publishDateTitle == null) {
                break missingId;
            }

            id = R.id.resetCondition;
            RoundTextView resetCondition = ViewBindings.findChildViewById(rootView, id);
            if (resetCondition == null) {
                break missingId;
            }

            id = R.id.search;
            // Last lookup: once search is found, construction cannot fail except through the root
            // cast below.
            RoundTextView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
            return new PopRegulationMoreFilterBinding((LinearLayout) rootView, effectiveStatusTitle,
                    efficacyTitle, flowEffectiveStatus, flowEfficacy, flowHot, flowPublishDate,
                    hotTitle, publishDateTitle, resetCondition, search);
        }
        // For example, with both flowHot and search missing, the break happens at flowHot, and the
        // message ends in <package>:id/flowHot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
