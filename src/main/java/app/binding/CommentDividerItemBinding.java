/*
 * Wraps the adapter_comment_divider_item layout, which has no child views to find, so the binding
 * holds only its root LinearLayout. inflate and bind follow the same pattern as the other
 * bindings. bind can fail only on a null root or one that is not a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrivel.readlaw.R;

public final class CommentDividerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommentDividerItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. When attachToParent is true it must be non-null
    // for the addView call below.
    View root = inflater.inflate(R.layout.adapter_comment_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDividerItemBinding bind(@NonNull View rootView) {
    // Nothing else here touches rootView before the cast, and casting null succeeds, so without
    // this check a null root would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException here.
    return new CommentDividerItemBinding((LinearLayout) rootView);
  }
}
