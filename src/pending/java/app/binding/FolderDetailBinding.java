package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.pelrivel.readlaw.R;

/**
 * Binding for activity_folder_detail.xml.
 */
public final class FolderDetailBinding implements ViewBinding {

    /**
     * Holds the views of the folder detail layout. Every field is final and non-null once bind
     * returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgArrow;
    /**
     * This is the binding of the included action bar layout, found by the include ID
     * layout_actionbar, not a view.
     */
    @NonNull
    public final ActionbarBinding actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView txtEmpty;
    @NonNull
    public final TextView txtFolderContent;

    private FolderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgArrow,
            @NonNull ActionbarBinding actionBar,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView txtEmpty,
            @NonNull TextView txtFolderContent) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.txtEmpty = txtEmpty;
        this.txtFolderContent = txtFolderContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * inflate gets attachToRoot false so it returns the layout root, and the parent only supplies
     * layout parameters. attachToParent true with a null parent throws NullPointerException at
     * addView.
     */
    @NonNull
    public static FolderDetailBinding inflateAndAttach(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_folder_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Throws NullPointerException naming the first missing ID, checked in the order below. A root
     * that is not a LinearLayout throws ClassCastException at the final cast.
     */
    @NonNull
    public static FolderDetailBinding bind(@NonNull View view) {
        int id;

        id = R.id.img_arrow;
        ImageView imgArrow = ViewBindings.findChildViewById(view, id);
        if (imgArrow == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.layout_actionbar;
        View actionBarView = ViewBindings.findChildViewById(view, id);
        if (actionBarView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Runs ActionbarBinding's own checks, so a view missing inside the action bar also makes
        // this bind fail.
        ActionbarBinding actionBar = ActionbarBinding.bind(actionBarView);

        id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.txt_empty;
        TextView txtEmpty = ViewBindings.findChildViewById(view, id);
        if (txtEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        id = R.id.txt_folder_content;
        TextView txtFolderContent = ViewBindings.findChildViewById(view, id);
        if (txtFolderContent == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }

        return new FolderDetailBinding((LinearLayout) view, imgArrow, actionBar, recyclerView, txtEmpty, txtFolderContent);
    }
}
