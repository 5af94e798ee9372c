/*
 * Wraps the root of the offline push layout, which exposes no child views; bind only checks that
 * the view is non-null and casts it to ConstraintLayout. inflate and inflateAndAttach inflate the
 * layout, optionally add it to a parent, and then call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.pelrivel.readlaw.R;

import java.util.Objects;

/**
 * Binding for activity_offline_push.xml.
 */
public final class OfflinePushBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root is the only state, so the binding adds nothing beyond typed access to the inflated
     * view.
     */
    private OfflinePushBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflinePushBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static OfflinePushBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root; a true
        // attachToParent then needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.activity_offline_push, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static OfflinePushBinding bind(@NonNull View view) {
        // A null view fails here with the message "rootView"; a non-null view whose class is not
        // ConstraintLayout fails at the cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        return new OfflinePushBinding((ConstraintLayout) view);
    }
}
