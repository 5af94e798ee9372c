/*
 * Wraps the item_filter_condition_last_level layout, whose root is itself a single TextView, so
 * binding needs no child lookup and both references point at that one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrivel.readlaw.R;

public final class FilterConditionLastLevelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  /**
   * rootView and textView receive the same object, so getRoot and textView are interchangeable.
   */
  private FilterConditionLastLevelBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterConditionLastLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterConditionLastLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_condition_last_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterConditionLastLevelBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID search is done here; the root is cast directly, so a root that is not a TextView fails
    // with ClassCastException.
    TextView textView = (TextView) rootView;

    return new FilterConditionLastLevelBinding((TextView) rootView, textView);
  }
}
