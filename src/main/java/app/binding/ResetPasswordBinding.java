/*
 * Gathers the views of activity_reset_password, whose root is a ConstraintLayout, into one holder.
 * The holder contains phone, code and password edit fields, a RoundTextView, a FrameLayout, a
 * WebView, and a nested VoiceVerifyCodeBinding for an included layout. Instances come only from
 * bind, reached directly or through inflate. bind requires every view and fails fast, naming the
 * first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

public final class ResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnSmsVerifyCode;

  @NonNull
  public final EditText edtNewPassword;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final EditText edtVerifyCode;

  /**
   * Wraps the included layout, whose own children are checked by VoiceVerifyCodeBinding.bind when
   * this binding is made.
   */
  @NonNull
  public final VoiceVerifyCodeBinding layoutVoiceVerifyCode;

  @NonNull
  public final FrameLayout region3;

  @NonNull
  public final WebView webview;

  /**
   * Called only from bind once every lookup has succeeded, so no field is ever null.
   */
  private ResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnSmsVerifyCode, @NonNull EditText edtNewPassword,
      @NonNull EditText edtPhoneNumber, @NonNull EditText edtVerifyCode,
      @NonNull VoiceVerifyCodeBinding layoutVoiceVerifyCode, @NonNull FrameLayout region3,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.btnSmsVerifyCode = btnSmsVerifyCode;
    this.edtNewPassword = edtNewPassword;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtVerifyCode = edtVerifyCode;
    this.layoutVoiceVerifyCode = layoutVoiceVerifyCode;
    this.region3 = region3;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. Attaching, if requested,
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    // Requires a non-null parent when true, otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw, so the constructor runs only with all
    // seven views present.
    missingId: {
      id = R.id.btn_sms_verify_code;
      RoundTextView btnSmsVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsVerifyCode == null) {
        break missingId;
      }

      id = R.id.edt_new_password;
      EditText edtNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPassword == null) {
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
      // Looked up as a plain View and null-checked before the nested bind, so a missing include
      // reports this outer id.
      View layoutVoiceVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceVerifyCode == null) {
        break missingId;
      }
      // Can throw from inside the nested bind, naming an id from the included layout instead.
      VoiceVerifyCodeBinding binding_layoutVoiceVerifyCode = VoiceVerifyCodeBinding.bind(layoutVoiceVerifyCode);

      id = R.id.region3;
      FrameLayout region3 = ViewBindings.findChildViewById(rootView, id);
      if (region3 == null) {
        break missingId;
      }

      id = R.id.webview;
      // bind only finds the WebView, which already exists once the layout has been inflated.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout. Any other root type fails with ClassCastException.
      return new ResetPasswordBinding((ConstraintLayout) rootView, btnSmsVerifyCode, edtNewPassword,
          edtPhoneNumber, edtVerifyCode, binding_layoutVoiceVerifyCode, region3, webview);
    }
    // id still holds the failed lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
