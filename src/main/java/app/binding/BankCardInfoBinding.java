/*
 * Binds the include_idcard_info layout: a confirm button, two CardViews, five EditTexts and two
 * ImageViews, all under a LinearLayout root. inflate builds the view tree and hands it to bind,
 * which looks each view up in a fixed order. bind either returns a binding holding all of them or
 * throws, naming the first id it could not find. Fields are final and set once in the private
 * constructor, so callers get instances only through bind or inflate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class BankCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cardBack;

  @NonNull
  public final CardView cardFront;

  @NonNull
  public final EditText edtBankName;

  @NonNull
  public final EditText edtCardNo;

  @NonNull
  public final EditText edtIdCard;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtOpenBank;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgFront;

  /**
   * container is the root view itself, not a looked-up child, so it and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  private BankCardInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull CardView cardBack, @NonNull CardView cardFront, @NonNull EditText edtBankName,
      @NonNull EditText edtCardNo, @NonNull EditText edtIdCard, @NonNull EditText edtName,
      @NonNull EditText edtOpenBank, @NonNull ImageView imgBack, @NonNull ImageView imgFront,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardBack = cardBack;
    this.cardFront = cardFront;
    this.edtBankName = edtBankName;
    this.edtCardNo = edtCardNo;
    this.edtIdCard = edtIdCard;
    this.edtName = edtName;
    this.edtOpenBank = edtOpenBank;
    this.imgBack = imgBack;
    this.imgFront = imgFront;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_idcard_info, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardInfoBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view; for example, if btn_confirm
      // is found but card_back is not, id still holds R.id.card_back at the break, so the
      // exception names card_back.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.card_back;
      CardView cardBack = ViewBindings.findChildViewById(rootView, id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.card_front;
      CardView cardFront = ViewBindings.findChildViewById(rootView, id);
      if (cardFront == null) {
        break missingId;
      }

      id = R.id.edt_bankName;
      EditText edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edt_cardNo;
      EditText edtCardNo = ViewBindings.findChildViewById(rootView, id);
      if (edtCardNo == null) {
        break missingId;
      }

      id = R.id.edt_idCard;
      EditText edtIdCard = ViewBindings.findChildViewById(rootView, id);
      if (edtIdCard == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_openBank;
      EditText edtOpenBank = ViewBindings.findChildViewById(rootView, id);
      if (edtOpenBank == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_front;
      ImageView imgFront = ViewBindings.findChildViewById(rootView, id);
      if (imgFront == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException
      // before any binding is built.
      LinearLayout container = (LinearLayout) rootView;

      return new BankCardInfoBinding((LinearLayout) rootView, btnConfirm, cardBack, cardFront,
          edtBankName, edtCardNo, edtIdCard, edtName, edtOpenBank, imgBack, imgFront, container);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
