/*
 * Binds the footer of a list, list_bottom_view, whose RelativeLayout root holds a retry button, a
 * progress bar and a reach-end layout. bind looks up those three below the root and uses the root
 * itself for both rootView and container, so getRoot() and container return the same object. Only
 * the three looked-up views can be reported missing; container needs no ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBottomViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnErrorRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout viewReachEnd;

  private ListBottomViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnErrorRetry,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout container,
      @NonNull LinearLayout viewReachEnd) {
    this.rootView = rootView;
    this.btnErrorRetry = btnErrorRetry;
    this.progressBar = progressBar;
    this.container = container;
    this.viewReachEnd = viewReachEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBottomViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_error_retry;
      Button btnErrorRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorRetry == null) {
        break missingId;
      }

      // The progressBar field is looked up under the ID progressBar1.
      id = R.id.progressBar1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The container is the root layout itself
      RelativeLayout container = (RelativeLayout) rootView;

      // The cast above has already run, so a root that is not a RelativeLayout fails with
      // ClassCastException before view_reach_end is checked.
      id = R.id.view_reach_end;
      LinearLayout viewReachEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewReachEnd == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once as the container field.
      return new ListBottomViewBinding(container, btnErrorRetry, progressBar, container, viewReachEnd);
    }
    // id holds the last ID tried, which can only be one of the three looked-up views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
