/*
 * Binds a layout with a LinearLayout root and a single TextView, payFinish. inflate creates the
 * views and calls bind. bind returns a binding only if that TextView is found and otherwise throws
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class DialogPayLoadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payFinish;

  private DialogPayLoadBinding(@NonNull LinearLayout rootView, @NonNull TextView payFinish) {
    this.rootView = rootView;
    this.payFinish = payFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's root; attaching is done below only when
    // attachToParent is set, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_pay_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayLoadBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.payFinish;
      TextView payFinish = ViewBindings.findChildViewById(rootView, id);
      if (payFinish == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPayLoadBinding((LinearLayout) rootView, payFinish);
    }
    // Only payFinish is checked, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
