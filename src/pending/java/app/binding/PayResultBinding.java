package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout 'activity_pay_result.xml'.
 */
public final class PayResultBinding implements ViewBinding {
    /**
     * Root view of the layout. bind casts the incoming view to LinearLayout, so a layout with
     * another root type throws ClassCastException there instead of the missing-view error.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnView;

    @NonNull
    public final ImageView imgResult;

    @NonNull
    public final ActionbarBinding layoutActionbar;

    @NonNull
    public final LinearLayout lyHint;

    @NonNull
    public final TextView txtFav;

    @NonNull
    public final TextView txtPayType;

    @NonNull
    public final TextView txtPrice;

    @NonNull
    public final TextView txtResult;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so instances only come from bind. bind calls this only after every child has been
     * found, which keeps all public fields non-null.
     */
    private PayResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnView,
            @NonNull ImageView imgResult, @NonNull ActionbarBinding layoutActionbar,
            @NonNull LinearLayout lyHint, @NonNull TextView txtFav, @NonNull TextView txtPayType,
            @NonNull TextView txtPrice, @NonNull TextView txtResult, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnView = btnView;
        this.imgResult = imgResult;
        this.layoutActionbar = layoutActionbar;
        this.lyHint = lyHint;
        this.txtFav = txtFav;
        this.txtPayType = txtPayType;
        this.txtPrice = txtPrice;
        this.txtResult = txtResult;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout parameters from
        // it. Attaching is left to the step below.
        View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayResultBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Each break leaves id holding the ID that was not found. The code after the block turns
        // that ID into its resource name for the error.
        missingId: {
            id = R.id.btn_view;
            Button btnView = ViewBindings.findChildViewById(rootView, id);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.img_result;
            ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
            if (imgResult == null) {
                break missingId;
            }

            id = R.id.layout_actionbar;
            View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionbar == null) {
                break missingId;
            }
            // The included action bar gets its own binding. Only the include's root is checked
            // here; its children are checked by that bind call.
            ActionbarBinding binding_layoutActionbar = ActionbarBinding.bind(layoutActionbar);

            id = R.id.ly_hint;
            LinearLayout lyHint = ViewBindings.findChildViewById(rootView, id);
            if (lyHint == null) {
                break missingId;
            }

            id = R.id.txt_fav;
            TextView txtFav = ViewBindings.findChildViewById(rootView, id);
            if (txtFav == null) {
                break missingId;
            }

            id = R.id.txt_pay_type;
            TextView txtPayType = ViewBindings.findChildViewById(rootView, id);
            if (txtPayType == null) {
                break missingId;
            }

            id = R.id.txt_price;
            TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtPrice == null) {
                break missingId;
            }

            id = R.id.txt_result;
            TextView txtResult = ViewBindings.findChildViewById(rootView, id);
            if (txtResult == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. A root that is not a LinearLayout fails
            // here with ClassCastException.
            return new PayResultBinding((LinearLayout) rootView, btnView, imgResult,
                    binding_layoutActionbar, lyHint, txtFav, txtPayType, txtPrice, txtResult,
                    txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
