/*
 * Binds pop_select_job, a LinearLayout holding three TextViews exposed as lawyer, legal and other.
 * inflate builds the view, optionally adds it to a parent, and passes it to bind, which resolves
 * the three children in that order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopSelectJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lawyer;

  @NonNull
  public final TextView legal;

  @NonNull
  public final TextView other;

  private PopSelectJobBinding(@NonNull LinearLayout rootView, @NonNull TextView lawyer,
      @NonNull TextView legal, @NonNull TextView other) {
    this.rootView = rootView;
    this.lawyer = lawyer;
    this.legal = legal;
    this.other = other;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching, and a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.pop_select_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectJobBinding bind(@NonNull View rootView) {
    int id;
    // For example, if legal is missing, lawyer is found first, then the break leaves id at
    // R.id.legal, so the exception names legal and other is never looked up.
    missingId: {
      id = R.id.lawyer;
      TextView lawyer = ViewBindings.findChildViewById(rootView, id);
      if (lawyer == null) {
        break missingId;
      }

      id = R.id.legal;
      TextView legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopSelectJobBinding((LinearLayout) rootView, lawyer, legal, other);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
