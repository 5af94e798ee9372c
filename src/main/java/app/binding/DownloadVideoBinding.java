/*
 * Binds the item_download_video layout to typed fields: a LinearLayout root with a downloadState
 * ImageView and a downloadTitle TextView. The inflate overloads build the tree and pass its root
 * to bind. bind finds both children in order and constructs the binding only if each is present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * A view binding for layout 'item_download_video.xml'.
 */
public final class DownloadVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView downloadState;

    @NonNull
    public final TextView downloadTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private DownloadVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView downloadState,
        @NonNull TextView downloadTitle) {
        this.rootView = rootView;
        this.downloadState = downloadState;
        this.downloadTitle = downloadTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view stays detached and the caller must add getRoot to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadVideoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_download_video, parent, false);
        // attachToParent true requires a non-null parent; with a null parent, addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadVideoBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.downloadState;
            ImageView downloadState = ViewBindings.findChildViewById(rootView, id);
            if (downloadState == null) {
                break missingId;
            }

            id = R.id.downloadTitle;
            TextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
            if (downloadTitle == null) {
                break missingId;
            }

            return new DownloadVideoBinding((LinearLayout) rootView, downloadState, downloadTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form. The message
        // therefore names the child that was missing, for example downloadTitle when only that one
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
