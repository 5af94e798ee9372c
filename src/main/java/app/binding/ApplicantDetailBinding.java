/*
 * Wraps the activity_applicant_detail layout in an object that keeps a typed, final reference to
 * each required view, so screen code reads fields instead of repeating id lookups. Both inflate
 * overloads create the view tree and pass its root to bind, which is the only place views are
 * located. bind fetches each id in a fixed order, builds the nested action bar binding along the
 * way, and either returns a fully filled instance or throws. An instance holds nothing beyond
 * these references and the root it was built from.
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

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.StepsView;
import com.quavoria.widget.TextTableView;

public final class ApplicantDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView complain;

  @NonNull
  public final TextView completeOrderCount;

  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final TextView lawyerScore;

  /**
   * This is a binding rather than a view: it is built from the view with id
   * layout_actionbar_no_shadow, and that view's children are reached through its fields.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final LinearLayout lyApply;

  @NonNull
  public final TextTableView lyForms;

  @NonNull
  public final TextTableView lyForms2;

  @NonNull
  public final LinearLayout lyProgress;

  @NonNull
  public final TextView registerDays;

  @NonNull
  public final StepsView stepsView;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final TextView txtWork;

  @NonNull
  public final TextView yearsOfWork;

  /**
   * Stores the arguments as given. Several neighbouring parameters share a type (TextViews, the
   * two TextTableViews, LinearLayouts), so a swapped argument at the end of bind would still
   * compile but put the wrong view in a field.
   */
  private ApplicantDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull TextView complain, @NonNull TextView completeOrderCount,
      @NonNull RoundImageView imgAvatar, @NonNull ImageView imgPhone,
      @NonNull TextView lawyerScore, @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull LinearLayout lyApply, @NonNull TextTableView lyForms,
      @NonNull TextTableView lyForms2, @NonNull LinearLayout lyProgress,
      @NonNull TextView registerDays, @NonNull StepsView stepsView, @NonNull TextView txtHint,
      @NonNull TextView txtName, @NonNull TextView txtTips, @NonNull TextView txtWork,
      @NonNull TextView yearsOfWork) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.complain = complain;
    this.completeOrderCount = completeOrderCount;
    this.imgAvatar = imgAvatar;
    this.imgPhone = imgPhone;
    this.lawyerScore = lawyerScore;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.lyApply = lyApply;
    this.lyForms = lyForms;
    this.lyForms2 = lyForms2;
    this.lyProgress = lyProgress;
    this.registerDays = registerDays;
    this.stepsView = stepsView;
    this.txtHint = txtHint;
    this.txtName = txtName;
    this.txtTips = txtTips;
    this.txtWork = txtWork;
    this.yearsOfWork = yearsOfWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicantDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and is attached nowhere;
    // placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicantDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and that
    // root is the view bind expects; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_applicant_detail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing view throws only after the tree is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ApplicantDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup, which fails this first check.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.complain;
      TextView complain = ViewBindings.findChildViewById(rootView, id);
      if (complain == null) {
        break missingId;
      }

      id = R.id.completeOrderCount;
      TextView completeOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (completeOrderCount == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = ViewBindings.findChildViewById(rootView, id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.lawyerScore;
      TextView lawyerScore = ViewBindings.findChildViewById(rootView, id);
      if (lawyerScore == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so any exception from
      // ActionbarNoShadowBinding.bind surfaces here, before ly_apply and later ids are checked.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.ly_apply;
      LinearLayout lyApply = ViewBindings.findChildViewById(rootView, id);
      if (lyApply == null) {
        break missingId;
      }

      id = R.id.ly_forms;
      TextTableView lyForms = ViewBindings.findChildViewById(rootView, id);
      if (lyForms == null) {
        break missingId;
      }

      id = R.id.ly_forms2;
      TextTableView lyForms2 = ViewBindings.findChildViewById(rootView, id);
      if (lyForms2 == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      LinearLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.registerDays;
      TextView registerDays = ViewBindings.findChildViewById(rootView, id);
      if (registerDays == null) {
        break missingId;
      }

      id = R.id.stepsView;
      StepsView stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_tips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.txt_work;
      TextView txtWork = ViewBindings.findChildViewById(rootView, id);
      if (txtWork == null) {
        break missingId;
      }

      id = R.id.yearsOfWork;
      TextView yearsOfWork = ViewBindings.findChildViewById(rootView, id);
      if (yearsOfWork == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a LinearLayout passes
      // all lookups and then fails here with a ClassCastException, not the missing-view error.
      return new ApplicantDetailBinding((LinearLayout) rootView, btnCancel, complain,
          completeOrderCount, imgAvatar, imgPhone, lawyerScore, binding_layoutActionbarNoShadow,
          lyApply, lyForms, lyForms2, lyProgress, registerDays, stepsView, txtHint, txtName,
          txtTips, txtWork, yearsOfWork);
    }
    // For example, with btn_cancel present and complain absent, the break leaves id equal to
    // R.id.complain. No later id is searched, and getResourceName turns it into a name of the form
    // package:id/complain for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
