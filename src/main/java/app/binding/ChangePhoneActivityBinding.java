/*
 * Wraps one inflated activity_changephone view tree and gives callers typed references to its
 * child views. The inflate overloads build the tree and pass it to bind. bind looks up each
 * required id under the root in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. It hands the included layout_voice_verify_code subtree to
 * VoiceVerifyCodeBinding. The private constructor only stores what bind found, so every field of
 * an instance is non-null, and the root must be a LinearLayout because bind casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kproduce.roundcorners.RoundTextView;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource {@code R.layout.activity_changephone}.
 */
public final class ChangePhoneActivityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type narrows ViewBinding's View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  /**
   * Found by id btn_sms_verify_code. The lookup is generic, so the library RoundTextView type is
   * taken from the declared local in bind.
   */
  @NonNull
  public final RoundTextView smsVerifyCodeButton;

  @NonNull
  public final EditText newPhoneEdit;

  @NonNull
  public final EditText oldPhoneEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final EditText verifyCodeEdit;

  /**
   * A nested binding for the included view with id layout_voice_verify_code, not a view itself;
   * that layout's children are reached through its own fields.
   */
  @NonNull
  public final VoiceVerifyCodeBinding voiceVerifyCode;

  /**
   * Found by id ly_oldphone.
   */
  @NonNull
  public final LinearLayout oldPhoneLayout;

  /**
   * Found by id ly_settingnewphone.
   */
  @NonNull
  public final LinearLayout settingNewPhoneLayout;

  /**
   * Found by id region3.
   */
  @NonNull
  public final FrameLayout region;

  /**
   * Found by id tv_bingphone.
   */
  @NonNull
  public final TextView bindPhoneText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView phoneNumberText;

  /**
   * Called only from bind, after every lookup and null check has passed.
   */
  private ChangePhoneActivityBinding(@NonNull LinearLayout root,
      @NonNull RoundTextView smsVerifyCodeButton, @NonNull EditText newPhoneEdit,
      @NonNull EditText oldPhoneEdit, @NonNull EditText passwordEdit,
      @NonNull EditText verifyCodeEdit, @NonNull VoiceVerifyCodeBinding voiceVerifyCode,
      @NonNull LinearLayout oldPhoneLayout, @NonNull LinearLayout settingNewPhoneLayout,
      @NonNull FrameLayout region, @NonNull TextView bindPhoneText, @NonNull TextView changeText,
      @NonNull TextView okText, @NonNull TextView phoneNumberText) {
    this.root = root;
    this.smsVerifyCodeButton = smsVerifyCodeButton;
    this.newPhoneEdit = newPhoneEdit;
    this.oldPhoneEdit = oldPhoneEdit;
    this.passwordEdit = passwordEdit;
    this.verifyCodeEdit = verifyCodeEdit;
    this.voiceVerifyCode = voiceVerifyCode;
    this.oldPhoneLayout = oldPhoneLayout;
    this.settingNewPhoneLayout = settingNewPhoneLayout;
    this.region = region;
    this.bindPhoneText = bindPhoneText;
    this.changeText = changeText;
    this.okText = okText;
    this.phoneNumberText = phoneNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates a new view hierarchy from the given layout resource and binds it to
   * the root.
   *
   * @param inflater LayoutInflater used to inflate the view of layout resource.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   * @return the new ChangePhoneActivityBinding for the inflated root view.
   */
  @NonNull
  public static ChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater apply the root's layout
    // attributes against parent without adding the view; attaching, if asked for, is done by hand
    // below.
    View view = inflater.inflate(R.layout.activity_changephone, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly. bind
    // runs after addView, so if bind throws, the view stays attached to parent.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Convenience method which invokes {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * with attachToParent = false.
   *
   * @param inflater LayoutInflater used to inflate the view of layout resource.
   * @return the new ChangePhoneActivityBinding for the inflated root view.
   */
  @NonNull
  public static ChangePhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout attributes
    // against; callers that need them should use the three-argument form.
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views from the given root.
   *
   * @param rootView Root view of the given layout resource.
   * @return the new ChangePhoneActivityBinding bound to views of the given rootView.
   * @throws NullPointerException if a required view is missing in the given rootView.
   */
  @NonNull
  public static ChangePhoneActivityBinding bind(@NonNull View rootView) {
    // findChildViewById searches the views under rootView and returns null when the id is absent.
    // Each lookup has its own check, so only the first missing id in this order is reported and
    // later ids are never looked up.
    final RoundTextView smsVerifyCodeButton = ViewBindings.findChildViewById(rootView, R.id.btn_sms_verify_code);
    if (smsVerifyCodeButton == null) {
      // getResourceName turns the numeric id into its package:type/entry form for the message, so
      // the text ends in id/btn_sms_verify_code; it throws its own exception if the id is unknown
      // to these resources.
      final String missingId = rootView.getResources().getResourceName(R.id.btn_sms_verify_code);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final EditText newPhoneEdit = ViewBindings.findChildViewById(rootView, R.id.et_newphone);
    if (newPhoneEdit == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.et_newphone);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final EditText oldPhoneEdit = ViewBindings.findChildViewById(rootView, R.id.et_oldphone);
    if (oldPhoneEdit == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.et_oldphone);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final EditText passwordEdit = ViewBindings.findChildViewById(rootView, R.id.et_password);
    if (passwordEdit == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.et_password);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final EditText verifyCodeEdit = ViewBindings.findChildViewById(rootView, R.id.et_verify_code);
    if (verifyCodeEdit == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.et_verify_code);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // Kept as a plain View because it is only passed to VoiceVerifyCodeBinding.bind, which looks
    // up that layout's own children.
    final View voiceVerifyCode = ViewBindings.findChildViewById(rootView, R.id.layout_voice_verify_code);
    if (voiceVerifyCode == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.layout_voice_verify_code);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // Reached only once the included view is known to exist. Any exception from the nested bind
    // leaves this bind without a result.
    final VoiceVerifyCodeBinding voiceVerifyCodeBinding = VoiceVerifyCodeBinding.bind(voiceVerifyCode);
    final LinearLayout oldPhoneLayout = ViewBindings.findChildViewById(rootView, R.id.ly_oldphone);
    if (oldPhoneLayout == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.ly_oldphone);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final LinearLayout settingNewPhoneLayout = ViewBindings.findChildViewById(rootView, R.id.ly_settingnewphone);
    if (settingNewPhoneLayout == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.ly_settingnewphone);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final FrameLayout region = ViewBindings.findChildViewById(rootView, R.id.region3);
    if (region == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.region3);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final TextView bindPhoneText = ViewBindings.findChildViewById(rootView, R.id.tv_bingphone);
    if (bindPhoneText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tv_bingphone);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final TextView changeText = ViewBindings.findChildViewById(rootView, R.id.tv_change);
    if (changeText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tv_change);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final TextView okText = ViewBindings.findChildViewById(rootView, R.id.tv_ok);
    if (okText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tv_ok);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    final TextView phoneNumberText = ViewBindings.findChildViewById(rootView, R.id.tv_phonenumber);
    if (phoneNumberText == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.tv_phonenumber);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // The cast throws ClassCastException if the layout root is not a LinearLayout. It comes after
    // all id checks, so a wrong root type surfaces only once every child was found.
    return new ChangePhoneActivityBinding((LinearLayout) rootView, smsVerifyCodeButton,
        newPhoneEdit, oldPhoneEdit, passwordEdit, verifyCodeEdit, voiceVerifyCodeBinding,
        oldPhoneLayout, settingNewPhoneLayout, region, bindPhoneText, changeText, okText,
        phoneNumberText);
  }
}
