/*
 * Binds result_empty_view, a LinearLayout root containing a help button, an inner emptyView
 * LinearLayout and a tvMsg text. inflate creates the views and hands them to bind, which resolves
 * the three children in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class EmptyResultViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHelp;

  /**
   * Obtained by an id lookup, unlike the root, which comes from the cast in bind.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView tvMsg;

  private EmptyResultViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnHelp,
      @NonNull LinearLayout emptyView, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.emptyView = emptyView;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyResultViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.btn_help;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      // If btn_help was found but this lookup fails, id holds R.id.empty_view at the break and the
      // message names empty_view.
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups pass.
      return new EmptyResultViewBinding((LinearLayout) rootView, btnHelp, emptyView, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
