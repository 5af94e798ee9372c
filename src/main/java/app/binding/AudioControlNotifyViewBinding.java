/*
 * Binds the audio_control_notify_view layout, whose root is a LinearLayout, exposing its artwork
 * image, two text labels and the close, previous, play and next ImageViews as fields. Callers
 * either use one of the two inflate overloads, which both finish in bind, or pass an already
 * inflated root straight to bind. bind resolves each child ID in a fixed order and builds the
 * binding only when all are found; otherwise it throws, naming the first ID that was missing.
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

public final class AudioControlNotifyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioImg;

  @NonNull
  public final TextView floatTitle;

  @NonNull
  public final ImageView imgCloseWindow;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPlayBtn;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subTitle;

  private AudioControlNotifyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioImg,
      @NonNull TextView floatTitle, @NonNull ImageView imgCloseWindow, @NonNull ImageView imgNext,
      @NonNull ImageView imgPlayBtn, @NonNull ImageView imgPrevious,
      @NonNull LinearLayout container, @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.audioImg = audioImg;
    this.floatTitle = floatTitle;
    this.imgCloseWindow = imgCloseWindow;
    this.imgNext = imgNext;
    this.imgPlayBtn = imgPlayBtn;
    this.imgPrevious = imgPrevious;
    this.container = container;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioControlNotifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent-derived layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioControlNotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added to the parent by hand
    // below, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.audio_control_notify_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioControlNotifyViewBinding bind(@NonNull View rootView) {
    // Look up every child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // code after the block knows which view was absent.
    missingId: {
      id = R.id.audioImg;
      ImageView audioImg = ViewBindings.findChildViewById(rootView, id);
      if (audioImg == null) {
        break missingId;
      }

      id = R.id.floatTitle;
      TextView floatTitle = ViewBindings.findChildViewById(rootView, id);
      if (floatTitle == null) {
        break missingId;
      }

      id = R.id.imgCloseWindow;
      ImageView imgCloseWindow = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseWindow == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPlayBtn;
      ImageView imgPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayBtn == null) {
        break missingId;
      }

      id = R.id.imgPrevious;
      ImageView imgPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevious == null) {
        break missingId;
      }

      // container is the root view cast again, so it and getRoot() are the same object.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new AudioControlNotifyViewBinding((LinearLayout) rootView, audioImg, floatTitle,
          imgCloseWindow, imgNext, imgPlayBtn, imgPrevious, container, subTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing subtitle
    // yields "Missing required view with ID: <package>:id/subTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
