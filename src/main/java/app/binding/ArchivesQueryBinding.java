/*
 * Binds the views of the activity_archives_query layout to typed fields. A caller either inflates
 * the layout through one of the two inflate overloads, which both end in bind, or passes an
 * already inflated root straight to bind. bind looks up each required child in a fixed order and
 * wraps the included toolbar in its own nested binding. It builds the object only when every
 * lookup succeeds; otherwise it throws, naming the first missing ID. All fields are final and set
 * once in the private constructor, so a binding always reflects the view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.activity_archives_query. Besides plain views it holds a nested
 * OpportunityToolbarNewBinding built from the included toolbar layout.
 */
public final class ArchivesQueryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the given root to LinearLayout, so a
   * layout whose top view is another type fails there with a ClassCastException.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final Button btnPublish;

  @androidx.annotation.NonNull
  public final EditText edtBudget;

  @androidx.annotation.NonNull
  public final EditText edtDetail;

  @androidx.annotation.NonNull
  public final EditText edtName;

  @androidx.annotation.NonNull
  public final EditText edtPhone;

  /**
   * Holds a binding rather than a View, so callers reach the toolbar's own children through this
   * nested object.
   */
  @androidx.annotation.NonNull
  public final OpportunityToolbarNewBinding layoutOpportunityToolbarNew;

  @androidx.annotation.NonNull
  public final TextView txtData;

  @androidx.annotation.NonNull
  public final TextView txtRegion;

  @androidx.annotation.NonNull
  public final TextView txtRequirement;

  @androidx.annotation.NonNull
  public final TextView txtType;

  /**
   * Private, so the only way to get an instance is through bind, which passes in only views it
   * found non-null.
   */
  private ArchivesQueryBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull Button btnPublish, @androidx.annotation.NonNull EditText edtBudget,
      @androidx.annotation.NonNull EditText edtDetail, @androidx.annotation.NonNull EditText edtName,
      @androidx.annotation.NonNull EditText edtPhone,
      @androidx.annotation.NonNull OpportunityToolbarNewBinding layoutOpportunityToolbarNew,
      @androidx.annotation.NonNull TextView txtData, @androidx.annotation.NonNull TextView txtRegion,
      @androidx.annotation.NonNull TextView txtRequirement, @androidx.annotation.NonNull TextView txtType) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.edtBudget = edtBudget;
    this.edtDetail = edtDetail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.layoutOpportunityToolbarNew = layoutOpportunityToolbarNew;
    this.txtData = txtData;
    this.txtRegion = txtRegion;
    this.txtRequirement = txtRequirement;
    this.txtType = txtType;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ArchivesQueryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ArchivesQueryBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout's own root instead of the parent. A non-null parent still supplies layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.activity_archives_query, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ArchivesQueryBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor and falls
    // to the error path below. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.btn_publish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.edt_budget;
      EditText edtBudget = ViewBindings.findChildViewById(rootView, id);
      if (edtBudget == null) {
        break missingId;
      }

      id = R.id.edt_detail;
      EditText edtDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtDetail == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.layout_opportunity_toolbar_new;
      // Fetched as a plain View because it is handed to OpportunityToolbarNewBinding.bind rather
      // than stored.
      View layoutOpportunityToolbarNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpportunityToolbarNew == null) {
        break missingId;
      }
      // The nested bind runs here, before txt_data and the later IDs are looked up.
      OpportunityToolbarNewBinding binding_layoutOpportunityToolbarNew = OpportunityToolbarNewBinding.bind(layoutOpportunityToolbarNew);

      id = R.id.txt_data;
      TextView txtData = ViewBindings.findChildViewById(rootView, id);
      if (txtData == null) {
        break missingId;
      }

      id = R.id.txt_region;
      TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = R.id.txt_requirement;
      TextView txtRequirement = ViewBindings.findChildViewById(rootView, id);
      if (txtRequirement == null) {
        break missingId;
      }

      id = R.id.txt_type;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      return new ArchivesQueryBinding((LinearLayout) rootView, btnPublish, edtBudget, edtDetail,
          edtName, edtPhone, binding_layoutOpportunityToolbarNew, txtData, txtRegion, txtRequirement,
          txtType);
    }
    // Example: if both edt_budget and txt_type are absent, lookups stop at edt_budget. id still
    // holds R.id.edt_budget, so its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
