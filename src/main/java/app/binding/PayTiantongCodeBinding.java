/*
 * Holds typed references to the views of the activity_pay_tiantong_code layout, so callers use
 * fields instead of looking views up by id. Both inflate methods build the layout and pass its
 * root to bind. bind finds each required view in a fixed order and throws on the first one that is
 * absent. The included action bar is found as a plain view and wrapped by ActionbarBinding.bind.
 * Every field is final, so one instance describes one inflated view tree, and getRoot returns the
 * LinearLayout that holds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayTiantongCodeBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout only after every child lookup succeeds, so a
   * root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox checkboxRead;

  /**
   * A nested binding, not a view; the action bar's own views are reached through this object's
   * fields.
   */
  @NonNull
  public final ActionbarBinding layoutActionbar;

  @NonNull
  public final LinearLayout lyFree;

  @NonNull
  public final RadioButton radioFreePay;

  @NonNull
  public final RadioButton radioPay;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtFavourablePrice;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtPlatformProtocol;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to get an instance. Buttons, radio buttons and text views
   * share types, so a swapped argument in bind's call would wire fields to the wrong views without
   * any error.
   */
  private PayTiantongCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull CheckBox checkboxRead, @NonNull ActionbarBinding layoutActionbar,
      @NonNull LinearLayout lyFree, @NonNull RadioButton radioFreePay,
      @NonNull RadioButton radioPay, @NonNull TextView txtDescription,
      @NonNull TextView txtFavourablePrice, @NonNull TextView txtLabel,
      @NonNull TextView txtPlatformProtocol, @NonNull TextView txtPrice, @NonNull TextView txtTag,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.checkboxRead = checkboxRead;
    this.layoutActionbar = layoutActionbar;
    this.lyFree = lyFree;
    this.radioFreePay = radioFreePay;
    this.radioPay = radioPay;
    this.txtDescription = txtDescription;
    this.txtFavourablePrice = txtFavourablePrice;
    this.txtLabel = txtLabel;
    this.txtPlatformProtocol = txtPlatformProtocol;
    this.txtPrice = txtPrice;
    this.txtTag = txtTag;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes from the layout file until
   * the view is added to a container that supplies its own layout parameters.
   */
  @NonNull
  public static PayTiantongCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayTiantongCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are built from its layout_ attributes.
    // attachToRoot stays false so the call returns the layout root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_pay_tiantong_code, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayTiantongCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.checkbox_read;
      CheckBox checkboxRead = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRead == null) {
        break missingId;
      }

      id = R.id.layout_actionbar;
      View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }
      // The included layout is bound right away, so a view missing inside the action bar throws
      // from ActionbarBinding before ly_free and the later ids are checked.
      ActionbarBinding binding_layoutActionbar = ActionbarBinding.bind(layoutActionbar);

      id = R.id.ly_free;
      LinearLayout lyFree = ViewBindings.findChildViewById(rootView, id);
      if (lyFree == null) {
        break missingId;
      }

      id = R.id.radio_free_pay;
      RadioButton radioFreePay = ViewBindings.findChildViewById(rootView, id);
      if (radioFreePay == null) {
        break missingId;
      }

      id = R.id.radio_pay;
      RadioButton radioPay = ViewBindings.findChildViewById(rootView, id);
      if (radioPay == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_favourable_price;
      TextView txtFavourablePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtFavourablePrice == null) {
        break missingId;
      }

      id = R.id.txt_label;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txt_platform_protocol;
      TextView txtPlatformProtocol = ViewBindings.findChildViewById(rootView, id);
      if (txtPlatformProtocol == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have found a view.
      return new PayTiantongCodeBinding((LinearLayout) rootView, btnPay, checkboxRead,
          binding_layoutActionbar, lyFree, radioFreePay, radioPay, txtDescription,
          txtFavourablePrice, txtLabel, txtPlatformProtocol, txtPrice, txtTag, txtTitle);
    }
    // id still holds the last id assigned, which is the lookup that failed. If btn_pay is found
    // but checkbox_read is not, id is R.id.checkbox_read, and the message names that entry in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
