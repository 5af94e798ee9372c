/*
 * Gives typed access to the views of the item_found_message_single_card layout: an inner card
 * container, a cover image, a showDetail RelativeLayout, and text views for the button, date,
 * description, subtitle and title. The layout is built by the inflate overloads, or supplied by
 * the caller, and then handed to bind, which checks eight child ids in a fixed order. The first id
 * not found ends the lookup with a NullPointerException that names it. Otherwise every field is
 * filled through the private constructor, so none of them is null on a returned instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * ViewBinding for {@code item_found_message_single_card.xml} layout.
 *
 * <p>Fournit les vues du card de message (image, textes, bouton d'action).
 */
public final class ItemFoundMessageSingleCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * A LinearLayout found by id among the root's descendants, separate from the root itself,
     * which is reached through getRoot().
     */
    @NonNull
    public final LinearLayout cardView;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final RelativeLayout showDetail;

    @NonNull
    public final TextView txtBtn;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtSubtitle;

    @NonNull
    public final TextView txtTitle;

    private ItemFoundMessageSingleCardBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout cardView,
            @NonNull ImageView imageCover,
            @NonNull RelativeLayout showDetail,
            @NonNull TextView txtBtn,
            @NonNull TextView txtDate,
            @NonNull TextView txtDescription,
            @NonNull TextView txtSubtitle,
            @NonNull TextView txtTitle) {
        this.root = rootView;
        this.cardView = cardView;
        this.imageCover = imageCover;
        this.showDetail = showDetail;
        this.txtBtn = txtBtn;
        this.txtDate = txtDate;
        this.txtDescription = txtDescription;
        this.txtSubtitle = txtSubtitle;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root is not attached and its layout parameters are not
     * resolved against any container.
     */
    @NonNull
    public static ItemFoundMessageSingleCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFoundMessageSingleCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the card's layout attributes be resolved
        // against that parent; the optional addView then attaches it as a separate step.
        View root = inflater.inflate(R.layout.item_found_message_single_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFoundMessageSingleCardBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cardView, image_cover, showDetail, txt_btn, txt_date,
        // txt_description, txt_subtitle, txt_title. When several are missing, only the earliest in
        // that order is reported, because the block is left at the first null.
        missingId: {
            id = R.id.cardView;
            LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.image_cover;
            ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
            if (imageCover == null) {
                break missingId;
            }

            id = R.id.showDetail;
            RelativeLayout showDetail = ViewBindings.findChildViewById(rootView, id);
            if (showDetail == null) {
                break missingId;
            }

            id = R.id.txt_btn;
            TextView txtBtn = ViewBindings.findChildViewById(rootView, id);
            if (txtBtn == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_description;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txt_subtitle;
            TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubtitle == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type fails
            // here with a ClassCastException, after all eight lookups have succeeded.
            return new ItemFoundMessageSingleCardBinding((LinearLayout) rootView, cardView, imageCover,
                    showDetail, txtBtn, txtDate, txtDescription, txtSubtitle, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
