/*
 * Wraps the item_profile_related layout, a LinearLayout row with fourteen required children: a
 * check box, two RelativeLayouts, three images, two LinearLayouts and six text views. inflate
 * builds the row and hands the new root to bind, which may also be called on a view created
 * elsewhere. bind searches for the children one at a time in a fixed order and stops at the first
 * one absent, throwing with its resource name. A caller therefore gets either every field non-null
 * or an exception. Several fields are named differently from the ids they are bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProfileRelatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RelativeLayout clickView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgAuthIndicator;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout lawyerFirmLayout;

  @NonNull
  public final RelativeLayout tabLayout;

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
   * Parameter order differs from the lookup order in bind: infoLayout comes right after imgAvatar
   * here but is resolved last. Edits must keep the two lists matched by name, not position.
   */
  private ItemProfileRelatedBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull RelativeLayout clickView, @NonNull ImageView img,
      @NonNull ImageView imgAuthIndicator, @NonNull ImageView imgAvatar,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout lawyerFirmLayout,
      @NonNull RelativeLayout tabLayout, @NonNull TextView txtProfileJudgementCount,
      @NonNull TextView txtProfileLawfirm, @NonNull TextView txtProfileName,
      @NonNull TextView txtProfileRegion, @NonNull TextView txtTab,
      @NonNull TextView txtYearsOfLawer) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.clickView = clickView;
    this.img = img;
    this.imgAuthIndicator = imgAuthIndicator;
    this.imgAvatar = imgAvatar;
    this.infoLayout = infoLayout;
    this.lawyerFirmLayout = lawyerFirmLayout;
    this.tabLayout = tabLayout;
    this.txtProfileJudgementCount = txtProfileJudgementCount;
    this.txtProfileLawfirm = txtProfileLawfirm;
    this.txtProfileName = txtProfileName;
    this.txtProfileRegion = txtProfileRegion;
    this.txtTab = txtTab;
    this.txtYearsOfLawer = txtYearsOfLawer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileRelatedBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so the exception names the first missing view in this
    // sequence. If both checkBox and view1 are absent, checkBox is reported because it is searched
    // first.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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

      // The id name differs from the field: the LinearLayout found here becomes lawyerFirmLayout.
      id = R.id.lawyefirm_ly;
      LinearLayout lawyerFirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (lawyerFirmLayout == null) {
        break missingId;
      }

      // The RelativeLayout with id ly_tab becomes tabLayout.
      id = R.id.ly_tab;
      RelativeLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      // Looked up last even though its field sits earlier in the constructor; the view with id
      // view1 becomes infoLayout.
      id = R.id.view1;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order above, so infoLayout moves
      // from the final lookup to the slot after imgAvatar.
      return new ItemProfileRelatedBinding((LinearLayout) rootView, checkBox, clickView, img,
          imgAuthIndicator, imgAvatar, infoLayout, lawyerFirmLayout, tabLayout,
          txtProfileJudgementCount, txtProfileLawfirm, txtProfileName, txtProfileRegion, txtTab,
          txtYearsOfLawer);
    }
    // The numeric id of the failing lookup is turned into its resource name so the message
    // identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
