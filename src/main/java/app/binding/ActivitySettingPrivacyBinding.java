/*
 * Binds the activity_setting_privacy layout. bind finds the bottom view, the status and email
 * rows, the screen mask and four text views by id. It hands them to the private constructor, which
 * stores them in public final fields next to the RelativeLayout root. Both inflate methods end in
 * bind, so a binding obtained either way has passed the same eight lookups. The ids are read from
 * two resource classes: the imported R and the app's own R, written out in full.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySettingPrivacyBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final View bottom;

  @androidx.annotation.NonNull
  public final RelativeLayout lyStatus;

  @androidx.annotation.NonNull
  public final View screenMask;

  @androidx.annotation.NonNull
  public final RelativeLayout setEmailLy;

  @androidx.annotation.NonNull
  public final TextView tvEmail;

  @androidx.annotation.NonNull
  public final TextView tvPhone;

  @androidx.annotation.NonNull
  public final TextView tvStatus;

  @androidx.annotation.NonNull
  public final TextView tvWork;

  private ActivitySettingPrivacyBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull View bottom, @androidx.annotation.NonNull RelativeLayout lyStatus,
      @androidx.annotation.NonNull View screenMask, @androidx.annotation.NonNull RelativeLayout setEmailLy,
      @androidx.annotation.NonNull TextView tvEmail, @androidx.annotation.NonNull TextView tvPhone,
      @androidx.annotation.NonNull TextView tvStatus, @androidx.annotation.NonNull TextView tvWork) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.lyStatus = lyStatus;
    this.screenMask = screenMask;
    this.setEmailLy = setEmailLy;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvWork = tvWork;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivitySettingPrivacyBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivitySettingPrivacyBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed but not attached to, so it supplies the root's layout params while
    // attaching waits for the flag below. The R imported in this file is a different class from
    // com.pelrivel.readlaw.R, hence the full name.
    View root = inflater.inflate(com.pelrivel.readlaw.R.layout.activity_setting_privacy, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivitySettingPrivacyBinding bind(@androidx.annotation.NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Of the eight ids, this one alone is read through the imported R; the others are fully
      // qualified. The order of the lookups decides which id the error reports when several are
      // missing.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.ly_status;
      // findChildViewById has a generic return type, so this assignment casts to RelativeLayout. A
      // view of another type under this id throws ClassCastException instead of breaking out.
      RelativeLayout lyStatus = ViewBindings.findChildViewById(rootView, id);
      if (lyStatus == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.set_email_ly;
      RelativeLayout setEmailLy = ViewBindings.findChildViewById(rootView, id);
      if (setEmailLy == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tv_work;
      TextView tvWork = ViewBindings.findChildViewById(rootView, id);
      if (tvWork == null) {
        break missingId;
      }

      // Reaching this line means none of the eight lookups returned null; the root cast still
      // requires a RelativeLayout root.
      return new ActivitySettingPrivacyBinding((RelativeLayout) rootView, bottom, lyStatus,
          screenMask, setEmailLy, tvEmail, tvPhone, tvStatus, tvWork);
    }
    // id still holds the last id assigned before the break. For example, a missing tv_phone after
    // tv_email was found reports tv_phone. getResourceName turns that id into the package:id/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
