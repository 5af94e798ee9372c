/*
 * Wraps the dialog_pay_warm_prompt layout, whose only required child is the payFinish TextView, in
 * a binding object. inflate creates and optionally attaches the tree, and bind checks for the
 * child and throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPayWarmPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView payFinish;

  private DialogPayWarmPromptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView payFinish) {
    this.rootView = rootView;
    this.payFinish = payFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayWarmPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayWarmPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pay_warm_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayWarmPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.payFinish;
      // The lookup returns null when no view below rootView carries this id, which sends control
      // to the throw after the block.
      TextView payFinish = ViewBindings.findChildViewById(rootView, id);
      if (payFinish == null) {
        break missingId;
      }

      return new DialogPayWarmPromptBinding((LinearLayout) rootView, payFinish);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // like ...:id/payFinish rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
