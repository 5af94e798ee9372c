/*
 * Binds the actionbar4detail layout to typed fields. inflate builds the view tree and passes it to
 * bind, which finds the toolbar and menu icon by ID and either returns a binding or throws naming
 * the first missing ID. The root is also exposed as appBar, so one AppBarLayout sits under two
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActionbarDetailBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final com.google.android.material.appbar.AppBarLayout root;

    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @androidx.annotation.NonNull
    public final ImageView menuIcon;

    /**
     * Only bind calls this, and only after every view was found, so each field is non-null for the
     * life of the binding.
     */
    private ActionbarDetailBinding(@androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout root,
                                   @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBar,
                                   @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar,
                                   @androidx.annotation.NonNull ImageView menuIcon) {
        this.root = root;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.menuIcon = menuIcon;
    }

    @Override
    @androidx.annotation.NonNull
    public com.google.android.material.appbar.AppBarLayout getRoot() {
        return root;
    }
    @androidx.annotation.NonNull
    public static ActionbarDetailBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static ActionbarDetailBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that bind receives the layout root rather than the parent.
        // The parent still supplies layout params, and it must be non-null when attachToParent is
        // true, since addView is then called on it.
        View root = inflater.inflate(R.layout.actionbar4detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @androidx.annotation.NonNull
    public static ActionbarDetailBinding bind(@androidx.annotation.NonNull View rootView) {
        // Throws ClassCastException if the layout root is not an AppBarLayout; the same object
        // then serves as both root and appBar.
        com.google.android.material.appbar.AppBarLayout appBar = (com.google.android.material.appbar.AppBarLayout) rootView;
        int id;
        // Each ID is stored in id before its lookup, so a null result that drops out of this block
        // leaves id naming the missing view. With the toolbar present but txt_menu absent, id ends
        // as R.id.txt_menu.
        missingId: {
            id = R.id.main_toolbar;
            androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.txt_menu;
                ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
                if (menuIcon != null) {
                    return new ActionbarDetailBinding(appBar, appBar, toolbar, menuIcon);
                }
            }
        }
        // Turns the integer ID into its "package:type/entry" resource name so the exception
        // message shows a readable ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
