/*
 * Gives typed access to the views of the item_rank layout: an avatar, a medal image and medal
 * text, a name and a count. The root LinearLayout is exposed a second time as container. The
 * inflate methods build the layout and pass its root to bind. bind looks up each child by ID and
 * either returns one instance or throws naming the first missing ID.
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

public final class RankItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final TextView count;

    @NonNull
    public final ImageView imgMedal;

    /**
     * This is the same object that getRoot returns. bind fills it by casting the root, not by a
     * lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView medal;

    @NonNull
    public final TextView name;

    private RankItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
            @NonNull TextView count, @NonNull ImageView imgMedal,
            @NonNull LinearLayout container, @NonNull TextView medal,
            @NonNull TextView name) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.count = count;
        this.imgMedal = imgMedal;
        this.container = container;
        this.medal = medal;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RankItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching gives correct layout parameters; addView then
        // attaches only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order avatar, count, img_medal, medal, name. If several are
            // missing, the message names only the first of these.
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.img_medal;
            ImageView imgMedal = ViewBindings.findChildViewById(rootView, id);
            if (imgMedal == null) {
                break missingId;
            }

            // The container is the root view itself, so it is taken by cast with no lookup and no
            // missing-ID check. A root that is not a LinearLayout throws ClassCastException here.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.medal;
            TextView medal = ViewBindings.findChildViewById(rootView, id);
            if (medal == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new RankItemBinding((LinearLayout) rootView, avatar, count, imgMedal, container,
                    medal, name);
        }
        // The numeric ID left in id is turned into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
