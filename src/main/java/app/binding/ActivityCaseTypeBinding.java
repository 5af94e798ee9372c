/*
 * Binds the activity_case_type layout to typed fields so callers can reach its views without
 * repeated lookups. The inflate overloads create the view tree and pass it to bind, which can also
 * take a tree inflated elsewhere. bind looks up five required views in a fixed order and builds
 * the binding only if all of them exist. Otherwise it throws, naming the first id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.R;

import org.apmem.tools.layouts.FlowLayout;

public final class ActivityCaseTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final View screenMask;

  @NonNull
  public final TextView txtOther;

  /**
   * Private, so bind is the only way to get an instance; each field is set once here and never
   * changes.
   */
  private ActivityCaseTypeBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull Button btnConfirm, @NonNull FlowLayout flowLayout, @NonNull View screenMask,
      @NonNull TextView txtOther) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnConfirm = btnConfirm;
    this.flowLayout = flowLayout;
    this.screenMask = screenMask;
    this.txtOther = txtOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the new root rather than the parent, while
    // the parent still supplies matching LayoutParams; attaching happens separately below. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(com.pelrivel.readlaw.R.layout.activity_case_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.txt_other;
      TextView txtOther = ViewBindings.findChildViewById(rootView, id);
      if (txtOther == null) {
        break missingId;
      }

      // Needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityCaseTypeBinding((RelativeLayout) rootView, bottom, btnConfirm, flowLayout,
          screenMask, txtOther);
    }
    // Reached only by a break. If btn_confirm is absent, id still holds its value, and the message
    // ends with the full name in package:id/btn_confirm form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
