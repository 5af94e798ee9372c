/*
 * Binds activity_setexp to fields for five EditTexts, seven TextViews, two plain Views, a
 * RelativeLayout and a nested action bar binding. The inflate methods delegate to bind, which
 * checks sixteen children in a fixed order and throws NullPointerException naming the first one
 * missing. The action bar child is found as a plain View and wrapped by ActionbarBinding.bind
 * before the remaining lookups run. As a result, an exception from that nested bind stops binding
 * before line and the later views are checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.R;

public final class SetExperienceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so other root types throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final EditText etSettingsEducationBackground;

  @NonNull
  public final EditText etSettingsEndYear;

  @NonNull
  public final EditText etSettingsMajorName;

  @NonNull
  public final EditText etSettingsSchoolName;

  @NonNull
  public final EditText etSettingsStartYear;

  /**
   * Holds a binding object rather than a view; its root is the child found under the
   * layout_actionbar id.
   */
  @NonNull
  public final ActionbarBinding layoutActionbar;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout lyEduBg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTip;

  private SetExperienceBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull EditText etSettingsEducationBackground, @NonNull EditText etSettingsEndYear,
      @NonNull EditText etSettingsMajorName, @NonNull EditText etSettingsSchoolName,
      @NonNull EditText etSettingsStartYear, @NonNull ActionbarBinding layoutActionbar,
      @NonNull View line, @NonNull RelativeLayout lyEduBg, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull TextView tvDelete, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.etSettingsEducationBackground = etSettingsEducationBackground;
    this.etSettingsEndYear = etSettingsEndYear;
    this.etSettingsMajorName = etSettingsMajorName;
    this.etSettingsSchoolName = etSettingsSchoolName;
    this.etSettingsStartYear = etSettingsStartYear;
    this.layoutActionbar = layoutActionbar;
    this.line = line;
    this.lyEduBg = lyEduBg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvDelete = tvDelete;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R class, because the bare R in this file
    // refers to the imported class.
    View root = inflater.inflate(com.pelrivel.readlaw.R.layout.activity_setexp, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetExperienceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break out of this block leaves id set to the first
    // missing child for the message below.
    missingId: {
      // Unlike the other lookups, this id is taken from the imported R class; the rest name the
      // app's R in full.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.et_settings_educationBackground;
      EditText etSettingsEducationBackground = ViewBindings.findChildViewById(rootView, id);
      if (etSettingsEducationBackground == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.et_settings_endYear;
      EditText etSettingsEndYear = ViewBindings.findChildViewById(rootView, id);
      if (etSettingsEndYear == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.et_settings_majorName;
      EditText etSettingsMajorName = ViewBindings.findChildViewById(rootView, id);
      if (etSettingsMajorName == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.et_settings_schoolName;
      EditText etSettingsSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (etSettingsSchoolName == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.et_settings_startYear;
      EditText etSettingsStartYear = ViewBindings.findChildViewById(rootView, id);
      if (etSettingsStartYear == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.layout_actionbar;
      // Looked up as a plain View because the field is a binding, not a view; the binding is built
      // from it next.
      View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }
      // Any exception thrown inside ActionbarBinding.bind propagates straight out of this method
      // and never reaches the missing-id message below.
      ActionbarBinding binding_layoutActionbar = ActionbarBinding.bind(layoutActionbar);

      id = com.pelrivel.readlaw.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.ly_edu_bg;
      RelativeLayout lyEduBg = ViewBindings.findChildViewById(rootView, id);
      if (lyEduBg == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all sixteen children were found. The nested binding is passed in place
      // of the raw action bar view.
      return new SetExperienceBinding((RelativeLayout) rootView, bottom,
          etSettingsEducationBackground, etSettingsEndYear, etSettingsMajorName, etSettingsSchoolName,
          etSettingsStartYear, binding_layoutActionbar, line, lyEduBg, tv1, tv2, tv3, tv4, tv5,
          tvDelete, tvTip);
    }
    // Converts the recorded numeric id into its resource name so that the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
