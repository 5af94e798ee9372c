/*
 * Binds the activity_order_evaluate layout: a submit button, an evaluation text field, a flow
 * layout, an avatar image and a scale rating bar. inflate inflates the layout detached, attaches
 * it only on request and calls bind. bind resolves the five children in a fixed order, wraps them
 * with the LinearLayout root, or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.willy.ratingbar.ScaleRatingBar;

import org.apmem.tools.layouts.FlowLayout;

public final class OrderEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtEvaluate;

  /**
   * This FlowLayout is the org.apmem.tools type, while the line-of-business binding uses a
   * different FlowLayout class under the same flowLayout id name. The layout must declare this
   * class for the assignment to work.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * ScaleRatingBar comes from the willy ratingbar library, and the layout must declare that exact
   * type or a subtype.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  private OrderEvaluateBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull EditText edtEvaluate, @NonNull FlowLayout flowLayout, @NonNull ImageView imgAvatar,
      @NonNull ScaleRatingBar ratingBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtEvaluate = edtEvaluate;
    this.flowLayout = flowLayout;
    this.imgAvatar = imgAvatar;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any view tree until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and attachToParent true requires it to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_order_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderEvaluateBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // Lookups run btn_submit, edt_evaluate, flowLayout, img_avatar, ratingBar, and the id names
      // mix snake and camel case as the layout defines them. Example: if only img_avatar is
      // absent, the first three succeed and the message names img_avatar.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_evaluate;
      EditText edtEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (edtEvaluate == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // The root element must be a LinearLayout, or this cast fails.
      return new OrderEvaluateBinding((LinearLayout) rootView, btnSubmit, edtEvaluate, flowLayout,
          imgAvatar, ratingBar);
    }
    // id holds the failed lookup's id, and getResourceName turns it into the package:id/name
    // string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
