/*
 * Wraps the pop_opportunity_pay layout, a LinearLayout root, in typed fields for an input, an
 * image, two inner layouts, four text views and the root itself. inflate builds the tree and
 * passes it to bind, which looks the children up by id in a fixed order and either returns the
 * binding or throws for the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * A view binding for layout: pop_opportunity_pay (view classes: LinearLayout)
 */
public final class OpportunityPayPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout inputLayout;

  /**
   * Refers to the same LinearLayout as rootView; bind sets it by casting the root, not by a
   * lookup.
   */
  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView waitText;

  /**
   * Argument order follows bind's lookup order rather than the field order, and four parameters
   * share the TextView type, so swapped arguments would still compile.
   */
  private OpportunityPayPopBinding(@NonNull LinearLayout rootView,
      @NonNull EditText priceEdit, @NonNull ImageView closeImage,
      @NonNull LinearLayout buttonLayout, @NonNull LinearLayout inputLayout,
      @NonNull LinearLayout popLayout, @NonNull TextView titleText, @NonNull TextView payText,
      @NonNull TextView tipText, @NonNull TextView waitText) {
    this.rootView = rootView;
    this.priceEdit = priceEdit;
    this.closeImage = closeImage;
    this.buttonLayout = buttonLayout;
    this.inputLayout = inputLayout;
    this.popLayout = popLayout;
    this.titleText = titleText;
    this.payText = payText;
    this.tipText = tipText;
    this.waitText = waitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunityPayPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunityPayPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent's layout params but left unattached, so the returned view
    // is the root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_opportunity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunityPayPopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so breaking out leaves id on the missing view and the message
    // names it; for example, a missing ly_input is reported even if views checked later are also
    // absent.
    missingId: {
      id = R.id.edt_price;
      EditText priceEdit = ViewBindings.findChildViewById(rootView, id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.ly_btn;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ly_input;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The pop layout is the root view, so it is cast rather than searched and is never the view
      // reported as missing.
      LinearLayout popLayout = (LinearLayout) rootView;

      // The title id comes from the androidx.media R class rather than the app's, so the lookup
      // succeeds only if the title view in this layout carries that id's value.
      id = androidx.media.R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_pay;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.txt_wait;
      TextView waitText = ViewBindings.findChildViewById(rootView, id);
      if (waitText == null) {
        break missingId;
      }

      return new OpportunityPayPopBinding((LinearLayout) rootView, priceEdit, closeImage,
          buttonLayout, inputLayout, popLayout, titleText, payText, tipText, waitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
