/*
 * Builds the typed holder for the activity_order_canceled screen: a LinearLayout root containing
 * an included action bar, a divider view, five grouping layouts and sixteen text views. bind
 * resolves twenty-three ids in the fixed order of the field list and stops at the first absent
 * one. Before continuing, it converts the included action bar into its own nested binding. inflate
 * only creates the tree and defers all checking to bind, so both paths yield the same fully
 * populated object or the same exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderCanceledBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete LinearLayout type
   * rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding of the included action bar, not the raw view; its children are
   * reached through this object.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  /**
   * Typed as plain View, so any view class in the layout fits this field and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View line;

  /**
   * lyCase, lyEnquiry and lyOther are RoundLinearLayout, while lyDemand and lyIntentionprice are
   * plain LinearLayout. Changing a view's class in the layout means changing the matching field,
   * constructor parameter and local type together; otherwise the lookup's result fails its cast
   * with ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout lyCase;

  @NonNull
  public final LinearLayout lyDemand;

  @NonNull
  public final RoundLinearLayout lyEnquiry;

  @NonNull
  public final LinearLayout lyIntentionprice;

  @NonNull
  public final RoundLinearLayout lyOther;

  @NonNull
  public final TextView txtCaseReferralPercentage;

  @NonNull
  public final TextView txtCaseType;

  @NonNull
  public final TextView txtCity;

  /**
   * txtData and txtDate are separate views with separate ids, and both are required.
   */
  @NonNull
  public final TextView txtData;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDemand;

  @NonNull
  public final TextView txtDetail;

  @NonNull
  public final TextView txtIntentionprice;

  @NonNull
  public final TextView txtOrder;

  @NonNull
  public final TextView txtOtherDetail;

  @NonNull
  public final TextView txtOtherRegion;

  @NonNull
  public final TextView txtOtherType;

  @NonNull
  public final TextView txtRegion;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtSubjectMatterAmount;

  @NonNull
  public final TextView txtType;

  /**
   * Takes every reference positionally in field order. Most parameters share the TextView type, so
   * swapping two arguments still compiles but binds the wrong views.
   */
  private OrderCanceledBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow, @NonNull View line,
      @NonNull RoundLinearLayout lyCase, @NonNull LinearLayout lyDemand,
      @NonNull RoundLinearLayout lyEnquiry, @NonNull LinearLayout lyIntentionprice,
      @NonNull RoundLinearLayout lyOther, @NonNull TextView txtCaseReferralPercentage,
      @NonNull TextView txtCaseType, @NonNull TextView txtCity, @NonNull TextView txtData,
      @NonNull TextView txtDate, @NonNull TextView txtDemand, @NonNull TextView txtDetail,
      @NonNull TextView txtIntentionprice, @NonNull TextView txtOrder,
      @NonNull TextView txtOtherDetail, @NonNull TextView txtOtherRegion,
      @NonNull TextView txtOtherType, @NonNull TextView txtRegion, @NonNull TextView txtRemark,
      @NonNull TextView txtSubjectMatterAmount, @NonNull TextView txtType) {
    this.rootView = rootView;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.line = line;
    this.lyCase = lyCase;
    this.lyDemand = lyDemand;
    this.lyEnquiry = lyEnquiry;
    this.lyIntentionprice = lyIntentionprice;
    this.lyOther = lyOther;
    this.txtCaseReferralPercentage = txtCaseReferralPercentage;
    this.txtCaseType = txtCaseType;
    this.txtCity = txtCity;
    this.txtData = txtData;
    this.txtDate = txtDate;
    this.txtDemand = txtDemand;
    this.txtDetail = txtDetail;
    this.txtIntentionprice = txtIntentionprice;
    this.txtOrder = txtOrder;
    this.txtOtherDetail = txtOtherDetail;
    this.txtOtherRegion = txtOtherRegion;
    this.txtOtherType = txtOtherType;
    this.txtRegion = txtRegion;
    this.txtRemark = txtRemark;
    this.txtSubjectMatterAmount = txtSubjectMatterAmount;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_canceled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCanceledBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The action bar is checked first, so when several ids are absent the message names it
      // before any other.
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups, and the raw included view
      // is not kept; only the returned holder reaches the constructor.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ly_case;
      RoundLinearLayout lyCase = ViewBindings.findChildViewById(rootView, id);
      if (lyCase == null) {
        break missingId;
      }

      id = R.id.ly_demand;
      LinearLayout lyDemand = ViewBindings.findChildViewById(rootView, id);
      if (lyDemand == null) {
        break missingId;
      }

      id = R.id.ly_enquiry;
      RoundLinearLayout lyEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (lyEnquiry == null) {
        break missingId;
      }

      id = R.id.ly_intentionprice;
      LinearLayout lyIntentionprice = ViewBindings.findChildViewById(rootView, id);
      if (lyIntentionprice == null) {
        break missingId;
      }

      id = R.id.ly_other;
      RoundLinearLayout lyOther = ViewBindings.findChildViewById(rootView, id);
      if (lyOther == null) {
        break missingId;
      }

      // Ids here mix camel case and underscores, for example txt_caseReferralPercentage beside
      // txt_case_type. Each must match the layout exactly, or the lookup returns null and bind
      // throws naming that id.
      id = R.id.txt_caseReferralPercentage;
      TextView txtCaseReferralPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtCaseReferralPercentage == null) {
        break missingId;
      }

      id = R.id.txt_case_type;
      TextView txtCaseType = ViewBindings.findChildViewById(rootView, id);
      if (txtCaseType == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txt_data;
      TextView txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_demand;
      TextView txtDemand = ViewBindings.findChildViewById(rootView, id);
      if (txtDemand == null) {
        break missingId;
      }

      id = R.id.txt_detail;
      TextView txtDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDetail == null) {
        break missingId;
      }

      id = R.id.txt_intentionprice;
      TextView txtIntentionprice = ViewBindings.findChildViewById(rootView, id);
      if (txtIntentionprice == null) {
        break missingId;
      }

      id = R.id.txt_order;
      TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      id = R.id.txt_other_detail;
      TextView txtOtherDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherDetail == null) {
        break missingId;
      }

      id = R.id.txt_other_region;
      TextView txtOtherRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherRegion == null) {
        break missingId;
      }

      id = R.id.txt_other_type;
      TextView txtOtherType = ViewBindings.findChildViewById(rootView, id);
      if (txtOtherType == null) {
        break missingId;
      }

      id = R.id.txt_region;
      TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      TextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txt_subjectMatterAmount;
      TextView txtSubjectMatterAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtSubjectMatterAmount == null) {
        break missingId;
      }

      // This is the last lookup, so getting past it means all twenty-three references are
      // non-null, which is what lets every field carry @NonNull.
      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a wrong root type
      // shows up as ClassCastException, not as a missing id.
      return new OrderCanceledBinding((LinearLayout) rootView, binding_layoutActionbarNoShadow,
          line, lyCase, lyDemand, lyEnquiry, lyIntentionprice, lyOther, txtCaseReferralPercentage,
          txtCaseType, txtCity, txtData, txtDate, txtDemand, txtDetail, txtIntentionprice, txtOrder,
          txtOtherDetail, txtOtherRegion, txtOtherType, txtRegion, txtRemark,
          txtSubjectMatterAmount, txtType);
    }
    // Example: if only txt_remark is absent, the twenty lookups before it pass, control breaks out
    // with id set to R.id.txt_remark, and the message ends with id/txt_remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
