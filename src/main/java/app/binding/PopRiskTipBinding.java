/*
 * Gives typed access to the pop_risk_tip layout: an agree button, an inner LinearLayout found
 * under R.id.ly, and the layout root. bind performs only two lookups; no id is searched for the
 * container field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopRiskTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout ly;

  private PopRiskTipBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull LinearLayout container, @NonNull LinearLayout ly) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.container = container;
    this.ly = ly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRiskTipBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRiskTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the layout's own top view, which bind later reuses. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.pop_risk_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRiskTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // The button is checked first. If it is absent, the block exits before R.id.ly is looked up.
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      // The root layout itself serves as the second layout field.
      LinearLayout container = (LinearLayout) rootView;
      // Passes the root as both rootView and container, and the child found under R.id.ly as ly.
      return new PopRiskTipBinding(container, btnAgree, container, ly);
    }
    // For example, a layout that has the button but lacks R.id.ly produces a message naming ly. A
    // missing button is reported instead of ly even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
