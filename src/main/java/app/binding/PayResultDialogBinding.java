/*
 * Holds the image and text views of the pay result dialog layout. inflate creates the tree and
 * hands it to bind. bind finds both views by id in order and builds the binding only when both
 * exist; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class PayResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView payImg;

  @NonNull
  public final TextView payTxt;

  private PayResultDialogBinding(@NonNull LinearLayout root, @NonNull ImageView payImg,
      @NonNull TextView payTxt) {
    this.root = root;
    this.payImg = payImg;
    this.payTxt = payTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PayResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off, then attaches by hand. If attachToParent is true and parent is
    // null, addView ends in a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup. If payImg exists but payTxt does not, the break leaves id
    // as R.id.payTxt and that name is reported.
    missingId: {
      id = R.id.payImg;
      ImageView payImg = ViewBindings.findChildViewById(rootView, id);
      if (payImg == null) {
        break missingId;
      }

      id = R.id.payTxt;
      TextView payTxt = ViewBindings.findChildViewById(rootView, id);
      if (payTxt == null) {
        break missingId;
      }

      return new PayResultDialogBinding((LinearLayout) rootView, payImg, payTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
