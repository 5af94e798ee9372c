/*
 * Inflates the alivc_view_thumbnail layout, or wraps one already inflated, and exposes an
 * ImageView and a position TextView under a LinearLayout root. bind resolves iv_thumbnail before
 * tv_position and throws naming the first one missing. Both inflate overloads go through bind, so
 * they either return a binding with both views or fail.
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
 * A view binding class for the layout {@code alivc_view_thumbnail.xml}.
 */
public final class AlivcViewThumbnailBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.tv_position.
   */
  @NonNull
  public final TextView positionText;

  /**
   * Bound to R.id.iv_thumbnail.
   */
  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Takes thumbnailImage before positionText, matching bind's lookup order rather than the field
   * order.
   */
  private AlivcViewThumbnailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView thumbnailImage, @NonNull TextView positionText) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.positionText = positionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcViewThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcViewThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.alivc_view_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcViewThumbnailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new AlivcViewThumbnailBinding((LinearLayout) rootView, thumbnailImage, positionText);
    }
    // Example: if both IDs are absent, id holds R.id.iv_thumbnail at the break, so only
    // "<package>:id/iv_thumbnail" is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
