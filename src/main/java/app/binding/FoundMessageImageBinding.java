/*
 * Binds an image message item: a frame layout, two image views and a date text, found under a
 * LinearLayout root inflated from item_found_message_image. Callers either inflate, which always
 * ends in bind, or call bind on a view they already hold. Both paths yield either a binding whose
 * fields are all non-null or an exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class FoundMessageImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imagePhoto;

  @NonNull
  public final ImageView imageTopic;

  @NonNull
  public final TextView dateText;

  private FoundMessageImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imagePhoto,
      @NonNull ImageView imageTopic, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imagePhoto = imagePhoto;
    this.imageTopic = imageTopic;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoundMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoundMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_found_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoundMessageImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run framelayout, image_photo, image_topic, txt_date. The first null breaks out with
    // id still set to that view, so at most one missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.framelayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_photo;
      ImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.image_topic;
      ImageView imageTopic = ViewBindings.findChildViewById(rootView, id);
      if (imageTopic == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. If bind is given any other view type,
      // it throws ClassCastException here instead of the missing-view error.
      return new FoundMessageImageBinding((LinearLayout) rootView, frameLayout, imagePhoto,
          imageTopic, dateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
