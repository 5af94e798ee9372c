/*
 * Binds the activity_fillin_information layout into one object whose public fields give typed
 * access to a RelativeLayout root and nine required children: three edit texts, two text views, a
 * check box, a button and two plain views. The inflate overloads build the tree and pass its root
 * to bind, and bind alone works on a tree that already exists. It looks children up in a fixed
 * order and throws a NullPointerException naming the first missing ID, so any instance returned
 * has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.pelrivel.readlaw.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityFillinInformationBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final CheckBox statusCheckBox;

  @NonNull
  public final EditText companyEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final View screenMask;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView phoneText;

  private ActivityFillinInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomView, @NonNull Button nextButton, @NonNull CheckBox statusCheckBox,
      @NonNull EditText companyEdit, @NonNull EditText emailEdit, @NonNull EditText nameEdit,
      @NonNull View screenMask, @NonNull TextView cityText, @NonNull TextView phoneText) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.nextButton = nextButton;
    this.statusCheckBox = statusCheckBox;
    this.companyEdit = companyEdit;
    this.emailEdit = emailEdit;
    this.nameEdit = nameEdit;
    this.screenMask = screenMask;
    this.cityText = cityText;
    this.phoneText = phoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFillinInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillinInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here since attachToRoot is false; with attachToParent
    // true the root is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_fillin_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFillinInformationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its ID.
    int id;
    // id keeps the ID last tried, so after a break it names the missing view; the only exit
    // without an exception is the return at the end of the block.
    missingId: {
      // This ID comes from the Lottie library's R class, not from the app's own R.
      id = com.airbnb.lottie.R.id.bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.checkBox_status;
      CheckBox statusCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (statusCheckBox == null) {
        break missingId;
      }

      id = R.id.edt_company;
      EditText companyEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyEdit == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; anything else fails with ClassCastException only
      // after all nine lookups passed.
      return new ActivityFillinInformationBinding((RelativeLayout) rootView, bottomView, nextButton,
          statusCheckBox, companyEdit, emailEdit, nameEdit, screenMask, cityText, phoneText);
    }
    // For example, with edt_email absent, the checks up to edt_company pass, id is R.id.edt_email,
    // and its full resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
