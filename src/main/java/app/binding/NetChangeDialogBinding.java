/*
 * Wraps the alivc_dialog_netchange layout: a LinearLayout root with three TextViews,
 * continue_play, msg and stop_play. inflate creates the tree and delegates to bind, which finds
 * each TextView by id and passes them to the private constructor. Callers then read the fields and
 * take the root from getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NetChangeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continuePlay;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView stopPlay;

  private NetChangeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView continuePlay,
      @NonNull TextView msg, @NonNull TextView stopPlay) {
    this.rootView = rootView;
    this.continuePlay = continuePlay;
    this.msg = msg;
    this.stopPlay = stopPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetChangeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetChangeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so root is always the inflated
    // LinearLayout rather than the parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.alivc_dialog_netchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetChangeDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, so an id carried by the root itself
      // would not match any of these lookups.
      id = R.id.continue_play;
      TextView continuePlay = ViewBindings.findChildViewById(rootView, id);
      if (continuePlay == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.stop_play;
      TextView stopPlay = ViewBindings.findChildViewById(rootView, id);
      if (stopPlay == null) {
        break missingId;
      }

      return new NetChangeDialogBinding((LinearLayout) rootView, continuePlay, msg, stopPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
