/*
 * Binds the fragment_main_login layout, a RelativeLayout root holding the login form's fields,
 * buttons and texts. inflate builds the tree and passes it to bind, which resolves thirteen child
 * views by ID in a fixed order. It returns a binding holding them together with the root, or
 * throws a NullPointerException naming the first missing ID. The root is stored twice, as root and
 * as loginLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class LoginBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final CheckBox agreementCheckBox;

    @androidx.annotation.NonNull
    public final LinearLayout loginBox;

    @androidx.annotation.NonNull
    public final TextView forgetPasswordText;

    @androidx.annotation.NonNull
    public final Button loginButton;

    @androidx.annotation.NonNull
    public final ImageView clearPhoneIcon;

    @androidx.annotation.NonNull
    public final ImageView defaultHeadIcon;

    @androidx.annotation.NonNull
    public final EditText passwordEdit;

    @androidx.annotation.NonNull
    public final EditText phoneEdit;

    /**
     * Not looked up by ID: bind fills it with the root view cast to RelativeLayout, so it is the
     * same object getRoot returns.
     */
    @androidx.annotation.NonNull
    public final RelativeLayout loginLayout;

    @androidx.annotation.NonNull
    public final TextView privacyText;

    @androidx.annotation.NonNull
    public final LinearLayout registerLayout;

    @androidx.annotation.NonNull
    public final TextView txtText;

    @androidx.annotation.NonNull
    public final TextView userAgreementText;

    @androidx.annotation.NonNull
    public final TextView weChatLoginText;

    /**
     * Called only from bind, where loginLayout and root are the same view. The argument order must
     * match the parameter order here, since many parameters share a type and a swap would not be
     * caught by the compiler.
     */
    private LoginBinding(@androidx.annotation.NonNull RelativeLayout root,
                         @androidx.annotation.NonNull CheckBox agreementCheckBox,
                         @androidx.annotation.NonNull LinearLayout loginBox,
                         @androidx.annotation.NonNull TextView forgetPasswordText,
                         @androidx.annotation.NonNull Button loginButton,
                         @androidx.annotation.NonNull ImageView clearPhoneIcon,
                         @androidx.annotation.NonNull ImageView defaultHeadIcon,
                         @androidx.annotation.NonNull EditText passwordEdit,
                         @androidx.annotation.NonNull EditText phoneEdit,
                         @androidx.annotation.NonNull RelativeLayout loginLayout,
                         @androidx.annotation.NonNull TextView privacyText,
                         @androidx.annotation.NonNull LinearLayout registerLayout,
                         @androidx.annotation.NonNull TextView txtText,
                         @androidx.annotation.NonNull TextView userAgreementText,
                         @androidx.annotation.NonNull TextView weChatLoginText) {
        this.root = root;
        this.agreementCheckBox = agreementCheckBox;
        this.loginBox = loginBox;
        this.forgetPasswordText = forgetPasswordText;
        this.loginButton = loginButton;
        this.clearPhoneIcon = clearPhoneIcon;
        this.defaultHeadIcon = defaultHeadIcon;
        this.passwordEdit = passwordEdit;
        this.phoneEdit = phoneEdit;
        this.loginLayout = loginLayout;
        this.privacyText = privacyText;
        this.registerLayout = registerLayout;
        this.txtText = txtText;
        this.userAgreementText = userAgreementText;
        this.weChatLoginText = weChatLoginText;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }
    @androidx.annotation.NonNull
    public static LoginBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root has no container and no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static LoginBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when attaching is requested, then adds the root itself, so bind
        // always gets the layout root. The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_main_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @androidx.annotation.NonNull
    public static LoginBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // The thirteen lookups nest so the constructor runs only when every one is non-null. Any
        // null leaves the block with id set to the ID just tried, so the order here decides which
        // view is reported when several are missing.
        missingId: {
            id = R.id.agreementCheckBox;
            // agreementCheckBox is checked first, so a layout missing it reports that ID
            // regardless of what else is missing.
            CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox != null) {
                id = R.id.box_login;
                LinearLayout loginBox = ViewBindings.findChildViewById(rootView, id);
                if (loginBox != null) {
                    id = R.id.btn_forget_password;
                    TextView forgetPasswordText = ViewBindings.findChildViewById(rootView, id);
                    if (forgetPasswordText != null) {
                        id = R.id.btn_login;
                        // Typed as Button, while forgetPasswordText above uses TextView, so each
                        // ID must name a view of the declared type. The generic result is cast at
                        // the assignment, and a mismatch throws ClassCastException.
                        Button loginButton = ViewBindings.findChildViewById(rootView, id);
                        if (loginButton != null) {
                            id = R.id.clearPhone;
                            ImageView clearPhoneIcon = ViewBindings.findChildViewById(rootView, id);
                            if (clearPhoneIcon != null) {
                                id = R.id.default_head;
                                ImageView defaultHeadIcon = ViewBindings.findChildViewById(rootView, id);
                                if (defaultHeadIcon != null) {
                                    id = R.id.editText_login_password;
                                    EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
                                    if (passwordEdit != null) {
                                        id = R.id.editText_login_phone;
                                        EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
                                        if (phoneEdit != null) {
                                            // The root needs no lookup. This cast throws
                                            // ClassCastException if the layout root is not a
                                            // RelativeLayout, and it runs only after the first
                                            // eight views are found.
                                            RelativeLayout loginLayout = (RelativeLayout) rootView;
                                            id = R.id.privacyBtn;
                                            TextView privacyText = ViewBindings.findChildViewById(rootView, id);
                                            if (privacyText != null) {
                                                id = R.id.register;
                                                LinearLayout registerLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (registerLayout != null) {
                                                    // Worked case: if every view up to register exists
                                                    // but txt does not, id becomes R.id.txt and the
                                                    // lookup returns null. The remaining checks are
                                                    // skipped, and the message names txt.
                                                    id = R.id.txt;
                                                    TextView txtText = ViewBindings.findChildViewById(rootView, id);
                                                    if (txtText != null) {
                                                        id = R.id.userAgreementBtn;
                                                        TextView userAgreementText = ViewBindings.findChildViewById(rootView, id);
                                                        if (userAgreementText != null) {
                                                            id = R.id.weChatLogin;
                                                            TextView weChatLoginText = ViewBindings.findChildViewById(rootView, id);
                                                            if (weChatLoginText != null) {
                                                                // The root is cast again here for the root
                                                                // parameter, giving the same instance as
                                                                // loginLayout.
                                                                return new LoginBinding((RelativeLayout) rootView, agreementCheckBox, loginBox, forgetPasswordText, loginButton, clearPhoneIcon, defaultHeadIcon, passwordEdit, phoneEdit, loginLayout, privacyText, registerLayout, txtText, userAgreementText, weChatLoginText);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name so the exception message shows the layout's
        // ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view ends here with an exception, so callers never
        // receive a partially built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
