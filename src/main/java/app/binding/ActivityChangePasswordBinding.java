/*
 * Holds typed references to the views of the change-password layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind, and bind can also be called directly on a root that is
 * already inflated. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException that names the first id it cannot find, so a binding is only built once
 * every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
    /**
     * Private and reached through getRoot, while the child views are public final fields set once
     * in the constructor.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText newPasswordEdit;

    @NonNull
    public final EditText oldPasswordEdit;

    @NonNull
    public final EditText phoneNumberEdit;

    /**
     * Bound from the id old_phone and typed as a plain TextView, unlike the three EditText inputs.
     */
    @NonNull
    public final TextView oldPhone;

    /**
     * Private, so instances come only from bind, after each argument has been found.
     */
    private ActivityChangePasswordBinding(@NonNull LinearLayout root, @NonNull Button submitButton,
            @NonNull EditText newPasswordEdit, @NonNull EditText oldPasswordEdit,
            @NonNull EditText phoneNumberEdit, @NonNull TextView oldPhone) {
        this.root = root;
        this.submitButton = submitButton;
        this.newPasswordEdit = newPasswordEdit;
        this.oldPasswordEdit = oldPasswordEdit;
        this.phoneNumberEdit = phoneNumberEdit;
        this.oldPhone = oldPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent; with a non-null parent it still supplies layout params.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        // A true attachToParent needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // A missing child view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.btn_submit;
            Button submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.edt_new_password;
            EditText newPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEdit == null) {
                break missingId;
            }

            id = R.id.edt_old_password;
            EditText oldPasswordEdit = ViewBindings.findChildViewById(rootView, id);
            if (oldPasswordEdit == null) {
                break missingId;
            }

            id = R.id.edt_phone_number;
            EditText phoneNumberEdit = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberEdit == null) {
                break missingId;
            }

            id = R.id.old_phone;
            TextView oldPhone = ViewBindings.findChildViewById(rootView, id);
            if (oldPhone == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException once all lookups have passed.
            return new ActivityChangePasswordBinding((LinearLayout) rootView, submitButton,
                    newPasswordEdit, oldPasswordEdit, phoneNumberEdit, oldPhone);
        }
        // getResourceName gives the package:type/entry form, so a missing submit button yields
        // "Missing required view with ID: <package>:id/btn_submit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
