/*
 * Binds the enhance_tab_layout layout: a FrameLayout root wrapping one TabLayout found by the
 * enhance_tab_view ID. inflate builds the tree and hands it to bind, which returns the binding, or
 * throws a NullPointerException naming that ID when the TabLayout is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.pelrivel.readlaw.R;

public final class EnhanceTabBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout root;

    @androidx.annotation.NonNull
    public final TabLayout tabLayout;

    private EnhanceTabBinding(@androidx.annotation.NonNull FrameLayout root,
                              @androidx.annotation.NonNull TabLayout tabLayout) {
        this.root = root;
        this.tabLayout = tabLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return root;
    }
    @androidx.annotation.NonNull
    public static EnhanceTabBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static EnhanceTabBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching, when asked, is done by addView and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.enhance_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @androidx.annotation.NonNull
    public static EnhanceTabBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // With a single lookup, id can only hold R.id.enhance_tab_view when the block is left, so
        // that is the only name the error can carry.
        missingId: {
            id = R.id.enhance_tab_view;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                // Throws ClassCastException if the root is not a FrameLayout.
                return new EnhanceTabBinding((FrameLayout) rootView, tabLayout);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
