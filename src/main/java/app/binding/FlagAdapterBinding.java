/*
 * Inflates the flag_adapter layout, or wraps one already inflated. Its root is itself a TextView,
 * so the binding holds no child views and bind does no ID lookups.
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

/**
 * A view binding class for the layout {@code flag_adapter.xml}.
 */
public final class FlagAdapterBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final TextView rootView;

  private FlagAdapterBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.flag_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagAdapterBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException labelled "rootView"; a non-null view that is
    // not a TextView instead fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FlagAdapterBinding((TextView) rootView);
  }
}
