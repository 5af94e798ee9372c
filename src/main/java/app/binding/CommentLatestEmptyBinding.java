/*
 * Binds a layout whose root is itself the only bound view: bind casts the given root to
 * LinearLayout and passes it as both root and emptyLayout. No child ids are looked up, so the
 * missing-view error raised by the other bindings cannot occur here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout resource: "R.layout.adapter_comment_latest_empty"
 */
public final class CommentLatestEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as the root, since bind supplies one view for both.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  private CommentLatestEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout) {
    this.root = rootView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentLatestEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentLatestEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_comment_latest_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentLatestEmptyBinding bind(@NonNull View rootView) {
    // A null root fails here with a named NullPointerException; a root that is not a LinearLayout
    // fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout emptyLayout = (LinearLayout) rootView;

    return new CommentLatestEmptyBinding((LinearLayout) rootView, emptyLayout);
  }
}
