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

/**
 * Holds typed references to every view of the activity_apply_order layout under its LinearLayout
 * root. Each field is filled once in bind and is never null afterwards.
 */
public final class ApplyOrderBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final TextView cancelOrderCount;

  @NonNull
  public final TextView complain;

  @NonNull
  public final TextView completeOrderCount;

  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final TextView isLawyer;

  @NonNull
  public final TextView lawyerScore;

  @NonNull
  public final ActionbarNoShadowBinding actionBar;

  @NonNull
  public final LinearLayout lyApply;

  @NonNull
  public final TextTableView lyForms;

  @NonNull
  public final TextTableView lyForms2;

  @NonNull
  public final LinearLayout lyProgress;

  @NonNull
  public final TextView publishOrderCount;

  @NonNull
  public final LinearLayout riskLy;

  @NonNull
  public final StepsView stepsView;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtHintCancel;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final TextView txtWork;

  private ApplyOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull Button btnCancelOrder, @NonNull TextView cancelOrderCount,
      @NonNull TextView complain, @NonNull TextView completeOrderCount,
      @NonNull RoundImageView imgAvatar, @NonNull ImageView imgPhone, @NonNull TextView isLawyer,
      @NonNull TextView lawyerScore, @NonNull ActionbarNoShadowBinding actionBar,
      @NonNull LinearLayout lyApply, @NonNull TextTableView lyForms,
      @NonNull TextTableView lyForms2, @NonNull LinearLayout lyProgress,
      @NonNull TextView publishOrderCount, @NonNull LinearLayout riskLy,
      @NonNull StepsView stepsView, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txtHint, @NonNull TextView txtHintCancel,
      @NonNull TextView txtName, @NonNull TextView txtTips, @NonNull TextView txtWork) {
    this.root = rootView;
    this.btnApply = btnApply;
    this.btnCancelOrder = btnCancelOrder;
    this.cancelOrderCount = cancelOrderCount;
    this.complain = complain;
    this.completeOrderCount = completeOrderCount;
    this.imgAvatar = imgAvatar;
    this.imgPhone = imgPhone;
    this.isLawyer = isLawyer;
    this.lawyerScore = lawyerScore;
    this.actionBar = actionBar;
    this.lyApply = lyApply;
    this.lyForms = lyForms;
    this.lyForms2 = lyForms2;
    this.lyProgress = lyProgress;
    this.publishOrderCount = publishOrderCount;
    this.riskLy = riskLy;
    this.stepsView = stepsView;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtHint = txtHint;
    this.txtHintCancel = txtHintCancel;
    this.txtName = txtName;
    this.txtTips = txtTips;
    this.txtWork = txtWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApplyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are not turned into
    // LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout root and not the parent. When
    // asked, it is added to the parent afterwards, and the parent only supplies the LayoutParams
    // during inflation.
    View root = inflater.inflate(R.layout.activity_apply_order, parent, false);
    if (attachToParent) {
      // parent is nullable, so passing attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child by ID in a fixed order and stops at the first one not found. The
   * layout root must be a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ApplyOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_cancel_order;
      Button btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.cancelOrderCount;
      TextView cancelOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderCount == null) {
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

      id = R.id.isLawyer;
      TextView isLawyer = ViewBindings.findChildViewById(rootView, id);
      if (isLawyer == null) {
        break missingId;
      }

      id = R.id.lawyerScore;
      TextView lawyerScore = ViewBindings.findChildViewById(rootView, id);
      if (lawyerScore == null) {
        break missingId;
      }

      // The action bar is an included layout, found by the include's ID rather than by a
      // field-named ID.
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The included view is bound with its own binding class, scoped to that subview.
      ActionbarNoShadowBinding actionBar = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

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

      id = R.id.publishOrderCount;
      TextView publishOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (publishOrderCount == null) {
        break missingId;
      }

      id = R.id.riskLy;
      LinearLayout riskLy = ViewBindings.findChildViewById(rootView, id);
      if (riskLy == null) {
        break missingId;
      }

      id = R.id.stepsView;
      StepsView stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.txt1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = R.id.txt_hint_cancel;
      TextView txtHintCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtHintCancel == null) {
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

      // All lookups succeeded, so every argument is non-null.
      return new ApplyOrderBinding((LinearLayout) rootView, btnApply, btnCancelOrder,
          cancelOrderCount, complain, completeOrderCount, imgAvatar, imgPhone, isLawyer,
          lawyerScore, actionBar, lyApply, lyForms, lyForms2, lyProgress, publishOrderCount, riskLy,
          stepsView, txt1, txt2, txt3, txtHint, txtHintCancel, txtName, txtTips, txtWork);
    }
    // id still holds the ID that failed, so the message names the first missing view as
    // "package:type/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
