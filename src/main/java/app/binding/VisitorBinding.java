/*
 * Binds the visitor screen layout and gives typed access to its cancel button, order count texts,
 * avatar and status images, form table, progress steps and name and work texts. Both inflate
 * methods create the tree from the layout resource and pass it to bind. bind also works alone on a
 * tree inflated elsewhere. bind checks nineteen child IDs in a fixed order and throws at the first
 * one it cannot find. The included action bar is kept as a nested ActionbarNoShadowBinding built
 * from its subtree, and the constructor receives every reference already checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.StepsView;
import com.quavoria.widget.TextTableView;

/**
 * A view binding class for the layout 'activity_visitor.xml'.
 */
public final class VisitorBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCancel;

    /**
     * The count texts for cancelled, completed and published orders are resolved from IDs that
     * match their field names.
     */
    @NonNull
    public final TextView cancelOrderCount;

    @NonNull
    public final TextView complain;

    @NonNull
    public final TextView completeOrderCount;

    /**
     * Typed as RoundImageView from the round-corners library, so an ordinary ImageView under
     * img_avatar fails the cast in bind.
     */
    @NonNull
    public final RoundImageView imgAvatar;

    @NonNull
    public final ImageView imgFailed;

    @NonNull
    public final ImageView imgPhone;

    @NonNull
    public final TextView isLawyer;

    /**
     * Holds a binding object, not a view; the action bar's own children are reached through its
     * fields.
     */
    @NonNull
    public final ActionbarNoShadowBinding layoutActionbarNoShadow;

    @NonNull
    public final LinearLayout lyApply;

    /**
     * Typed as TextTableView even though its ID, ly_forms, looks like a layout; the cast in bind
     * needs that exact class.
     */
    @NonNull
    public final TextTableView lyForms;

    @NonNull
    public final LinearLayout lyProgress;

    @NonNull
    public final TextView publishOrderCount;

    /**
     * StepsView comes from the same widget package as TextTableView and is cast to that type when
     * bound.
     */
    @NonNull
    public final StepsView stepsView;

    /**
     * Three separate text views resolved from the IDs txt1, txt2 and txt3.
     */
    @NonNull
    public final TextView txt1;

    @NonNull
    public final TextView txt2;

    @NonNull
    public final TextView txt3;

    @NonNull
    public final TextView txtName;

    @NonNull
    public final TextView txtWork;

    /**
     * Only copies the arguments into the final fields; every null check has already been done in
     * bind.
     */
    private VisitorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
            @NonNull TextView cancelOrderCount, @NonNull TextView complain,
            @NonNull TextView completeOrderCount, @NonNull RoundImageView imgAvatar,
            @NonNull ImageView imgFailed, @NonNull ImageView imgPhone, @NonNull TextView isLawyer,
            @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow, @NonNull LinearLayout lyApply,
            @NonNull TextTableView lyForms, @NonNull LinearLayout lyProgress,
            @NonNull TextView publishOrderCount, @NonNull StepsView stepsView, @NonNull TextView txt1,
            @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txtName,
            @NonNull TextView txtWork) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.cancelOrderCount = cancelOrderCount;
        this.complain = complain;
        this.completeOrderCount = completeOrderCount;
        this.imgAvatar = imgAvatar;
        this.imgFailed = imgFailed;
        this.imgPhone = imgPhone;
        this.isLawyer = isLawyer;
        this.layoutActionbarNoShadow = layoutActionbarNoShadow;
        this.lyApply = lyApply;
        this.lyForms = lyForms;
        this.lyProgress = lyProgress;
        this.publishOrderCount = publishOrderCount;
        this.stepsView = stepsView;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txtName = txtName;
        this.txtWork = txtWork;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VisitorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VisitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, and attaching happens below on request.
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_visitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VisitorBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Each lookup that returns null breaks out of this block with id still holding the ID that
        // failed. For example, if only txt2 is missing, the first fifteen lookups and the nested
        // action bar bind succeed, id becomes R.id.txt2, and txt3, txt_name and txt_work are never
        // checked.
        missingId: {
            id = R.id.btn_cancel;
            // The result is cast to the declared type on assignment, so a view of another class
            // under this ID throws ClassCastException, not the missing-view error.
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.cancelOrderCount;
            TextView cancelOrderCount = ViewBindings.findChildViewById(rootView, id);
            if (cancelOrderCount == null) {
                break missingId;
            }

            id = R.id.complain;
            TextView complain = ViewBindings.findChildViewById(rootView, id);
            if (complain == null) {
                break missingId;
            }

            id = R.id.completeOrderCount;
            TextView completeOrderCount = ViewBindings.findChildViewById(rootView, id);
            if (completeOrderCount == null) {
                break missingId;
            }

            id = R.id.img_avatar;
            RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.img_failed;
            ImageView imgFailed = ViewBindings.findChildViewById(rootView, id);
            if (imgFailed == null) {
                break missingId;
            }

            id = R.id.img_phone;
            ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
            if (imgPhone == null) {
                break missingId;
            }

            id = R.id.isLawyer;
            TextView isLawyer = ViewBindings.findChildViewById(rootView, id);
            if (isLawyer == null) {
                break missingId;
            }

            id = R.id.layout_actionbar_no_shadow;
            // Taken as a plain View because it is only handed to ActionbarNoShadowBinding.bind.
            View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionbarNoShadow == null) {
                break missingId;
            }
            // Runs before ly_apply and the later IDs are checked, so if this nested bind throws,
            // those lookups never happen.
            ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

            id = R.id.ly_apply;
            LinearLayout lyApply = ViewBindings.findChildViewById(rootView, id);
            if (lyApply == null) {
                break missingId;
            }

            id = R.id.ly_forms;
            TextTableView lyForms = ViewBindings.findChildViewById(rootView, id);
            if (lyForms == null) {
                break missingId;
            }

            id = R.id.ly_progress;
            LinearLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
            if (lyProgress == null) {
                break missingId;
            }

            id = R.id.publishOrderCount;
            TextView publishOrderCount = ViewBindings.findChildViewById(rootView, id);
            if (publishOrderCount == null) {
                break missingId;
            }

            id = R.id.stepsView;
            StepsView stepsView = ViewBindings.findChildViewById(rootView, id);
            if (stepsView == null) {
                break missingId;
            }

            id = R.id.txt1;
            TextView txt1 = ViewBindings.findChildViewById(rootView, id);
            if (txt1 == null) {
                break missingId;
            }

            id = R.id.txt2;
            TextView txt2 = ViewBindings.findChildViewById(rootView, id);
            if (txt2 == null) {
                break missingId;
            }

            id = R.id.txt3;
            TextView txt3 = ViewBindings.findChildViewById(rootView, id);
            if (txt3 == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txt_work;
            TextView txtWork = ViewBindings.findChildViewById(rootView, id);
            if (txtWork == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, so a root of another type passes all
            // nineteen lookups and then throws ClassCastException.
            return new VisitorBinding((RelativeLayout) rootView, btnCancel, cancelOrderCount,
                    complain, completeOrderCount, imgAvatar, imgFailed, imgPhone, isLawyer,
                    binding_layoutActionbarNoShadow, lyApply, lyForms, lyProgress, publishOrderCount,
                    stepsView, txt1, txt2, txt3, txtName, txtWork);
        }
        // Converts the failing numeric ID into its full resource name, so the exception message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
