/*
 * Wraps the fragment_condition_filter_view layout, whose FrameLayout root is the only view it
 * exposes; inflate builds the view and then defers to bind, which just checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrivel.readlaw.R;

public final class ConditionFilterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ConditionFilterViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConditionFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConditionFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater size the root's layout params, while attaching stays a separate
    // step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_condition_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConditionFilterViewBinding bind(@NonNull View rootView) {
    // With no named children to look up, a null root is the only failure checked, and the message
    // is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or this cast throws.
    return new ConditionFilterViewBinding((FrameLayout) rootView);
  }
}
