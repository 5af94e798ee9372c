/*
 * Binds a floating audio player panel: cover image, circular progress view, title and subtitle,
 * close and play images, and a play-toggle container. bind resolves seven children by id in order,
 * takes the root itself as rootLayout, and throws naming the first absent id. inflate just creates
 * the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import college.audio.view.CircularProgressView;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout file R.layout.float_audio_controller
 */
public final class FloatAudioControllerBinding implements ViewBinding {
  /**
   * Same object as rootLayout; both refer to the view that bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView audioImg;

  /**
   * Typed as CircularProgressView, so the layout must declare that class at this id, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressView controlSeekBar;

  @NonNull
  public final TextView floatTitle;

  @NonNull
  public final ImageView imgCloseWindow;

  @NonNull
  public final ImageView imgPlayBtn;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final RelativeLayout switchPlay;

  private FloatAudioControllerBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView audioImg,
      @NonNull CircularProgressView controlSeekBar, @NonNull TextView floatTitle,
      @NonNull ImageView imgCloseWindow, @NonNull ImageView imgPlayBtn,
      @NonNull LinearLayout rootLayout, @NonNull TextView subTitle,
      @NonNull RelativeLayout switchPlay) {
    this.rootView = rootView;
    this.audioImg = audioImg;
    this.controlSeekBar = controlSeekBar;
    this.floatTitle = floatTitle;
    this.imgCloseWindow = imgCloseWindow;
    this.imgPlayBtn = imgPlayBtn;
    this.rootLayout = rootLayout;
    this.subTitle = subTitle;
    this.switchPlay = switchPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatAudioControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatAudioControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root for bind; addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.float_audio_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatAudioControllerBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.audioImg;
      RoundImageView audioImg = ViewBindings.findChildViewById(rootView, id);
      if (audioImg == null) {
        break missingId;
      }

      id = R.id.controlSeekBar;
      CircularProgressView controlSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (controlSeekBar == null) {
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

      id = R.id.imgPlayBtn;
      ImageView imgPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayBtn == null) {
        break missingId;
      }

      // Casting rootView here, between lookups, means a root that is not a LinearLayout throws
      // ClassCastException before subTitle and switchPlay are checked; id is untouched, so no
      // missing-view message applies.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.switchPlay;
      // Last lookup; if only switchPlay is missing, the message ends with id/switchPlay.
      RelativeLayout switchPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchPlay == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootLayout.
      return new FloatAudioControllerBinding((LinearLayout) rootView, audioImg, controlSeekBar,
          floatTitle, imgCloseWindow, imgPlayBtn, rootLayout, subTitle, switchPlay);
    }
    // getResourceName expands the int id into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
