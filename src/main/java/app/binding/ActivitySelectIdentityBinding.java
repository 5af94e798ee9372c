/*
 * Binds the activity_select_identity layout to a LinearLayout under the id ly and three TextViews.
 * Both inflate overloads end in bind, which checks the four children in a fixed order. bind builds
 * the instance only when all four are found, and otherwise throws an exception naming the first
 * missing id. The root must be a RelativeLayout for the final cast to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivitySelectIdentityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same R.id.ly constant as the position binding, but here it is found beneath a
   * RelativeLayout root.
   */
  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView txtCounsel;

  @NonNull
  public final TextView txtLawyer;

  @NonNull
  public final TextView txtParties;

  private ActivitySelectIdentityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ly, @NonNull TextView txtCounsel, @NonNull TextView txtLawyer,
      @NonNull TextView txtParties) {
    this.rootView = rootView;
    this.ly = ly;
    this.txtCounsel = txtCounsel;
    this.txtLawyer = txtLawyer;
    this.txtParties = txtParties;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectIdentityBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with this id is missing.
    int id;
    // Example: if txt_lawyer is missing, ly and txt_counsel are found, id becomes R.id.txt_lawyer
    // and the block breaks. txt_parties is then never looked up.
    missingId: {
      id = R.id.ly;
      LinearLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.txt_counsel;
      TextView txtCounsel = ViewBindings.findChildViewById(rootView, id);
      if (txtCounsel == null) {
        break missingId;
      }

      id = R.id.txt_lawyer;
      TextView txtLawyer = ViewBindings.findChildViewById(rootView, id);
      if (txtLawyer == null) {
        break missingId;
      }

      id = R.id.txt_parties;
      TextView txtParties = ViewBindings.findChildViewById(rootView, id);
      if (txtParties == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast requires a RelativeLayout root.
      return new ActivitySelectIdentityBinding((RelativeLayout) rootView, ly, txtCounsel, txtLawyer,
          txtParties);
    }
    // Turns the remembered id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
