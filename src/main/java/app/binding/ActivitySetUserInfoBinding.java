/*
 * Binds the activity_set_user_info layout, giving callers seven typed child views of five widget
 * kinds beneath a LinearLayout root. inflate builds the tree and hands it to bind; bind checks the
 * seven ids in a fixed order and constructs the binding only after every one resolves, so no field
 * of a returned instance is null. Code that holds an already inflated view can call bind alone.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivitySetUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final EditText edtSettingsDescription;

  /**
   * Typed as AutoCompleteTextView, a subclass of EditText, so this field offers the suggestion
   * dropdown methods that edtSettingsDescription lacks.
   */
  @NonNull
  public final AutoCompleteTextView edtSettingsName;

  @NonNull
  public final ImageView imagePhoneIndicator;

  @NonNull
  public final TextView inputnum;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView tvHint;

  private ActivitySetUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout descriptionLayout, @NonNull EditText edtSettingsDescription,
      @NonNull AutoCompleteTextView edtSettingsName, @NonNull ImageView imagePhoneIndicator,
      @NonNull TextView inputnum, @NonNull LinearLayout settingLayout,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.descriptionLayout = descriptionLayout;
    this.edtSettingsDescription = edtSettingsDescription;
    this.edtSettingsName = edtSettingsName;
    this.imagePhoneIndicator = imagePhoneIndicator;
    this.inputnum = inputnum;
    this.settingLayout = settingLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false uses parent only for layout parameters; the addView below
    // attaches the view and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserInfoBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run from description_layout first to tv_hint last; if both were absent only
    // description_layout would be named, because no later lookup runs once an earlier one fails.
    missingId: {
      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.edt_settings_description;
      EditText edtSettingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtSettingsDescription == null) {
        break missingId;
      }

      id = R.id.edt_settings_name;
      AutoCompleteTextView edtSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (edtSettingsName == null) {
        break missingId;
      }

      id = R.id.image_phone_indicator;
      ImageView imagePhoneIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoneIndicator == null) {
        break missingId;
      }

      id = R.id.inputnum;
      TextView inputnum = ViewBindings.findChildViewById(rootView, id);
      if (inputnum == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The constructor takes its views by position and two pairs share a type, the LinearLayouts
      // descriptionLayout and settingLayout and the TextViews inputnum and tvHint, so reordering
      // those parameters without matching this call would still compile but swap the fields.
      return new ActivitySetUserInfoBinding((LinearLayout) rootView, descriptionLayout,
          edtSettingsDescription, edtSettingsName, imagePhoneIndicator, inputnum, settingLayout,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
