/*
 * Holds direct references to the views of the ID card detail layout: a LinearLayout root with an
 * agreement check box, an agreement text, a face verify button and name and number input fields.
 * Callers either call inflate, which builds the tree and hands its root to bind, or pass an
 * already inflated root straight to bind. bind looks up each child once and throws if any is
 * absent, so every public field of a built instance is non-null and lies inside the tree that
 * getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAuthIdcardDetailBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final TextView authAgreement;

  @NonNull
  public final Button faceVerify;

  @NonNull
  public final EditText idCardName;

  @NonNull
  public final EditText idCardNum;

  private ActivityAuthIdcardDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull TextView authAgreement,
      @NonNull Button faceVerify, @NonNull EditText idCardName, @NonNull EditText idCardNum) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.authAgreement = authAgreement;
    this.faceVerify = faceVerify;
    this.idCardName = idCardName;
    this.idCardNum = idCardNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthIdcardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthIdcardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root, and the
    // attach happens by hand below, so with attachToParent true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_auth_idcard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthIdcardDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is declared outside the labeled block so it keeps the last constant tried after a break;
    // for example, if idCardName is absent, the lookups stop there and the message names that id.
    missingId: {
      id = R.id.agreementCheckBox;
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.authAgreement;
      TextView authAgreement = ViewBindings.findChildViewById(rootView, id);
      if (authAgreement == null) {
        break missingId;
      }

      id = R.id.faceVerify;
      Button faceVerify = ViewBindings.findChildViewById(rootView, id);
      if (faceVerify == null) {
        break missingId;
      }

      id = R.id.idCardName;
      EditText idCardName = ViewBindings.findChildViewById(rootView, id);
      if (idCardName == null) {
        break missingId;
      }

      id = R.id.idCardNum;
      EditText idCardNum = ViewBindings.findChildViewById(rootView, id);
      if (idCardNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all five children were found.
      return new ActivityAuthIdcardDetailBinding((LinearLayout) rootView, agreementCheckBox,
          authAgreement, faceVerify, idCardName, idCardNum);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
