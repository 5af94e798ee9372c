package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.R;

/**
 * Holds the views of activity_other_order, looked up once in bind. Every field is required. A
 * layout without one of these ids makes bind throw instead of leaving a null field.
 */
public final class OtherOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final TextView caseType;

  @NonNull
  public final EditText edtBudget;

  @NonNull
  public final EditText edtDetail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final OpportunityToolbarNewBinding layoutOpportunityToolbarNew;

  @NonNull
  public final View screenMask;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtRegion;

  @NonNull
  public final TextView txtTips;

  private OtherOrderBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull Button btnPublish, @NonNull TextView caseType, @NonNull EditText edtBudget,
      @NonNull EditText edtDetail, @NonNull EditText edtName, @NonNull EditText edtPhone,
      @NonNull OpportunityToolbarNewBinding layoutOpportunityToolbarNew, @NonNull View screenMask,
      @NonNull TextView txtDate, @NonNull TextView txtRegion, @NonNull TextView txtTips) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnPublish = btnPublish;
    this.caseType = caseType;
    this.edtBudget = edtBudget;
    this.edtDetail = edtDetail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.layoutOpportunityToolbarNew = layoutOpportunityToolbarNew;
    this.screenMask = screenMask;
    this.txtDate = txtDate;
    this.txtRegion = txtRegion;
    this.txtTips = txtTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root has no parent to size its layout params against, and the
    // returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so the inflater returns the layout's own root and not the parent, because
    // bind needs that root. Attaching is done by hand just below.
    View root = inflater.inflate(com.pelrivel.readlaw.R.layout.activity_other_order, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first
    // missing view in this order, and the views after it are never looked up.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches the children of rootView and their descendants. A match on
      // rootView itself is not found.
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.caseType;
      TextView caseType = ViewBindings.findChildViewById(rootView, id);
      if (caseType == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_budget;
      EditText edtBudget = ViewBindings.findChildViewById(rootView, id);
      if (edtBudget == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_detail;
      EditText edtDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtDetail == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.layout_opportunity_toolbar_new;
      View layoutOpportunityToolbarNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpportunityToolbarNew == null) {
        break missingId;
      }
      // The included toolbar is handed to its own binding. If that binding throws for one of its
      // children, screen_mask and the views after it are not checked.
      OpportunityToolbarNewBinding binding_layoutOpportunityToolbarNew = OpportunityToolbarNewBinding.bind(layoutOpportunityToolbarNew);

      id = com.pelrivel.readlaw.R.id.screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.txt_region;
      TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.txt_tips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new OtherOrderBinding((RelativeLayout) rootView, bottom, btnPublish, caseType,
          edtBudget, edtDetail, edtName, edtPhone, binding_layoutOpportunityToolbarNew, screenMask,
          txtDate, txtRegion, txtTips);
    }
    // This is reached only through a break. The message carries the full resource name of the
    // missing id, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
