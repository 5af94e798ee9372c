/*
 * Binds the player screen layout, whose LinearLayout root holds one required player view. inflate
 * builds the tree and passes its root to bind, which either returns the binding or throws a
 * NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import college.aliyun.AliyunVodPlayerView;

import com.pelrivel.readlaw.R;

public final class CachePlayerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AliyunVodPlayerView playView;

  private CachePlayerActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AliyunVodPlayerView playView) {
    this.rootView = rootView;
    this.playView = playView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CachePlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CachePlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned root as the inflated layout itself;
    // it is added to parent afterward only when requested.
    View root = inflater.inflate(R.layout.activity_cache_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CachePlayerActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported
    int id;
    // With a single lookup, the throw below can only be reached when playView is missing.
    missingId: {
      id = R.id.playView;
      AliyunVodPlayerView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CachePlayerActivityBinding((LinearLayout) rootView, playView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
