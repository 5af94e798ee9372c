/*
 * Binds the hot-city label layout: a LinearLayout root with one TextView, found under the id
 * txtHotCity and exposed as hotCity. Both inflate overloads end in bind, which throws a
 * NullPointerException naming txtHotCity if that view is absent.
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

public final class LabelHotCityPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TextView hotCity;

    private LabelHotCityPickerBinding(@NonNull LinearLayout root, @NonNull TextView hotCity) {
        this.root = root;
        this.hotCity = hotCity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LabelHotCityPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LabelHotCityPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned. Attaching, when requested, is done
        // by addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.label_hot_city_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelHotCityPickerBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            // The id is txtHotCity while the field is hotCity; renaming one does not change the
            // other.
            id = R.id.txtHotCity;
            TextView hotCity = ViewBindings.findChildViewById(rootView, id);
            if (hotCity == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new LabelHotCityPickerBinding((LinearLayout) rootView, hotCity);
        }
        // A missing text view gives "Missing required view with ID: <package>:id/txtHotCity".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
