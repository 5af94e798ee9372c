/*
 * Binds the adapter_comment_divider_hot layout, which exposes only its LinearLayout root and no
 * child views, so bind does no id lookups and only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;

public final class AdapterCommentDividerHotBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  private AdapterCommentDividerHotBinding(@androidx.annotation.NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AdapterCommentDividerHotBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AdapterCommentDividerHotBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_comment_divider_hot, parent, false);
    // With attachToParent true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AdapterCommentDividerHotBinding bind(@androidx.annotation.NonNull View rootView) {
    // The explicit check runs despite the NonNull annotation: a null root throws a
    // NullPointerException with the message rootView before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new AdapterCommentDividerHotBinding((LinearLayout) rootView);
  }
}
