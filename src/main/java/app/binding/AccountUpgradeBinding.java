/*
 * Wraps the account_upgrade layout. inflate builds the view tree and passes it to bind, which
 * looks up the five required child views by id and hands them, with the root, to the private
 * constructor. Callers then reach the widgets through the public final fields and the root through
 * getRoot. Instances come only from bind, so once one is returned every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtPw;

  @NonNull
  public final Switch swich;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAccount;

  /**
   * Called only from bind, after each view has been found, so no argument is null here.
   */
  private AccountUpgradeBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull EditText edtPw, @NonNull Switch swich, @NonNull TextView tv,
      @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtPw = edtPw;
    this.swich = swich;
    this.tv = tv;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching is done separately below, and root stays the layout's own
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.account_upgrade, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUpgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set.
    int id;
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ed_pw;
      EditText edtPw = ViewBindings.findChildViewById(rootView, id);
      if (edtPw == null) {
        break missingId;
      }

      id = R.id.swich;
      Switch swich = ViewBindings.findChildViewById(rootView, id);
      if (swich == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another type fails with
      // ClassCastException only after all five ids are found.
      return new AccountUpgradeBinding((LinearLayout) rootView, btnOk, edtPw, swich, tv,
          tvAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
