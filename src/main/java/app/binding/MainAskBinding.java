/*
 * Turns the activity_main_ask layout, rooted in a RelativeLayout, into one object holding typed
 * references to its flow layouts, text input, check box, switch, button, image, text views and two
 * plain Views. An included toolbar layout is wrapped in its own OpportunityToolbarBinding. The
 * inflate overloads inflate the layout and call bind, which walks the ids in a fixed order and
 * stops at the first one that is absent, so no instance is ever built with a missing reference.
 * The fields are final and set only by the private constructor, so the references never change
 * once bind returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class MainAskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TagFlowLayout, whereas flowLayout below is typed as the base FlowLayout; the type
   * each lookup expects comes from the variable it is assigned to in bind.
   */
  @NonNull
  public final TagFlowLayout allFlowLayout;

  /**
   * Declared as a plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edtInputQuestion;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView inputCount;

  /**
   * Wraps the included toolbar layout; its root is reached through
   * layoutOpportunityToolbar.getRoot().
   */
  @NonNull
  public final OpportunityToolbarBinding layoutOpportunityToolbar;

  @NonNull
  public final ImageView privacyQuestion;

  @NonNull
  public final View screenMask;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCustom;

  @NonNull
  public final TextView txtFifty;

  @NonNull
  public final TextView txtTen;

  @NonNull
  public final TextView txtTest;

  @NonNull
  public final TextView txtTwenty;

  /**
   * Parameters arrive in the same order as the fields and are stored unchanged; bind is the only
   * caller because the constructor is private.
   */
  private MainAskBinding(@NonNull RelativeLayout rootView, @NonNull TagFlowLayout allFlowLayout,
      @NonNull View bottom, @NonNull Button btnPay, @NonNull CheckBox checkbox,
      @NonNull EditText edtInputQuestion, @NonNull FlowLayout flowLayout,
      @NonNull TextView inputCount,
      @NonNull OpportunityToolbarBinding layoutOpportunityToolbar,
      @NonNull ImageView privacyQuestion, @NonNull View screenMask, @NonNull Switch switchBtn,
      @NonNull TextView txtAgree, @NonNull TextView txtCity, @NonNull TextView txtCustom,
      @NonNull TextView txtFifty, @NonNull TextView txtTen, @NonNull TextView txtTest,
      @NonNull TextView txtTwenty) {
    this.rootView = rootView;
    this.allFlowLayout = allFlowLayout;
    this.bottom = bottom;
    this.btnPay = btnPay;
    this.checkbox = checkbox;
    this.edtInputQuestion = edtInputQuestion;
    this.flowLayout = flowLayout;
    this.inputCount = inputCount;
    this.layoutOpportunityToolbar = layoutOpportunityToolbar;
    this.privacyQuestion = privacyQuestion;
    this.screenMask = screenMask;
    this.switchBtn = switchBtn;
    this.txtAgree = txtAgree;
    this.txtCity = txtCity;
    this.txtCustom = txtCustom;
    this.txtFifty = txtFifty;
    this.txtTen = txtTen;
    this.txtTest = txtTest;
    this.txtTwenty = txtTwenty;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, because no parent is passed and attaching is off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false whatever the caller asked, so root is always the layout
    // root and never the parent. bind depends on that for its search and for its RelativeLayout
    // cast.
    View root = inflater.inflate(R.layout.activity_main_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.allFlowLayout;
      TagFlowLayout allFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (allFlowLayout == null) {
        break missingId;
      }

      // The id constant comes from the com.airbnb.lottie R class instead of the app's own R; the
      // search uses its integer value in the same way.
      id = com.airbnb.lottie.R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Also read from the com.airbnb.lottie R class, as with bottom above.
      id = com.airbnb.lottie.R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edt_input_question;
      EditText edtInputQuestion = ViewBindings.findChildViewById(rootView, id);
      if (edtInputQuestion == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.inputCount;
      TextView inputCount = ViewBindings.findChildViewById(rootView, id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.layout_opportunity_toolbar;
      // Fetched as a View so the included root can be handed to OpportunityToolbarBinding.bind on
      // the next step.
      View layoutOpportunityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpportunityToolbar == null) {
        break missingId;
      }
      // Any failure inside the included toolbar propagates from here with that layout's own id,
      // before privacyQuestion or any later id is checked.
      OpportunityToolbarBinding binding_layoutOpportunityToolbar = OpportunityToolbarBinding.bind(layoutOpportunityToolbar);

      id = R.id.privacyQuestion;
      ImageView privacyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (privacyQuestion == null) {
        break missingId;
      }

      id = R.id.screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      // The generic result of findChildViewById is cast to the declared type on assignment. A view
      // of another class under this id therefore causes a ClassCastException here rather than the
      // missing-view error.
      Switch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.txtAgree;
      TextView txtAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtCustom;
      TextView txtCustom = ViewBindings.findChildViewById(rootView, id);
      if (txtCustom == null) {
        break missingId;
      }

      id = R.id.txt_fifty;
      TextView txtFifty = ViewBindings.findChildViewById(rootView, id);
      if (txtFifty == null) {
        break missingId;
      }

      id = R.id.txt_ten;
      TextView txtTen = ViewBindings.findChildViewById(rootView, id);
      if (txtTen == null) {
        break missingId;
      }

      id = R.id.txt_test;
      TextView txtTest = ViewBindings.findChildViewById(rootView, id);
      if (txtTest == null) {
        break missingId;
      }

      id = R.id.txt_twenty;
      TextView txtTwenty = ViewBindings.findChildViewById(rootView, id);
      if (txtTwenty == null) {
        break missingId;
      }

      // Reached only after every entry has resolved; a root that is not a RelativeLayout still
      // fails at this cast.
      return new MainAskBinding((RelativeLayout) rootView, allFlowLayout, bottom, btnPay, checkbox,
          edtInputQuestion, flowLayout, inputCount, binding_layoutOpportunityToolbar, privacyQuestion,
          screenMask, switchBtn, txtAgree, txtCity, txtCustom, txtFifty, txtTen, txtTest, txtTwenty);
    }
    // Example: with txt_ten absent, id equals R.id.txt_ten at the break. The message ends in the
    // txt_ten resource name, and txt_test and txt_twenty are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
