/*
 * Binds the activity_case_agency layout into one object whose public fields give typed access to
 * its RelativeLayout root and eleven required children, one of them wrapped in a nested
 * OpportunityToolbarNewBinding. The inflate overloads build the view tree and pass its root to
 * bind, and bind can also be used on a tree that already exists. bind looks the children up in a
 * fixed order and throws on the first missing one, so an instance it returns never has a null
 * field.
 */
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
import com.pelrivel.readlaw.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCaseAgencyBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot; it is the same view bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final EditText caseCostEdit;

  @NonNull
  public final EditText detailEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText priceEdit;

  /**
   * Holds the nested binding made from the layout_opportunity_toolbar_new child, not that child
   * view itself.
   */
  @NonNull
  public final OpportunityToolbarNewBinding toolbar;

  @NonNull
  public final View screenMask;

  @NonNull
  public final TextView regionText;

  @NonNull
  public final TextView typeText;

  private ActivityCaseAgencyBinding(@NonNull RelativeLayout rootView, @NonNull View bottomView,
      @NonNull Button publishButton, @NonNull EditText caseCostEdit,
      @NonNull EditText detailEdit, @NonNull EditText nameEdit,
      @NonNull EditText phoneEdit, @NonNull EditText priceEdit,
      @NonNull OpportunityToolbarNewBinding toolbar, @NonNull View screenMask,
      @NonNull TextView regionText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.publishButton = publishButton;
    this.caseCostEdit = caseCostEdit;
    this.detailEdit = detailEdit;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.priceEdit = priceEdit;
    this.toolbar = toolbar;
    this.screenMask = screenMask;
    this.regionText = regionText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make layout params for the root, while attachToRoot false
    // keeps it detached; attaching is done below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_case_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseAgencyBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing breaks out with its ID.
    int id;
    // After a break, id still holds the ID just tried, which is how the code below names the
    // missing view; only the return inside the block leaves without throwing.
    missingId: {
      // This ID is read from the Lottie library's R class rather than the app's own R.
      id = com.airbnb.lottie.R.id.bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_publish;
      Button publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.edt_case_cost;
      EditText caseCostEdit = ViewBindings.findChildViewById(rootView, id);
      if (caseCostEdit == null) {
        break missingId;
      }

      id = R.id.edt_detail;
      EditText detailEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailEdit == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText priceEdit = ViewBindings.findChildViewById(rootView, id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.layout_opportunity_toolbar_new;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs as soon as the toolbar child is found, so anything this call throws comes before
      // screen_mask and the text views are checked.
      OpportunityToolbarNewBinding binding_toolbar = OpportunityToolbarNewBinding.bind(toolbar);

      id = R.id.screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = R.id.txt_region;
      TextView regionText = ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new ActivityCaseAgencyBinding((RelativeLayout) rootView, bottomView, publishButton,
          caseCostEdit, detailEdit, nameEdit, phoneEdit, priceEdit, binding_toolbar, screenMask,
          regionText, typeText);
    }
    // For example, if txt_region is absent, every earlier lookup succeeds, id is R.id.txt_region,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
