/*
 * Wraps an inflated app bar layout and holds direct, typed references to its title text, more
 * icon, toolbar, more text and edit text, so callers avoid repeated lookups. Both inflate methods
 * build the view tree from the layout resource and pass it to bind. bind can also be called on its
 * own, on a tree that already exists; it resolves every child once and builds the instance. All
 * references are final, so an instance stays tied to the one tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout 'actionbar_4_video_cache.xml'.
 */
public final class ActionbarVideoCacheBinding implements ViewBinding {
    @NonNull
    private final AppBarLayout rootView;

    /**
     * This is the same object as rootView, because bind casts the root itself rather than
     * searching for a child.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * Filled from the ID barTitleName, so a search for an ID named after this field finds nothing.
     */
    @NonNull
    public final TextView barTitle;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final Toolbar mainToolbar;

    @NonNull
    public final TextView txtMore;

    @NonNull
    public final TextView videoCacheEdit;

    /**
     * Private, so instances come only from bind, which has already rejected any missing view.
     */
    private ActionbarVideoCacheBinding(@NonNull AppBarLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull TextView barTitle, @NonNull ImageView imgMore,
            @NonNull Toolbar mainToolbar, @NonNull TextView txtMore,
            @NonNull TextView videoCacheEdit) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.barTitle = barTitle;
        this.imgMore = imgMore;
        this.mainToolbar = mainToolbar;
        this.txtMore = txtMore;
        this.videoCacheEdit = videoCacheEdit;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionbarVideoCacheBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionbarVideoCacheBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching and adds the view below; the parent still supplies the
        // layout params. When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.actionbar_4_video_cache, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionbarVideoCacheBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; the first missing one is reported by its ID.
        int id;
        // Each failed lookup breaks out with id still holding the ID that failed. For example, if
        // imgMore is absent, id equals R.id.imgMore and the later lookups are skipped.
        missingId: {
            AppBarLayout appBar = (AppBarLayout) rootView;

            id = R.id.barTitleName;
            TextView barTitle = ViewBindings.findChildViewById(rootView, id);
            if (barTitle == null) {
                break missingId;
            }

            id = R.id.imgMore;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
            if (imgMore == null) {
                break missingId;
            }

            id = R.id.main_toolbar;
            Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mainToolbar == null) {
                break missingId;
            }

            id = R.id.txt_more;
            TextView txtMore = ViewBindings.findChildViewById(rootView, id);
            if (txtMore == null) {
                break missingId;
            }

            id = R.id.videoCacheEdit;
            TextView videoCacheEdit = ViewBindings.findChildViewById(rootView, id);
            if (videoCacheEdit == null) {
                break missingId;
            }

            return new ActionbarVideoCacheBinding((AppBarLayout) rootView, appBar, barTitle,
                    imgMore, mainToolbar, txtMore, videoCacheEdit);
        }
        // Turns the numeric ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
