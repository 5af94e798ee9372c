/*
 * Wraps the fragment_xe layout, which has no child views bound by id, so the binding carries only
 * its LinearLayout root. bind performs no lookups; it just checks and casts rootView.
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

public final class XeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private XeFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_xe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XeFragmentBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would succeed, so without this check a null root would be
    // stored; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new XeFragmentBinding((LinearLayout) rootView);
  }
}
