/*
 * Binds activity_new_set_user_detaul_info to typed fields. These cover the name, company and
 * introduction EditTexts, the LinearLayout rows nameLy, companyLy and introduceLy, the TextView
 * inputNum, and a nested no-shadow action bar binding. Both inflate paths end in bind, which finds
 * eight children in a fixed order and throws NullPointerException naming the first one absent. The
 * action bar child is wrapped by ActionbarNoShadowBinding.bind in the middle of that sequence, so
 * nameLy is only checked after the nested bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class UserDetailInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout companyLy;

  @NonNull
  public final EditText inputCompany;

  @NonNull
  public final EditText inputIntroduce;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView inputNum;

  @NonNull
  public final LinearLayout introduceLy;

  /**
   * A binding object, not a view; it wraps the child found under the layout_actionbar_no_shadow
   * id.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final LinearLayout nameLy;

  private UserDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout companyLy,
      @NonNull EditText inputCompany, @NonNull EditText inputIntroduce,
      @NonNull EditText inputName, @NonNull TextView inputNum, @NonNull LinearLayout introduceLy,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow, @NonNull LinearLayout nameLy) {
    this.rootView = rootView;
    this.companyLy = companyLy;
    this.inputCompany = inputCompany;
    this.inputIntroduce = inputIntroduce;
    this.inputName = inputName;
    this.inputNum = inputNum;
    this.introduceLy = introduceLy;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.nameLy = nameLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate hands back the layout root that bind expects; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_new_set_user_detaul_info, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserDetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so breaking out leaves id naming the first
    // missing child. For example, if inputName is missing, inputNum and the later views are never
    // looked up.
    missingId: {
      id = R.id.companyLy;
      LinearLayout companyLy = ViewBindings.findChildViewById(rootView, id);
      if (companyLy == null) {
        break missingId;
      }

      id = R.id.inputCompany;
      EditText inputCompany = ViewBindings.findChildViewById(rootView, id);
      if (inputCompany == null) {
        break missingId;
      }

      id = R.id.inputIntroduce;
      EditText inputIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (inputIntroduce == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputNum;
      TextView inputNum = ViewBindings.findChildViewById(rootView, id);
      if (inputNum == null) {
        break missingId;
      }

      id = R.id.introduceLy;
      LinearLayout introduceLy = ViewBindings.findChildViewById(rootView, id);
      if (introduceLy == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      // Fetched as a plain View so it can be wrapped in its own binding on the next step.
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // If this nested bind throws, the exception escapes bind directly rather than going through
      // the missing-id message.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.nameLy;
      LinearLayout nameLy = ViewBindings.findChildViewById(rootView, id);
      if (nameLy == null) {
        break missingId;
      }

      // Only reached once all eight lookups succeed; the nested binding is stored in place of the
      // raw view.
      return new UserDetailInfoBinding((LinearLayout) rootView, companyLy, inputCompany,
          inputIntroduce, inputName, inputNum, introduceLy, binding_layoutActionbarNoShadow, nameLy);
    }
    // The resource name of the recorded id, not the integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
