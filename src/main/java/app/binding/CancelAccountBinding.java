/*
 * Binds the activity_cancle_account layout, a LinearLayout holding two RoundButtons, a CheckBox
 * and three TextViews, and keeps them as final fields. Callers either inflate, which passes the
 * new root to bind, or call bind on a view they already have. bind resolves all six children
 * before the constructor runs, so no field is null in a built instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundButton;
import com.pelrivel.readlaw.R;

public final class CancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundButton btnCancel;

  @NonNull
  public final RoundButton btnOk;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtPhone;

  private CancelAccountBinding(@NonNull LinearLayout root, @NonNull RoundButton btnCancel,
      @NonNull RoundButton btnOk, @NonNull CheckBox checkBox, @NonNull TextView txtAgree,
      @NonNull TextView txtContent, @NonNull TextView txtPhone) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.checkBox = checkBox;
    this.txtAgree = txtAgree;
    this.txtContent = txtContent;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach, so parent-dependent layout attributes on the
    // root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root rather than the
    // parent; attaching, when asked, is done by hand and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_cancle_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAccountBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Checked in field order, btnCancel first and txtPhone last; if only txtContent and txtPhone
      // were missing, the thrown message would name txtContent.
      id = R.id.btnCancel;
      RoundButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      RoundButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.txtAgree;
      TextView txtAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the root is cast to LinearLayout and becomes what getRoot
      // returns.
      return new CancelAccountBinding((LinearLayout) rootView, btnCancel, btnOk, checkBox,
          txtAgree, txtContent, txtPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
