/*
 * Inflates the activity_phone_bind layout, or wraps one already inflated, under a RelativeLayout
 * root. It exposes the app bar, toolbar, five EditTexts, the SMS code button, the notice text, the
 * third_account_ly row, the region3 frame and an included voice-verification layout as typed
 * fields. Both inflate overloads funnel into bind, which looks up twelve IDs in a fixed order and
 * stops at the first absent one. The included layout is handed to VoiceVerifyCodeBinding.bind, so
 * this binding holds a nested binding for it rather than a bare view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout {@code activity_phone_bind.xml}.
 */
public final class ActivityPhoneBindBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnSmsVerifyCode;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtNickname;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final EditText edtVerifyCode;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final FrameLayout region3;

  /**
   * Bound to R.id.third_account_ly.
   */
  @NonNull
  public final LinearLayout thirdAccountLayout;

  /**
   * Bound to R.id.tv_type_notice.
   */
  @NonNull
  public final TextView typeNoticeText;

  /**
   * Holds the binding built from the layout_voice_verify_code view, so its inner views are reached
   * through that object; the included root view itself is not kept as a field here.
   */
  @NonNull
  public final VoiceVerifyCodeBinding voiceVerifyCodeLayout;

  /**
   * Parameters follow bind's lookup order by ID, not the field order, so voiceVerifyCodeLayout
   * sits between edtVerifyCode and mainToolbar; when adding a view, keep this signature and the
   * call in bind in step.
   */
  private ActivityPhoneBindBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnSmsVerifyCode,
      @NonNull EditText edtCompany, @NonNull EditText edtNickname, @NonNull EditText edtPassword,
      @NonNull EditText edtPhoneNumber, @NonNull EditText edtVerifyCode,
      @NonNull VoiceVerifyCodeBinding voiceVerifyCodeLayout, @NonNull Toolbar mainToolbar,
      @NonNull FrameLayout region3, @NonNull LinearLayout thirdAccountLayout,
      @NonNull TextView typeNoticeText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSmsVerifyCode = btnSmsVerifyCode;
    this.edtCompany = edtCompany;
    this.edtNickname = edtNickname;
    this.edtPassword = edtPassword;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtVerifyCode = edtVerifyCode;
    this.voiceVerifyCodeLayout = voiceVerifyCodeLayout;
    this.mainToolbar = mainToolbar;
    this.region3 = region3;
    this.thirdAccountLayout = thirdAccountLayout;
    this.typeNoticeText = typeNoticeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the parent only lends layout params here; if
    // attachToParent is true with a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_phone_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_sms_verify_code;
      Button btnSmsVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsVerifyCode == null) {
        break missingId;
      }

      id = R.id.edt_company;
      EditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edt_nickname;
      EditText edtNickname = ViewBindings.findChildViewById(rootView, id);
      if (edtNickname == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_phone_number;
      EditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edt_verify_code;
      EditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_voice_verify_code;
      // Fetched as a plain View because the type of the included layout's root is left to
      // VoiceVerifyCodeBinding, which binds it on the next step.
      View voiceVerifyCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceVerifyCodeLayout == null) {
        break missingId;
      }
      // Anything VoiceVerifyCodeBinding.bind throws propagates straight from this call, before
      // main_toolbar and the later IDs are checked, and does not pass through the missingId
      // message below.
      VoiceVerifyCodeBinding binding_voiceVerifyCodeLayout = VoiceVerifyCodeBinding.bind(voiceVerifyCodeLayout);

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.region3;
      FrameLayout region3 = ViewBindings.findChildViewById(rootView, id);
      if (region3 == null) {
        break missingId;
      }

      id = R.id.third_account_ly;
      LinearLayout thirdAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdAccountLayout == null) {
        break missingId;
      }

      id = R.id.tv_type_notice;
      TextView typeNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (typeNoticeText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityPhoneBindBinding((RelativeLayout) rootView, appBarLayout,
          btnSmsVerifyCode, edtCompany, edtNickname, edtPassword, edtPhoneNumber, edtVerifyCode,
          binding_voiceVerifyCodeLayout, mainToolbar, region3, thirdAccountLayout, typeNoticeText);
    }
    // Example: a tree lacking edt_password reports "<package>:id/edt_password" even if later IDs
    // such as region3 are also missing, because the lookups end at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
