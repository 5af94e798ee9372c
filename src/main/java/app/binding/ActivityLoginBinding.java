/*
 * Wraps the inflated login layout in one object whose public fields point at its named child
 * views, so callers reach them without repeated lookups. Each inflate variant inflates the layout
 * and hands the root to bind. bind looks up every child by id, stops at the first one that is
 * missing and throws, and otherwise passes all the views to the private constructor. Instances are
 * therefore only ever built with every view present, and getRoot returns the same root view that
 * bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final LinearLayout boxLogin;

  @NonNull
  public final RelativeLayout boxTitle;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView clearPhone;

  @NonNull
  public final ImageView defaultHead;

  @NonNull
  public final EditText editTextLoginPassword;

  @NonNull
  public final EditText editTextLoginPhone;

  @NonNull
  public final ImageButton imageBtnClose;

  @NonNull
  public final TextView privacyBtn;

  @NonNull
  public final LinearLayout regionBottom;

  @NonNull
  public final LinearLayout register;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView userAgreementBtn;

  @NonNull
  public final TextView weChatLogin;

  /**
   * Private, so bind is the only way to build one; it runs only after every lookup has returned a
   * view, which is what lets each field be marked NonNull.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agreementCheckBox,
      @NonNull LinearLayout boxLogin, @NonNull RelativeLayout boxTitle,
      @NonNull TextView btnForgetPassword, @NonNull Button btnLogin, @NonNull ImageView clearPhone,
      @NonNull ImageView defaultHead, @NonNull EditText editTextLoginPassword,
      @NonNull EditText editTextLoginPhone, @NonNull ImageButton imageBtnClose,
      @NonNull TextView privacyBtn, @NonNull LinearLayout regionBottom,
      @NonNull LinearLayout register, @NonNull TextView textview1, @NonNull TextView txt,
      @NonNull TextView userAgreementBtn, @NonNull TextView weChatLogin) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.boxLogin = boxLogin;
    this.boxTitle = boxTitle;
    this.btnForgetPassword = btnForgetPassword;
    this.btnLogin = btnLogin;
    this.clearPhone = clearPhone;
    this.defaultHead = defaultHead;
    this.editTextLoginPassword = editTextLoginPassword;
    this.editTextLoginPhone = editTextLoginPhone;
    this.imageBtnClose = imageBtnClose;
    this.privacyBtn = privacyBtn;
    this.regionBottom = regionBottom;
    this.register = register;
    this.textview1 = textview1;
    this.txt = txt;
    this.userAgreementBtn = userAgreementBtn;
    this.weChatLogin = weChatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so the error names the one that was missing.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, so the constructor call at
    // the end is reached only when all seventeen views were found.
    missingId: {
      id = R.id.agreementCheckBox;
      // findChildViewById returns null when no view under rootView has this id; its result type is
      // inferred from the variable, so a view of another class with this id fails at this
      // assignment with a ClassCastException rather than at the null check.
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both box_login and a later view are missing, only
      // box_login is reported.
      id = R.id.box_login;
      LinearLayout boxLogin = ViewBindings.findChildViewById(rootView, id);
      if (boxLogin == null) {
        break missingId;
      }

      id = R.id.box_title;
      RelativeLayout boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btn_forget_password;
      TextView btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.clearPhone;
      ImageView clearPhone = ViewBindings.findChildViewById(rootView, id);
      if (clearPhone == null) {
        break missingId;
      }

      id = R.id.default_head;
      ImageView defaultHead = ViewBindings.findChildViewById(rootView, id);
      if (defaultHead == null) {
        break missingId;
      }

      id = R.id.editText_login_password;
      EditText editTextLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginPassword == null) {
        break missingId;
      }

      id = R.id.editText_login_phone;
      EditText editTextLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginPhone == null) {
        break missingId;
      }

      id = R.id.image_btn_close;
      ImageButton imageBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnClose == null) {
        break missingId;
      }

      id = R.id.privacyBtn;
      TextView privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.region_bottom;
      LinearLayout regionBottom = ViewBindings.findChildViewById(rootView, id);
      if (regionBottom == null) {
        break missingId;
      }

      id = R.id.register;
      LinearLayout register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.textview_1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.userAgreementBtn;
      TextView userAgreementBtn = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementBtn == null) {
        break missingId;
      }

      id = R.id.weChatLogin;
      TextView weChatLogin = ViewBindings.findChildViewById(rootView, id);
      if (weChatLogin == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding a view of another type that
      // still holds all these children throws ClassCastException here.
      return new ActivityLoginBinding((LinearLayout) rootView, agreementCheckBox, boxLogin, boxTitle,
          btnForgetPassword, btnLogin, clearPhone, defaultHead, editTextLoginPassword,
          editTextLoginPhone, imageBtnClose, privacyBtn, regionBottom, register, textview1, txt,
          userAgreementBtn, weChatLogin);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // the id as written in resources rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a missing view is reported at bind time rather than on first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from the
    // parent without adding the root; the add happens below only when asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding after the add means the root is already inside the parent if bind then throws for a
    // missing view.
    return bind(root);
  }
}
