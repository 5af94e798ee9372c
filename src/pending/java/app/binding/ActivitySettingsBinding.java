package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * Holds typed references to the views of R.layout.activity_settings. Every field is set once in
 * the constructor and never reassigned, so a binding stays tied to the one view tree it was built
 * from.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.box_setting_user_2. The field name does not follow that id.
   */
  @NonNull
  public final LinearLayout boxSettingUser;

  @NonNull
  public final LinearLayout boxSettingUserExit;

  @NonNull
  public final CheckBox checkboxPushArticle;

  @NonNull
  public final ImageView dotRed;

  @NonNull
  public final LinearLayout inputToken;

  /**
   * Both this and layoutActionbarNoShadow are nested bindings, not views. bind requires both
   * included layouts to be present in the same layout.
   */
  @NonNull
  public final ActionbarBinding layoutActionbar;

  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final LinearLayout lyOpportunity;

  @NonNull
  public final Switch switchDaynight;

  @NonNull
  public final TextView systemPermission;

  @NonNull
  public final TextView txtCacheSize;

  @NonNull
  public final TextView txtVersioncode;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView userPrivacy;

  /**
   * Private, so instances come only from bind, which passes only views it has actually found.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxSettingUser,
      @NonNull LinearLayout boxSettingUserExit, @NonNull CheckBox checkboxPushArticle,
      @NonNull ImageView dotRed, @NonNull LinearLayout inputToken,
      @NonNull ActionbarBinding layoutActionbar, @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull TextView logoutText, @NonNull LinearLayout lyOpportunity,
      @NonNull Switch switchDaynight, @NonNull TextView systemPermission,
      @NonNull TextView txtCacheSize, @NonNull TextView txtVersioncode,
      @NonNull TextView userAgreement, @NonNull TextView userPrivacy) {
    this.rootView = rootView;
    this.boxSettingUser = boxSettingUser;
    this.boxSettingUserExit = boxSettingUserExit;
    this.checkboxPushArticle = checkboxPushArticle;
    this.dotRed = dotRed;
    this.inputToken = inputToken;
    this.layoutActionbar = layoutActionbar;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.logoutText = logoutText;
    this.lyOpportunity = lyOpportunity;
    this.switchDaynight = switchDaynight;
    this.systemPermission = systemPermission;
    this.txtCacheSize = txtCacheSize;
    this.txtVersioncode = txtVersioncode;
    this.userAgreement = userAgreement;
    this.userPrivacy = userPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached. The root's layout_* attributes also
   * have no parent to resolve against.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate with attachToRoot false so layout params come from it. The
   * root is then added only when attachToParent is true. A true flag with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, in the order checked below. If every
   * lookup passes but the root is not a LinearLayout, the cast throws ClassCastException instead.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still names the view that
      // was not found.
      id = R.id.box_setting_user_2;
      LinearLayout boxSettingUser = ViewBindings.findChildViewById(rootView, id);
      if (boxSettingUser == null) {
        break missingId;
      }

      id = R.id.box_setting_user_exit;
      LinearLayout boxSettingUserExit = ViewBindings.findChildViewById(rootView, id);
      if (boxSettingUserExit == null) {
        break missingId;
      }

      id = R.id.checkbox_push_article;
      CheckBox checkboxPushArticle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPushArticle == null) {
        break missingId;
      }

      id = R.id.dot_red;
      ImageView dotRed = ViewBindings.findChildViewById(rootView, id);
      if (dotRed == null) {
        break missingId;
      }

      id = R.id.input_token;
      LinearLayout inputToken = ViewBindings.findChildViewById(rootView, id);
      if (inputToken == null) {
        break missingId;
      }

      id = R.id.layout_actionbar;
      View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }
      // Any exception thrown inside ActionbarBinding.bind passes straight out and is not reported
      // by the missing-view message below.
      ActionbarBinding binding_layoutActionbar = ActionbarBinding.bind(layoutActionbar);

      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.logoutText;
      TextView logoutText = ViewBindings.findChildViewById(rootView, id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.ly_opportunity;
      LinearLayout lyOpportunity = ViewBindings.findChildViewById(rootView, id);
      if (lyOpportunity == null) {
        break missingId;
      }

      id = R.id.switch_daynight;
      Switch switchDaynight = ViewBindings.findChildViewById(rootView, id);
      if (switchDaynight == null) {
        break missingId;
      }

      id = R.id.systemPermission;
      TextView systemPermission = ViewBindings.findChildViewById(rootView, id);
      if (systemPermission == null) {
        break missingId;
      }

      id = R.id.txt_cache_size;
      TextView txtCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (txtCacheSize == null) {
        break missingId;
      }

      id = R.id.txt_versioncode;
      TextView txtVersioncode = ViewBindings.findChildViewById(rootView, id);
      if (txtVersioncode == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.userPrivacy;
      TextView userPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (userPrivacy == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, boxSettingUser, boxSettingUserExit,
          checkboxPushArticle, dotRed, inputToken, binding_layoutActionbar,
          binding_layoutActionbarNoShadow, logoutText, lyOpportunity, switchDaynight,
          systemPermission, txtCacheSize, txtVersioncode, userAgreement, userPrivacy);
    }
    // getResourceName gives the full form, e.g. "com.pelrivel.readlaw:id/dot_red" when dot_red
    // is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
