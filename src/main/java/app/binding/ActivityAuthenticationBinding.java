/*
 * Ties the views of the activity_authentication_common layout to typed final fields, so callers
 * reach them without doing their own lookups. Both inflate methods end in bind, and callers can
 * also call bind directly on a root they inflated themselves. bind finds each required child by id
 * in a fixed order, wraps the included action bar in its own binding, and only then builds the
 * instance through the private constructor. If any child is missing, binding stops with an
 * exception that names that id, so every field of a returned instance holds a view that was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the given view to RelativeLayout, so a
   * layout with any other top element fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View bottom;

  @NonNull
  public final EditText company;

  @NonNull
  public final TextView credentialPhoto;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView inputPhone;

  /**
   * Holds a binding for the included action bar rather than a plain View, so that layout's inner
   * views are reached through this object.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbar;

  @NonNull
  public final View screenMask;

  @NonNull
  public final TextView selectCity;

  @NonNull
  public final TextView selectJob;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView text;

  private ActivityAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull ImageView avatar, @NonNull View bottom,
      @NonNull EditText company, @NonNull TextView credentialPhoto, @NonNull EditText inputName,
      @NonNull TextView inputPhone, @NonNull ActionbarNoShadowBinding layoutActionbar,
      @NonNull View screenMask, @NonNull TextView selectCity, @NonNull TextView selectJob,
      @NonNull Button submit, @NonNull TextView text) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.avatar = avatar;
    this.bottom = bottom;
    this.company = company;
    this.credentialPhoto = credentialPhoto;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.layoutActionbar = layoutActionbar;
    this.screenMask = screenMask;
    this.selectCity = selectCity;
    this.selectJob = selectJob;
    this.submit = submit;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below, so bind receives the layout's own root
    // in both cases. When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_authentication_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with this id is missing.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found. For example, if avatar is absent, the check for agreementCheckBox passes and id is
    // R.id.avatar at the break. The exception then names avatar even if later views are also
    // missing.
    missingId: {
      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // This id constant comes from com.airbnb.lottie.R, so the lookup succeeds only if the
      // layout's view carries that same id.
      id = com.airbnb.lottie.R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.company;
      EditText company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.credentialPhoto;
      TextView credentialPhoto = ViewBindings.findChildViewById(rootView, id);
      if (credentialPhoto == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPhone;
      TextView inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }
      // The include's root view is handed to ActionbarNoShadowBinding.bind, and this happens
      // before any of the later ids are checked.
      ActionbarNoShadowBinding binding_layoutActionbar = ActionbarNoShadowBinding.bind(layoutActionbar);

      id = R.id.screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = R.id.selectCity;
      TextView selectCity = ViewBindings.findChildViewById(rootView, id);
      if (selectCity == null) {
        break missingId;
      }

      id = R.id.selectJob;
      TextView selectJob = ViewBindings.findChildViewById(rootView, id);
      if (selectJob == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // This id is taken from androidx.media.R, in the same way as the bottom id above.
      id = androidx.media.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so no constructor argument is null here.
      return new ActivityAuthenticationBinding((RelativeLayout) rootView, agreementCheckBox, avatar,
          bottom, company, credentialPhoto, inputName, inputPhone, binding_layoutActionbar,
          screenMask, selectCity, selectJob, submit, text);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. For
    // the avatar case, the name ends in id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
