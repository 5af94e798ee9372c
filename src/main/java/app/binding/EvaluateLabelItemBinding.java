/*
 * Binds a layout whose root is itself the only view, a rounded TextView used as a label. Unlike
 * the other bindings, bind performs no child lookups. The root is cast once and stored as both
 * rootView and label, so the two fields always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

public final class EvaluateLabelItemBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView label;

  private EvaluateLabelItemBinding(@NonNull RoundTextView rootView, @NonNull RoundTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EvaluateLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvaluateLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_evaluate_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvaluateLabelItemBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the missing-ID path, since there is no child ID to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RoundTextView throws ClassCastException here.
    RoundTextView label = (RoundTextView) rootView;

    return new EvaluateLabelItemBinding((RoundTextView) rootView, label);
  }
}
