/*
 * Wraps the activity_rigister layout, a ConstraintLayout root holding sixteen required children.
 * These are input fields for phone number, verification code, password, nickname and company, an
 * agreement CheckBox, a Button and a RoundTextView, two ImageViews, two TextViews, a LinearLayout,
 * a FrameLayout, a WebView and an included sub-layout. bind looks each one up by id in a single
 * fixed sequence and wraps the included layout in its own VoiceVerifyCodeBinding. Only then does
 * it build the binding through the private constructor. The two inflate overloads differ only in
 * whether a parent supplies layout params and receives the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final RoundTextView btnSmsVerifyCode;

  @NonNull
  public final CheckBox checkBoxAgree;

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
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageHead;

  /**
   * Holds a nested binding rather than a View; the included views are reached through this object,
   * not through fields of RegisterBinding.
   */
  @NonNull
  public final VoiceVerifyCodeBinding layoutVoiceVerifyCode;

  @NonNull
  public final LinearLayout lyHead;

  @NonNull
  public final FrameLayout region3;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView userPrivacy;

  @NonNull
  public final WebView webview;

  /**
   * Arguments follow the field order. Only bind calls this, after every lookup has succeeded.
   */
  private RegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRegister,
      @NonNull RoundTextView btnSmsVerifyCode, @NonNull CheckBox checkBoxAgree,
      @NonNull EditText edtCompany, @NonNull EditText edtNickname, @NonNull EditText edtPassword,
      @NonNull EditText edtPhoneNumber, @NonNull EditText edtVerifyCode,
      @NonNull ImageView imageBack, @NonNull ImageView imageHead,
      @NonNull VoiceVerifyCodeBinding layoutVoiceVerifyCode, @NonNull LinearLayout lyHead,
      @NonNull FrameLayout region3, @NonNull TextView userAgreement, @NonNull TextView userPrivacy,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnSmsVerifyCode = btnSmsVerifyCode;
    this.checkBoxAgree = checkBoxAgree;
    this.edtCompany = edtCompany;
    this.edtNickname = edtNickname;
    this.edtPassword = edtPassword;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtVerifyCode = edtVerifyCode;
    this.imageBack = imageBack;
    this.imageHead = imageHead;
    this.layoutVoiceVerifyCode = layoutVoiceVerifyCode;
    this.lyHead = lyHead;
    this.region3 = region3;
    this.userAgreement = userAgreement;
    this.userPrivacy = userPrivacy;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root has no parent
    // and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps root as the inflated ConstraintLayout. With true, the inflater would
    // return the parent instead, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_rigister, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set.
    int id;
    missingId: {
      // Sixteen ids are checked in the listed order, and the first absent one stops the search, so
      // later views are never looked up. For example, if edt_password and webview are both
      // missing, the message names edt_password.
      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_sms_verify_code;
      RoundTextView btnSmsVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsVerifyCode == null) {
        break missingId;
      }

      id = R.id.checkBox_agree;
      CheckBox checkBoxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree == null) {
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

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_head;
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.layout_voice_verify_code;
      // Fetched as a plain View and handed whole to the nested binding. This null check covers
      // only the include's own id.
      View layoutVoiceVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceVerifyCode == null) {
        break missingId;
      }
      // Bound immediately, before lyHead is looked up. The constructor stores this binding object,
      // not the View.
      VoiceVerifyCodeBinding binding_layoutVoiceVerifyCode = VoiceVerifyCodeBinding.bind(layoutVoiceVerifyCode);

      id = R.id.lyHead;
      LinearLayout lyHead = ViewBindings.findChildViewById(rootView, id);
      if (lyHead == null) {
        break missingId;
      }

      id = R.id.region3;
      FrameLayout region3 = ViewBindings.findChildViewById(rootView, id);
      if (region3 == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.user_privacy;
      TextView userPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacy == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after every lookup, so a wrong root type shows up as
      // ClassCastException only when all sixteen children exist.
      return new RegisterBinding((ConstraintLayout) rootView, btnRegister, btnSmsVerifyCode,
          checkBoxAgree, edtCompany, edtNickname, edtPassword, edtPhoneNumber, edtVerifyCode,
          imageBack, imageHead, binding_layoutVoiceVerifyCode, lyHead, region3, userAgreement,
          userPrivacy, webview);
    }
    // Reached only through a break, with id holding the last value assigned, which is the one
    // whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
