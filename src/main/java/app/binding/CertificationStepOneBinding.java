/*
 * Gives typed access to the views of the activity_certification_step_one layout, so callers avoid
 * repeated id lookups and casts. Both inflate overloads inflate the layout and then hand its root
 * to bind. bind looks up eleven required child views in a fixed order and builds an instance only
 * when all of them are found. The first view that is missing stops the lookup and raises a
 * NullPointerException naming its resource id. getRoot returns the RelativeLayout root that bind
 * received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.R;

public final class CertificationStepOneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etSettingsEmail;

  @NonNull
  public final EditText etSettingsName;

  @NonNull
  public final EditText etSettingsPhone;

  /**
   * Typed as TextView rather than EditText, unlike the three other et_settings views, because the
   * lookup at et_settings_province assigns it to a TextView variable.
   */
  @NonNull
  public final TextView etSettingsProvince;

  @NonNull
  public final View screenMask;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPhoneLabel;

  /**
   * Private, so instances come only from bind, which passes a found view for every argument.
   */
  private CertificationStepOneBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull Button btnNext, @NonNull EditText etSettingsEmail, @NonNull EditText etSettingsName,
      @NonNull EditText etSettingsPhone, @NonNull TextView etSettingsProvince,
      @NonNull View screenMask, @NonNull TextView tv2, @NonNull TextView tvEmailLabel,
      @NonNull TextView tvNameLabel, @NonNull TextView tvPhoneLabel) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnNext = btnNext;
    this.etSettingsEmail = etSettingsEmail;
    this.etSettingsName = etSettingsName;
    this.etSettingsPhone = etSettingsPhone;
    this.etSettingsProvince = etSettingsProvince;
    this.screenMask = screenMask;
    this.tv2 = tv2;
    this.tvEmailLabel = tvEmailLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvPhoneLabel = tvPhoneLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent type to build layout params from, so the layout_
   * attributes on the root are dropped. A container that adds the root later supplies its own or
   * default params.
   */
  @NonNull
  public static CertificationStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CertificationStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent's type for the root. Adding the root is left to the explicit addView below.
    View root = inflater.inflate(com.pelrivel.readlaw.R.layout.activity_certification_step_one,
        parent, false);
    // A caller that passes true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so after a break, id holds the id that was not found.
   * The lookups run in field order, and only the first missing view is ever reported. If every
   * view is found but rootView is not a RelativeLayout, the cast in the constructor call throws
   * ClassCastException.
   */
  @NonNull
  public static CertificationStepOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id comes from the imported R class, while the layout and every id below are qualified
      // with com.pelrivel.readlaw.R. Changing the import affects only this lookup.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.et_settings_email;
      EditText etSettingsEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSettingsEmail == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.et_settings_name;
      EditText etSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (etSettingsName == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.et_settings_phone;
      EditText etSettingsPhone = ViewBindings.findChildViewById(rootView, id);
      if (etSettingsPhone == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.et_settings_province;
      TextView etSettingsProvince = ViewBindings.findChildViewById(rootView, id);
      if (etSettingsProvince == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv_email_label;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      return new CertificationStepOneBinding((RelativeLayout) rootView, bottom, btnNext,
          etSettingsEmail, etSettingsName, etSettingsPhone, etSettingsProvince, screenMask, tv2,
          tvEmailLabel, tvNameLabel, tvPhoneLabel);
    }
    // getResourceName returns the full package:type/entry form. For example, if btn_next is
    // absent, the message ends in com.pelrivel.readlaw:id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
