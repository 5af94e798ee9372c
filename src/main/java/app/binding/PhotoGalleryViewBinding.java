/*
 * Binds the photo_gallery_view layout, giving typed access to a Toolbar, two TextViews and a
 * ViewPager under a LinearLayout root. inflate builds the tree and passes it to bind. bind either
 * finds all four ids or throws naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelrivel.readlaw.R;

/**
 * View binding for the photo_gallery_view layout.
 */
public final class PhotoGalleryViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final ViewPager vpGallery;

  /**
   * Called only from bind once all four views are found, so none of the fields can hold null.
   */
  private PhotoGalleryViewBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar mainToolbar,
      @NonNull TextView txtDelete,
      @NonNull TextView txtIndex,
      @NonNull ViewPager vpGallery) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.txtDelete = txtDelete;
    this.txtIndex = txtIndex;
    this.vpGallery = vpGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only for layout params. Attaching happens through addView
   * when attachToParent is true, which then requires parent to be non-null.
   */
  @NonNull
  public static PhotoGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_gallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is main_toolbar, txt_delete, txt_index, vp_gallery. If both txt_index and
   * vp_gallery are missing, the exception names txt_index, because the block breaks at the first
   * failure.
   */
  @NonNull
  public static PhotoGalleryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_index;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.vp_gallery;
      ViewPager vpGallery = ViewBindings.findChildViewById(rootView, id);
      if (vpGallery == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new PhotoGalleryViewBinding((LinearLayout) rootView, mainToolbar, txtDelete, txtIndex,
          vpGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
