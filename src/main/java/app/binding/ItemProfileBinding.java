/*
 * Binds the item_profile_1 layout, whose root is a RelativeLayout, to a typed holder of thirteen
 * required children: two RelativeLayouts, two LinearLayouts, three ImageViews and six TextViews.
 * inflate creates the view tree and passes it to bind. bind resolves each child by id and stops
 * with an exception at the first one that is absent. Only when every lookup succeeds does it call
 * the private constructor, and after that the instance's fields never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ItemProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clickView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAuthIndicator;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * This field is filled from the view with id R.id.lawyefirm_ly. The field name and the id
   * differ, so search by the id when editing the layout.
   */
  @NonNull
  public final LinearLayout lawyerFirmLy;

  @NonNull
  public final RelativeLayout lyTab;

  @NonNull
  public final TextView txtProfileJudgementCount;

  @NonNull
  public final TextView txtProfileLawfirm;

  @NonNull
  public final TextView txtProfileName;

  @NonNull
  public final TextView txtProfileRegion;

  @NonNull
  public final TextView txtTab;

  @NonNull
  public final TextView txtYearsOfLawer;

  /**
   * This field is filled from the view with id R.id.view1, not from an id matching the field name.
   */
  @NonNull
  public final LinearLayout viewOne;

  private ItemProfileBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clickView,
      @NonNull ImageView img, @NonNull ImageView imgAuthIndicator, @NonNull ImageView imgAvatar,
      @NonNull LinearLayout lawyerFirmLy, @NonNull RelativeLayout lyTab,
      @NonNull TextView txtProfileJudgementCount, @NonNull TextView txtProfileLawfirm,
      @NonNull TextView txtProfileName, @NonNull TextView txtProfileRegion, @NonNull TextView txtTab,
      @NonNull TextView txtYearsOfLawer, @NonNull LinearLayout viewOne) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.img = img;
    this.imgAuthIndicator = imgAuthIndicator;
    this.imgAvatar = imgAvatar;
    this.lawyerFirmLy = lawyerFirmLy;
    this.lyTab = lyTab;
    this.txtProfileJudgementCount = txtProfileJudgementCount;
    this.txtProfileLawfirm = txtProfileLawfirm;
    this.txtProfileName = txtProfileName;
    this.txtProfileRegion = txtProfileRegion;
    this.txtTab = txtTab;
    this.txtYearsOfLawer = txtYearsOfLawer;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, already narrowed to RelativeLayout, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params. The real
    // attachment is the addView call that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block to the error below.
    int id;
    // The lookups run top to bottom, and the first null leaves the block with id set to that
    // lookup's id. Views found before it are simply dropped.
    missingId: {
      id = R.id.click_view;
      RelativeLayout clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_auth_indicator;
      ImageView imgAuthIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthIndicator == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The id spelling lawyefirm_ly must match the layout exactly. Otherwise this lookup returns
      // null and bind throws with that name.
      id = R.id.lawyefirm_ly;
      LinearLayout lawyerFirmLy = ViewBindings.findChildViewById(rootView, id);
      if (lawyerFirmLy == null) {
        break missingId;
      }

      id = R.id.ly_tab;
      RelativeLayout lyTab = ViewBindings.findChildViewById(rootView, id);
      if (lyTab == null) {
        break missingId;
      }

      id = R.id.txt_profile_judgement_count;
      TextView txtProfileJudgementCount = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileJudgementCount == null) {
        break missingId;
      }

      id = R.id.txt_profile_lawfirm;
      TextView txtProfileLawfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileLawfirm == null) {
        break missingId;
      }

      id = R.id.txt_profile_name;
      TextView txtProfileName = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileName == null) {
        break missingId;
      }

      id = R.id.txt_profile_region;
      TextView txtProfileRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtProfileRegion == null) {
        break missingId;
      }

      id = R.id.txt_tab;
      TextView txtTab = ViewBindings.findChildViewById(rootView, id);
      if (txtTab == null) {
        break missingId;
      }

      id = R.id.txt_years_of_lawer;
      TextView txtYearsOfLawer = ViewBindings.findChildViewById(rootView, id);
      if (txtYearsOfLawer == null) {
        break missingId;
      }

      // This is the last check. If only view1 is missing, all twelve earlier views are found and
      // then discarded before the exception is thrown.
      id = R.id.view1;
      LinearLayout viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The cast runs after all lookups. If rootView is not a RelativeLayout, it throws
      // ClassCastException even though every child was found.
      return new ItemProfileBinding((RelativeLayout) rootView, clickView, img, imgAuthIndicator,
          imgAvatar, lawyerFirmLy, lyTab, txtProfileJudgementCount, txtProfileLawfirm,
          txtProfileName, txtProfileRegion, txtTab, txtYearsOfLawer, viewOne);
    }
    // For example, if txt_tab is absent, id equals R.id.txt_tab here and the message ends with the
    // entry name txt_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
