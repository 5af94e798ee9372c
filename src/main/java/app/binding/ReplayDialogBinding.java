/*
 * Binds the replay dialog layout, whose one required child is the text view with ID replay. Both
 * inflate methods build the tree from the layout resource and pass it to bind, which looks up that
 * child and throws with its resource name if it is absent.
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

import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout 'alivc_dialog_replay.xml'.
 */
public final class ReplayDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the ID replay, not from an ID matching the field name.
     */
    @NonNull
    public final TextView replayText;

    private ReplayDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView replayText) {
        this.rootView = rootView;
        this.replayText = replayText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReplayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReplayDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, or the addView call below throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.alivc_dialog_replay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReplayDialogBinding bind(@NonNull View rootView) {
        // Look up the required child; if it is missing, it is reported by its ID.
        int id;
        missingId: {
            id = R.id.replay;
            TextView replayText = ViewBindings.findChildViewById(rootView, id);
            if (replayText == null) {
                break missingId;
            }

            // The root is cast only at this point, so a root that is not a LinearLayout throws
            // ClassCastException after the lookup succeeds.
            return new ReplayDialogBinding((LinearLayout) rootView, replayText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
