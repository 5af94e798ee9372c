/*
 * Binds the alivc_view_guide layout: a LinearLayout root holding three TextViews for brightness,
 * progress and volume text. inflate produces the tree and hands it to bind, which checks
 * bright_text, progress_text and volume_text in that order and either builds the binding or throws
 * for the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class AlivcGuideBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;

    @androidx.annotation.NonNull
    public final TextView brightText;

    @androidx.annotation.NonNull
    public final TextView progressText;

    @androidx.annotation.NonNull
    public final TextView volumeText;

    private AlivcGuideBinding(@androidx.annotation.NonNull LinearLayout root,
                              @androidx.annotation.NonNull TextView brightText,
                              @androidx.annotation.NonNull TextView progressText,
                              @androidx.annotation.NonNull TextView volumeText) {
        this.root = root;
        this.brightText = brightText;
        this.progressText = progressText;
        this.volumeText = volumeText;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return root;
    }
    @androidx.annotation.NonNull
    public static AlivcGuideBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container until it is added
        // to one.
        return inflate(inflater, null, false);
    }
    @androidx.annotation.NonNull
    public static AlivcGuideBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so the returned root is
        // the layout itself in both cases.
        View root = inflater.inflate(R.layout.alivc_view_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @androidx.annotation.NonNull
    public static AlivcGuideBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Lookup order fixes which ID is reported. If both progress_text and volume_text are
        // missing, only progress_text is named, because the block is left at the first null.
        missingId: {
            id = R.id.bright_text;
            TextView brightText = ViewBindings.findChildViewById(rootView, id);
            if (brightText != null) {
                id = R.id.progress_text;
                TextView progressText = ViewBindings.findChildViewById(rootView, id);
                if (progressText != null) {
                    id = R.id.volume_text;
                    TextView volumeText = ViewBindings.findChildViewById(rootView, id);
                    if (volumeText != null) {
                        // The root is cast, not searched for; a root that is not a LinearLayout
                        // throws ClassCastException here.
                        return new AlivcGuideBinding((LinearLayout) rootView, brightText, progressText, volumeText);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
