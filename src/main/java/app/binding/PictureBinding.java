/*
 * Wraps fragment_picture, a RelativeLayout holding a PhotoView, image_zoom_view, and a
 * ProgressBar, progressBar. inflate builds the tree and hands it to bind, which resolves the two
 * children in that order and throws with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView imageZoomView;

  @NonNull
  public final ProgressBar progressBar;

  private PictureBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView imageZoomView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageZoomView = imageZoomView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the parent only shapes its layout params, and the
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_zoom_view;
      // Looked up first, so a layout missing both children reports image_zoom_view; the assignment
      // also requires that view to be a PhotoView.
      PhotoView imageZoomView = ViewBindings.findChildViewById(rootView, id);
      if (imageZoomView == null) {
        break missingId;
      }

      // This id is progressBar with a capital B, a separate resource from the progressbar id used
      // by AdDetailBinding.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must be a RelativeLayout for the
      // cast.
      return new PictureBinding((RelativeLayout) rootView, imageZoomView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
