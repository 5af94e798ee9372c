/*
 * Wraps the item_area_text_view layout, whose LinearLayout root holds two text views, cityName and
 * letter. The inflate overloads create the view tree and pass it to bind, and bind can also take a
 * view inflated elsewhere. bind finds both children by id and throws a NullPointerException naming
 * the first id it cannot find, so an instance always has both fields set.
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
 * ViewBinding class for {@code item_area_text_view.xml} layout.
 *
 * <p>
 * Fournit l'accès typé au nom de ville et à sa lettre.
 */
public final class ItemAreaTextViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView cityName;

    @NonNull
    public final TextView letter;

    private ItemAreaTextViewBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView cityName,
            @NonNull TextView letter) {
        this.root = rootView;
        this.cityName = cityName;
        this.letter = letter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemAreaTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAreaTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the row take layout parameters from
        // that parent; it is added to the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_area_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAreaTextViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cityName;
            TextView cityName = ViewBindings.findChildViewById(rootView, id);
            if (cityName == null) {
                break missingId;
            }

            id = R.id.letter;
            TextView letter = ViewBindings.findChildViewById(rootView, id);
            if (letter == null) {
                break missingId;
            }

            return new ItemAreaTextViewBinding((LinearLayout) rootView, cityName, letter);
        }
        // This is reached only through a break, so id is the last id tried: if cityName is found
        // but letter is not, the message names R.id.letter.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
