/*
 * Exposes the views of the item_video_cache_downloading layout as typed fields: a picture, a
 * title, a size text, a speed text, a progress bar, a selection check box and a LinearLayout named
 * ly. The inflate methods build the layout and hand its root to bind. bind finds each child by ID
 * in a fixed order and either returns all of them in one instance or throws naming the first
 * missing ID. The fields are public and final, set once in a private constructor that only bind
 * calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

public final class VideoCacheDownloadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cacheSize;

    @NonNull
    public final RoundImageView loadingPic;

    @NonNull
    public final TextView loadingTitle;

    @NonNull
    public final LinearLayout ly;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final CheckBox selectedBox;

    @NonNull
    public final TextView speed;

    private VideoCacheDownloadingBinding(@NonNull LinearLayout rootView, @NonNull TextView cacheSize,
            @NonNull RoundImageView loadingPic, @NonNull TextView loadingTitle,
            @NonNull LinearLayout ly, @NonNull ProgressBar progress,
            @NonNull CheckBox selectedBox, @NonNull TextView speed) {
        this.rootView = rootView;
        this.cacheSize = cacheSize;
        this.loadingPic = loadingPic;
        this.loadingTitle = loadingTitle;
        this.ly = ly;
        this.progress = progress;
        this.selectedBox = selectedBox;
        this.speed = speed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoCacheDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoCacheDownloadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout parameters, so the root is added at most once, by
        // addView below. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_video_cache_downloading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoCacheDownloadingBinding bind(@NonNull View rootView) {
        int id;
        // Success returns from inside this labeled block, so the code after it runs only when a
        // lookup fails. At that point id still holds the ID of the failed lookup.
        missingId: {
            id = R.id.cacheSize;
            TextView cacheSize = ViewBindings.findChildViewById(rootView, id);
            if (cacheSize == null) {
                break missingId;
            }

            id = R.id.loadingPic;
            RoundImageView loadingPic = ViewBindings.findChildViewById(rootView, id);
            if (loadingPic == null) {
                break missingId;
            }

            id = R.id.loadingTitle;
            TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
            if (loadingTitle == null) {
                break missingId;
            }

            id = R.id.ly;
            LinearLayout ly = ViewBindings.findChildViewById(rootView, id);
            if (ly == null) {
                break missingId;
            }

            id = R.id.progress;
            // If the view under the progress ID is not a ProgressBar or a subclass of it, this
            // assignment throws ClassCastException rather than taking the missing-ID path.
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.selectedBox;
            CheckBox selectedBox = ViewBindings.findChildViewById(rootView, id);
            if (selectedBox == null) {
                break missingId;
            }

            id = R.id.speed;
            TextView speed = ViewBindings.findChildViewById(rootView, id);
            if (speed == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new VideoCacheDownloadingBinding((LinearLayout) rootView, cacheSize, loadingPic,
                    loadingTitle, ly, progress, selectedBox, speed);
        }
        // getResourceName gives the package:id/name form of the ID, so the message names the view
        // readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
