/*
 * Wraps the common_empty_view layout, a RelativeLayout holding an image and two text views, in
 * typed fields. Callers either inflate a fresh copy or bind an existing tree. Both routes end in
 * bind, which resolves every child view or throws, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class CommonEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it with the cast root rather than with
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView emptyViewImg;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView phone;

  private CommonEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull ImageView emptyViewImg, @NonNull TextView hint, @NonNull TextView phone) {
    this.rootView = rootView;
    this.layout = layout;
    this.emptyViewImg = emptyViewImg;
    this.hint = hint;
    this.phone = phone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply layout params for the root;
    // addView attaches it afterwards, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.emptyViewImg;
      ImageView emptyViewImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImg == null) {
        break missingId;
      }

      id = R.id.txtHint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      return new CommonEmptyViewBinding((RelativeLayout) rootView, layout, emptyViewImg, hint, phone);
    }
    // id still holds the last id tried, so if the image was found but the hint was not, the
    // message names R.id.txtHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
