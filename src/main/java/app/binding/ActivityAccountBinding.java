/*
 * Wraps the account screen layout so callers get typed references to its views instead of repeated
 * findViewById calls. Either inflate method creates the view tree and hands its root to bind. bind
 * looks up each required view by id in a fixed order and fails on the first one that is absent.
 * The finished object holds the root LinearLayout, fourteen views and a nested
 * ActionbarNoShadowBinding for the included action bar; all are final and set once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityAccountBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout accountDestroy;

  @NonNull
  public final RelativeLayout bingPhoneLy;

  /**
   * Holds the view whose id is box_setting_user_2; the field name drops the suffix, so search
   * layouts by that id.
   */
  @NonNull
  public final LinearLayout boxSettingUser;

  /**
   * A nested binding over the included action bar layout rather than a view; the include's own
   * views are reached through it.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final RelativeLayout lyEmailVerify;

  @NonNull
  public final LinearLayout lyWxBind;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhonenumber;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txtBind;

  @NonNull
  public final TextView txtEmailVerify;

  @NonNull
  public final TextView txtVerify;

  @NonNull
  public final TextView wxName;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup succeeded;
   * that is why every field can be marked non-null.
   */
  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout accountDestroy, @NonNull RelativeLayout bingPhoneLy,
      @NonNull LinearLayout boxSettingUser2, @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull RelativeLayout lyEmailVerify, @NonNull LinearLayout lyWxBind,
      @NonNull TextView tvEmail, @NonNull TextView tvPhonenumber, @NonNull TextView txt1,
      @NonNull TextView txt2, @NonNull TextView txt3, @NonNull TextView txtBind,
      @NonNull TextView txtEmailVerify, @NonNull TextView txtVerify, @NonNull TextView wxName) {
    this.rootView = rootView;
    this.accountDestroy = accountDestroy;
    this.bingPhoneLy = bingPhoneLy;
    this.boxSettingUser = boxSettingUser2;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.lyEmailVerify = lyEmailVerify;
    this.lyWxBind = lyWxBind;
    this.tvEmail = tvEmail;
    this.tvPhonenumber = tvPhonenumber;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txtBind = txtBind;
    this.txtEmailVerify = txtEmailVerify;
    this.txtVerify = txtVerify;
    this.wxName = wxName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes have no container
   * to build layout params from.
   */
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build the root's layout params. Attaching
    // is done separately below, so bind always receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view beneath rootView and returns a binding holding them all, or throws
   * if any is absent. rootView must be a LinearLayout, since it is cast below.
   */
  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out past the return. Because id is assigned just
    // before each lookup, it still names the view that was missing.
    missingId: {
      id = R.id.accountDestroy;
      RelativeLayout accountDestroy = ViewBindings.findChildViewById(rootView, id);
      if (accountDestroy == null) {
        break missingId;
      }

      id = R.id.bingPhoneLy;
      RelativeLayout bingPhoneLy = ViewBindings.findChildViewById(rootView, id);
      if (bingPhoneLy == null) {
        break missingId;
      }

      id = R.id.box_setting_user_2;
      LinearLayout boxSettingUser2 = ViewBindings.findChildViewById(rootView, id);
      if (boxSettingUser2 == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The include's root is found by id first, then its inner views are bound from that root;
      // the null check above covers only the include itself.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.ly_email_verify;
      RelativeLayout lyEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (lyEmailVerify == null) {
        break missingId;
      }

      id = R.id.lyWxBind;
      LinearLayout lyWxBind = ViewBindings.findChildViewById(rootView, id);
      if (lyWxBind == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phonenumber;
      TextView tvPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonenumber == null) {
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

      id = R.id.txtBind;
      TextView txtBind = ViewBindings.findChildViewById(rootView, id);
      if (txtBind == null) {
        break missingId;
      }

      id = R.id.txt_email_verify;
      TextView txtEmailVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtEmailVerify == null) {
        break missingId;
      }

      id = R.id.txt_verify;
      TextView txtVerify = ViewBindings.findChildViewById(rootView, id);
      if (txtVerify == null) {
        break missingId;
      }

      id = R.id.wxName;
      TextView wxName = ViewBindings.findChildViewById(rootView, id);
      if (wxName == null) {
        break missingId;
      }

      return new ActivityAccountBinding((LinearLayout) rootView, accountDestroy, bingPhoneLy,
          boxSettingUser2, binding_layoutActionbarNoShadow, lyEmailVerify, lyWxBind, tvEmail,
          tvPhonenumber, txt1, txt2, txt3, txtBind, txtEmailVerify, txtVerify, wxName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing tv_email
    // yields a message ending in id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
