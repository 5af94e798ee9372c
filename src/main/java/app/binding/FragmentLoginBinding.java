/*
 * Binds the fragment_login layout: a LinearLayout root holding a title box, login and register
 * buttons and a settings image button. inflate builds the tree, and bind resolves the four
 * children by id in a fixed order. bind stops at the first absent child and throws with its
 * resource name. linearLayout is the root itself, so it and getRoot return the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout boxTitle;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageButton btnLoginSettings;

  @NonNull
  public final Button btnRegister;

  /**
   * Same object as rootView, assigned from the cast root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout boxTitle,
      @NonNull Button btnLogin, @NonNull ImageButton btnLoginSettings,
      @NonNull Button btnRegister, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.boxTitle = boxTitle;
    this.btnLogin = btnLogin;
    this.btnLoginSettings = btnLoginSettings;
    this.btnRegister = btnRegister;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater never attaches; the explicit addView below does that, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Lookups run box_title, btn_login, btn_login_settings, btn_register. If btn_login and
      // btn_register are both absent, the error names only btn_login, because the first break
      // wins.
      id = R.id.box_title;
      RelativeLayout boxTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxTitle == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_login_settings;
      ImageButton btnLoginSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginSettings == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      // The root needs no lookup. A root of the wrong type throws ClassCastException here rather
      // than the missing-view error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new FragmentLoginBinding((LinearLayout) rootView, boxTitle, btnLogin, btnLoginSettings,
          btnRegister, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
