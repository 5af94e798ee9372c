/*
 * Binds the item_judgement_fav layout, a LinearLayout root with five required children: four
 * TextViews and the ImageView tvSelect. inflate builds the tree and passes its root to bind. bind
 * looks up tv_court, tv_date, tv_delete, tv_select and tv_title in that order and throws on the
 * first one missing. After a successful bind every public field is non-null and lies within the
 * same tree that getRoot returns.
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
 * A view binding for layout 'item_judgement_fav.xml'.
 */
public final class JudgementFavBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvCourt;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDelete;

    /**
     * Typed ImageView, unlike the other four children, so TextView methods are not available on it
     * without a cast.
     */
    @NonNull
    public final ImageView tvSelect;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order must match the single new call in bind. Four of the five children are
     * TextView, so swapping two of them would still compile but bind the wrong view.
     */
    private JudgementFavBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCourt,
        @NonNull TextView tvDate, @NonNull TextView tvDelete, @NonNull ImageView tvSelect,
        @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCourt = tvCourt;
        this.tvDate = tvDate;
        this.tvDelete = tvDelete;
        this.tvSelect = tvSelect;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The return type narrows ViewBinding's View to LinearLayout, so callers can use
        // LinearLayout methods without casting.
        return rootView;
    }

    @NonNull
    public static JudgementFavBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for the root until
        // the root is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JudgementFavBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_judgement_fav, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JudgementFavBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        // Lookups run in the listed order, so when several ids are absent only the first one, for
        // example tv_court before tv_title, appears in the exception.
        missingId: {
            id = R.id.tv_court;
            TextView tvCourt = ViewBindings.findChildViewById(rootView, id);
            if (tvCourt == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_select;
            // findChildViewById is generic, so the declared type chooses the cast. A view with
            // this id of another class throws ClassCastException here instead of returning null.
            ImageView tvSelect = ViewBindings.findChildViewById(rootView, id);
            if (tvSelect == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new JudgementFavBinding((LinearLayout) rootView, tvCourt, tvDate, tvDelete,
                tvSelect, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
