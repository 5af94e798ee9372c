/*
 * Binds a LinearLayout-rooted view with four image views, a title and a subtitle. Both inflate
 * methods end in bind, which resolves seven children by id in a fixed order and stops at the first
 * one that is absent. The root appears twice, once from getRoot and once as the container field,
 * and both refer to the same object.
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

public final class AudioControlNotifyBinding implements ViewBinding {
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

  private AudioControlNotifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioImg,
      @NonNull TextView floatTitle, @NonNull ImageView imgCloseWindow, @NonNull ImageView imgNext,
      @NonNull ImageView imgPlayBtn, @NonNull ImageView imgPrevious, @NonNull LinearLayout container,
      @NonNull TextView subTitle) {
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
  public static AudioControlNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioControlNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built; attachToRoot stays false, and
    // attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.audio_control_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioControlNotifyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.audioImg;
      // findChildViewById searches the root's children and returns null if the root is not a
      // ViewGroup, so a non-ViewGroup root fails on this first id. The generic result is cast to
      // ImageView on assignment, so a view with this id but another type throws
      // ClassCastException.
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

      // container is the root itself, so it needs no lookup or null check. The cast comes after
      // six lookups, so a root that is not a LinearLayout fails only once they all succeed.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new AudioControlNotifyBinding((LinearLayout) rootView, audioImg, floatTitle,
          imgCloseWindow, imgNext, imgPlayBtn, imgPrevious, container, subTitle);
    }
    // id names the first absent view in lookup order; for example, if audioImg is found but
    // floatTitle is not, the message names floatTitle's id and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
