/*
 * Wraps a layout whose root is a ConstraintLayout and exposes no child views, so binding only
 * checks the root for null and casts it. inflate follows the usual pattern of inflating without
 * attaching, optionally adding to the parent, then calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMipushBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  private ActivityMipushBinding(@androidx.annotation.NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityMipushBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityMipushBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView below does it, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mipush, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityMipushBinding bind(@androidx.annotation.NonNull View rootView) {
    // No child lookup touches rootView, and casting null doesn't throw, so without this check a
    // null root would yield a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMipushBinding((ConstraintLayout) rootView);
  }
}
