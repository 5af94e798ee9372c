/*
 * Wraps a floating live view, made of a player view and a rounded close image, on a FrameLayout
 * root. Both inflate paths end in bind. bind needs the close image and then the player, and throws
 * with the name of whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import college.aliyun.AliyunVodPlayerView;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveFloatViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RoundImageView close;

  @NonNull
  public final AliyunVodPlayerView play;

  private LiveFloatViewBinding(@NonNull FrameLayout root, @NonNull RoundImageView close,
      @NonNull AliyunVodPlayerView play) {
    this.root = root;
    this.close = close;
    this.play = play;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveFloatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent, so the root receives no parent layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFloatViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      // The typed lookup casts the found view, so a view with ID close that is not a
      // RoundImageView fails with ClassCastException rather than with the missing-view message.
      RoundImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.play;
      AliyunVodPlayerView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      return new LiveFloatViewBinding((FrameLayout) rootView, close, play);
    }
    // If close is missing, play is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
