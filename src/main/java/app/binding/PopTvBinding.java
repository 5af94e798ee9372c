/*
 * Binds the item_pop_tv layout, a LinearLayout root holding one WheelTextView, to the textView
 * field. inflate builds the tree and hands its root to bind, which finds the child by R.id.tv or
 * throws NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.wheel.WheelTextView;

/**
 * A view binding for layout 'item_pop_tv.xml'.
 */
public final class PopTvBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field name differs from the layout id: bind looks the view up by R.id.tv and stores it
     * here.
     */
    @NonNull
    public final WheelTextView textView;

    private PopTvBinding(@NonNull LinearLayout rootView, @NonNull WheelTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopTvBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller must attach getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pop_tv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopTvBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets the failed lookup jump to the throw, with id still set to R.id.tv
        // for the message.
        missingId: {
            id = R.id.tv;
            WheelTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new PopTvBinding((LinearLayout) rootView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
