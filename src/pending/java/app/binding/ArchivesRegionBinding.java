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
 * Binding for the region screen layout, including a nested binding for the included toolbar. Once
 * constructed, every field is non-null.
 */
public final class ArchivesRegionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final OpportunityToolbarNewBinding toolbarOpportunity;

  @NonNull
  public final View screenMask;

  @NonNull
  public final TextView txtRegion;

  @NonNull
  public final TextView txtRegionTitle;

  private ArchivesRegionBinding(@NonNull RelativeLayout rootView, @NonNull View bottom,
      @NonNull Button btnConfirm, @NonNull EditText edtAddress,
      @NonNull OpportunityToolbarNewBinding toolbarOpportunity, @NonNull View screenMask,
      @NonNull TextView txtRegion, @NonNull TextView txtRegionTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnConfirm = btnConfirm;
    this.edtAddress = edtAddress;
    this.toolbarOpportunity = toolbarOpportunity;
    this.screenMask = screenMask;
    this.txtRegion = txtRegion;
    this.txtRegionTitle = txtRegionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArchivesRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchivesRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below so the returned
    // root is the inflated view. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(com.pelrivel.readlaw.R.layout.activity_archives_region, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchivesRegionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in field order, with the toolbar between the address field and the screen
    // mask. The exception names the first absent view.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.edt_address;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      // The toolbar is located by the id of its include in this layout and then handed to its own
      // binding.
      id = com.pelrivel.readlaw.R.id.layout_opportunity_toolbar_new;
      View layoutOpportunityToolbarNew = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpportunityToolbarNew == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view exception if the included layout lacks a view
      // it needs. That error is not caught here.
      OpportunityToolbarNewBinding toolbarOpportunity = OpportunityToolbarNewBinding.bind(layoutOpportunityToolbarNew);

      id = com.pelrivel.readlaw.R.id.screen_mask;
      View screenMask = ViewBindings.findChildViewById(rootView, id);
      if (screenMask == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.txt_region;
      TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.txt_region_title;
      TextView txtRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRegionTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ArchivesRegionBinding((RelativeLayout) rootView, bottom, btnConfirm, edtAddress,
          toolbarOpportunity, screenMask, txtRegion, txtRegionTitle);
    }
    // id still holds the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
