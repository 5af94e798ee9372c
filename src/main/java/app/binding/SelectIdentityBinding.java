/*
 * Binds the activity_select_indentity layout: a confirm button, a nested no-shadow action bar, and
 * four selectable rows named court, lawyer, legal and other, each with a row container, a check
 * ImageView and a label. Both inflate overloads delegate to bind, which looks up fourteen child
 * IDs in turn and either returns the filled binding or throws for the first one absent. The action
 * bar entry differs from the rest: it is found as a plain View and wrapped in its own
 * ActionbarNoShadowBinding, which is what layoutActionbar holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class SelectIdentityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView checkBoxCourt;

  @NonNull
  public final ImageView checkBoxLawyer;

  @NonNull
  public final ImageView checkBoxLegal;

  @NonNull
  public final ImageView checkBoxOther;

  @NonNull
  public final LinearLayout court;

  @NonNull
  public final LinearLayout lawyer;

  /**
   * Holds a nested binding rather than a view, built from the child found under
   * R.id.layout_actionbar_no_shadow.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbar;

  @NonNull
  public final LinearLayout legal;

  @NonNull
  public final LinearLayout other;

  @NonNull
  public final TextView txtCourt;

  @NonNull
  public final TextView txtLawyer;

  @NonNull
  public final TextView txtLegal;

  @NonNull
  public final TextView txtOther;

  private SelectIdentityBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull ImageView checkBoxCourt, @NonNull ImageView checkBoxLawyer,
      @NonNull ImageView checkBoxLegal, @NonNull ImageView checkBoxOther,
      @NonNull LinearLayout court, @NonNull LinearLayout lawyer,
      @NonNull ActionbarNoShadowBinding layoutActionbar, @NonNull LinearLayout legal,
      @NonNull LinearLayout other, @NonNull TextView txtCourt, @NonNull TextView txtLawyer,
      @NonNull TextView txtLegal, @NonNull TextView txtOther) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.checkBoxCourt = checkBoxCourt;
    this.checkBoxLawyer = checkBoxLawyer;
    this.checkBoxLegal = checkBoxLegal;
    this.checkBoxOther = checkBoxOther;
    this.court = court;
    this.lawyer = lawyer;
    this.layoutActionbar = layoutActionbar;
    this.legal = legal;
    this.other = other;
    this.txtCourt = txtCourt;
    this.txtLawyer = txtLawyer;
    this.txtLegal = txtLegal;
    this.txtOther = txtOther;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root detached and with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; with attachToRoot false the
    // result is always the layout root, and attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_select_indentity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectIdentityBinding bind(@NonNull View rootView) {
    // Look up every child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the earliest is
    // reported; with both court and txtOther missing, for example, the message names court.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.checkBoxCourt;
      ImageView checkBoxCourt = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCourt == null) {
        break missingId;
      }

      id = R.id.checkBoxLawyer;
      ImageView checkBoxLawyer = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLawyer == null) {
        break missingId;
      }

      id = R.id.checkBoxLegal;
      ImageView checkBoxLegal = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLegal == null) {
        break missingId;
      }

      id = R.id.checkBoxOther;
      ImageView checkBoxOther = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOther == null) {
        break missingId;
      }

      id = R.id.court;
      LinearLayout court = ViewBindings.findChildViewById(rootView, id);
      if (court == null) {
        break missingId;
      }

      id = R.id.lawyer;
      LinearLayout lawyer = ViewBindings.findChildViewById(rootView, id);
      if (lawyer == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      // Fetched as a plain View and handed to ActionbarNoShadowBinding.bind; anything thrown
      // inside that call is not caught by this block, so it surfaces as whatever that method
      // throws instead of this method's missing-ID message.
      View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }
      ActionbarNoShadowBinding binding_layoutActionbar = ActionbarNoShadowBinding.bind(layoutActionbar);

      id = R.id.legal;
      LinearLayout legal = ViewBindings.findChildViewById(rootView, id);
      if (legal == null) {
        break missingId;
      }

      id = R.id.other;
      LinearLayout other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.txtCourt;
      TextView txtCourt = ViewBindings.findChildViewById(rootView, id);
      if (txtCourt == null) {
        break missingId;
      }

      id = R.id.txtLawyer;
      TextView txtLawyer = ViewBindings.findChildViewById(rootView, id);
      if (txtLawyer == null) {
        break missingId;
      }

      id = R.id.txtLegal;
      TextView txtLegal = ViewBindings.findChildViewById(rootView, id);
      if (txtLegal == null) {
        break missingId;
      }

      id = R.id.txtOther;
      TextView txtOther = ViewBindings.findChildViewById(rootView, id);
      if (txtOther == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed, so a root of
      // another type throws ClassCastException rather than the missing-view message.
      return new SelectIdentityBinding((LinearLayout) rootView, btnConfirm, checkBoxCourt,
          checkBoxLawyer, checkBoxLegal, checkBoxOther, court, lawyer, binding_layoutActionbar,
          legal, other, txtCourt, txtLawyer, txtLegal, txtOther);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
