/*
 * Binds the include_home_college_actionbar layout: an AppBarLayout root containing a title
 * ImageView, a Toolbar and a search ImageView. inflate builds the tree and passes it to bind,
 * which casts the root and looks up barTitleName, main_toolbar and search in that order. It
 * returns a binding with all four views, or throws naming the first ID not found; root and appBar
 * end up as the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class CollegeActionbarBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final com.google.android.material.appbar.AppBarLayout root;

    /**
     * Same instance as root, so this field and getRoot return one view.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @androidx.annotation.NonNull
    public final ImageView titleImage;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @androidx.annotation.NonNull
    public final ImageView searchIcon;

    private CollegeActionbarBinding(@androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout root,
                                    @androidx.annotation.NonNull com.google.android.material.appbar.AppBarLayout appBar,
                                    @androidx.annotation.NonNull ImageView titleImage,
                                    @androidx.annotation.NonNull androidx.appcompat.widget.Toolbar toolbar,
                                    @androidx.annotation.NonNull ImageView searchIcon) {
        this.root = root;
        this.appBar = appBar;
        this.titleImage = titleImage;
        this.toolbar = toolbar;
        this.searchIcon = searchIcon;
    }

    @Override
    @androidx.annotation.NonNull
    public com.google.android.material.appbar.AppBarLayout getRoot() {
        return root;
    }
    @androidx.annotation.NonNull
    public static CollegeActionbarBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static CollegeActionbarBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding by hand means that, with attachToParent
        // true, the parent must be non-null.
        View root = inflater.inflate(R.layout.include_home_college_actionbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @androidx.annotation.NonNull
    public static CollegeActionbarBinding bind(@androidx.annotation.NonNull View rootView) {
        // The cast runs before any lookup, so a root of another type throws ClassCastException
        // even if all child IDs exist.
        com.google.android.material.appbar.AppBarLayout appBar = (com.google.android.material.appbar.AppBarLayout) rootView;
        int id;
        // id is assigned just before each lookup, leaving it set to the failing ID when a null
        // check fails. With barTitleName missing, nothing else is searched and the message names
        // barTitleName.
        missingId: {
            id = R.id.barTitleName;
            ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
            if (titleImage != null) {
                id = R.id.main_toolbar;
                androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.search;
                    ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
                    if (searchIcon != null) {
                        return new CollegeActionbarBinding(appBar, appBar, titleImage, toolbar, searchIcon);
                    }
                }
            }
        }
        // Maps the numeric ID to its resource entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
