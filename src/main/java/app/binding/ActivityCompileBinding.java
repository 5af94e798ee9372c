/*
 * Wraps the views of the activity_compile layout in one object of typed, non-null fields, so
 * callers reach them without their own lookups. A caller gets an instance either through inflate,
 * which inflates the layout and hands its root to bind, or through bind directly on a root it
 * already holds. bind looks up each required child id in a fixed order and builds the object only
 * once every one has been found. The first absent id ends the search with an exception that names
 * it. The toolbar include is exposed as its own nested binding rather than as a bare view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so a
 * binding keeps pointing at the same views for its whole life.
 */
public final class ActivityCompileBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the root it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View bottom;

  @NonNull
  public final LinearLayout boxSettingUserInfo;

  @NonNull
  public final ImageView headAvatar;

  @NonNull
  public final ImageView imagePhoneIndicator;

  /**
   * Holds a binding built by ActionbarNoShadowBinding.bind on the view under
   * layout_actionbar_no_shadow, so the include's children are reached through this object rather
   * than through a View.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvComplie;

  @NonNull
  public final TextView tvDecriptionLabel;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView tvSettingsCity;

  @NonNull
  public final TextView tvSettingsName;

  @NonNull
  public final TextView tvSettingsPhone;

  @NonNull
  public final TextView tvSettingsWork;

  @NonNull
  public final TextView tvWorkCity;

  @NonNull
  public final TextView tvWorkLabel;

  /**
   * Stores the views exactly as bind found them, with no checks of its own; bind has already
   * rejected every null lookup before it calls this.
   */
  private ActivityCompileBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull View bottom, @NonNull LinearLayout boxSettingUserInfo,
      @NonNull ImageView headAvatar, @NonNull ImageView imagePhoneIndicator,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull ProgressBar progressBar, @NonNull TextView tvComplie,
      @NonNull TextView tvDecriptionLabel, @NonNull TextView tvEmailLabel,
      @NonNull TextView tvHead, @NonNull TextView tvNameLabel, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvQr, @NonNull TextView tvSettingsCity, @NonNull TextView tvSettingsName,
      @NonNull TextView tvSettingsPhone, @NonNull TextView tvSettingsWork,
      @NonNull TextView tvWorkCity, @NonNull TextView tvWorkLabel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottom = bottom;
    this.boxSettingUserInfo = boxSettingUserInfo;
    this.headAvatar = headAvatar;
    this.imagePhoneIndicator = imagePhoneIndicator;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.progressBar = progressBar;
    this.tvComplie = tvComplie;
    this.tvDecriptionLabel = tvDecriptionLabel;
    this.tvEmailLabel = tvEmailLabel;
    this.tvHead = tvHead;
    this.tvNameLabel = tvNameLabel;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvQr = tvQr;
    this.tvSettingsCity = tvSettingsCity;
    this.tvSettingsName = tvSettingsName;
    this.tvSettingsPhone = tvSettingsPhone;
    this.tvSettingsWork = tvSettingsWork;
    this.tvWorkCity = tvWorkCity;
    this.tvWorkLabel = tvWorkLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call: the view passed to bind, or the one inflate produced.
    return rootView;
  }

  @NonNull
  public static ActivityCompileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays detached, and the inflater has no parent from which to
    // build layout params, so the root's layout_ attributes are not applied until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. The parent is still used to create the root's
    // layout params, and inflate returns the layout's own root instead of the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_compile, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent with a null parent fails here with NullPointerException,
      // so a parent is required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding that view's id and
    // falls through to the throw below. Reaching the return means every view was found.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when none has this id. The result is cast to ImageView on assignment, so a view of another
      // class with this id fails with ClassCastException.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // This id comes from the com.airbnb.lottie R class rather than the app's own R, so the view
      // is matched through the bottom id that library declares.
      id = com.airbnb.lottie.R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.box_setting_user_info;
      LinearLayout boxSettingUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (boxSettingUserInfo == null) {
        break missingId;
      }

      id = R.id.head_avatar;
      ImageView headAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headAvatar == null) {
        break missingId;
      }

      id = R.id.image_phone_indicator;
      ImageView imagePhoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoneIndicator == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      // Fetched as a plain View first, so a missing include is reported under this layout's id
      // before any nested binding is attempted.
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The include's inner views are resolved by ActionbarNoShadowBinding.bind, not by the
      // lookups in this method.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_complie;
      TextView tvComplie = ViewBindings.findChildViewById(rootView, id);
      if (tvComplie == null) {
        break missingId;
      }

      id = R.id.tv_decription_label;
      TextView tvDecriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDecriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_email_label;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      TextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.tv_settings_city;
      TextView tvSettingsCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsCity == null) {
        break missingId;
      }

      id = R.id.tv_settings_name;
      TextView tvSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsName == null) {
        break missingId;
      }

      id = R.id.tv_settings_phone;
      TextView tvSettingsPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsPhone == null) {
        break missingId;
      }

      id = R.id.tv_settings_work;
      TextView tvSettingsWork = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsWork == null) {
        break missingId;
      }

      id = R.id.tv_work_city;
      TextView tvWorkCity = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCity == null) {
        break missingId;
      }

      id = R.id.tv_work_label;
      TextView tvWorkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkLabel == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a root of another type passes every lookup and
      // then fails here with ClassCastException.
      return new ActivityCompileBinding((LinearLayout) rootView, arrow, bottom, boxSettingUserInfo,
          headAvatar, imagePhoneIndicator, binding_layoutActionbarNoShadow, progressBar, tvComplie,
          tvDecriptionLabel, tvEmailLabel, tvHead, tvNameLabel, tvPhoneLabel, tvQr, tvSettingsCity,
          tvSettingsName, tvSettingsPhone, tvSettingsWork, tvWorkCity, tvWorkLabel);
    }
    // Example: if tv_qr is absent, id equals R.id.tv_qr and getResourceName returns its full name
    // in package:id/tv_qr form, which is appended to the message. Lookups after the missing one
    // are never run.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing null was dereferenced, and the missing id
    // appears only in its message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
