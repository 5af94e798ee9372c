/*
 * Binds the activity_email_bind_phone layout, rooted in a RelativeLayout, to typed fields for its
 * app bar, toolbar, text inputs, a RoundTextView, a FrameLayout and a TextView. One child is an
 * included layout, which is wrapped in its own VoiceVerifyCodeBinding rather than exposed as a raw
 * view. Both inflate overloads lead to bind. bind checks each id in turn and either returns a
 * complete instance or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmailBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RoundTextView btnSmsVerifyCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final EditText edtVerifyCode;

  /**
   * Holds the nested binding, not the view itself; its getRoot() gives the included layout's root.
   */
  @NonNull
  public final VoiceVerifyCodeBinding layoutVoiceVerifyCode;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final FrameLayout region3;

  @NonNull
  public final TextView tvTypeNotice;

  private EmailBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull RoundTextView btnSmsVerifyCode, @NonNull EditText edtPassword,
      @NonNull EditText edtPhoneNumber, @NonNull EditText edtVerifyCode,
      @NonNull VoiceVerifyCodeBinding layoutVoiceVerifyCode, @NonNull Toolbar mainToolbar,
      @NonNull FrameLayout region3, @NonNull TextView tvTypeNotice) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnSmsVerifyCode = btnSmsVerifyCode;
    this.edtPassword = edtPassword;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtVerifyCode = edtVerifyCode;
    this.layoutVoiceVerifyCode = layoutVoiceVerifyCode;
    this.mainToolbar = mainToolbar;
    this.region3 = region3;
    this.tvTypeNotice = tvTypeNotice;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. With true, inflate would return the parent instead of
    // the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_email_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Worked case: if appBarLayout and btn_sms_verify_code are found but edt_password is not, id
    // still holds R.id.edt_password at the break. The thrown message names edt_password, and none
    // of the later ids are tried.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_sms_verify_code;
      RoundTextView btnSmsVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSmsVerifyCode == null) {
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
      // Taken as a plain View because the included layout's root is handed whole to
      // VoiceVerifyCodeBinding.bind.
      View layoutVoiceVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceVerifyCode == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a view missing inside the included
      // layout is reported by that bind before any later missing view here. Its exception
      // propagates straight out of this method.
      VoiceVerifyCodeBinding binding_layoutVoiceVerifyCode = VoiceVerifyCodeBinding.bind(layoutVoiceVerifyCode);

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

      id = R.id.tv_type_notice;
      TextView tvTypeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNotice == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast still requires a
      // RelativeLayout root.
      return new EmailBindPhoneBinding((RelativeLayout) rootView, appBarLayout, btnSmsVerifyCode,
          edtPassword, edtPhoneNumber, edtVerifyCode, binding_layoutVoiceVerifyCode, mainToolbar,
          region3, tvTypeNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
