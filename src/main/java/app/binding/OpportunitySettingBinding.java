/*
 * Inflates the opportunity settings screen and binds fourteen of its child views into one holder
 * whose fields are set once. Two of these views are included layouts, and each is wrapped in its
 * own binding object. Both inflate overloads end in bind, which walks the ids in a fixed order,
 * stops at the first view it cannot find and throws an exception naming that resource. The private
 * constructor runs, with the root cast to LinearLayout, only when every lookup succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class OpportunitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imgSelected;

  /**
   * Holds the binding for the included action bar layout, not a plain view, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final ActionbarNoShadowBinding actionBar;

  /**
   * Holds the binding for the included archives type item layout, built from that include's root
   * view.
   */
  @NonNull
  public final ArchivesTypeItemBinding archivesType;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final LinearLayout assistantLayout;

  @NonNull
  public final LinearLayout contactSecretaryLayout;

  @NonNull
  public final LinearLayout identitySettingLayout;

  @NonNull
  public final LinearLayout opportunityLayout;

  @NonNull
  public final LinearLayout profileSettingLayout;

  @NonNull
  public final LinearLayout receiveSettingLayout;

  @NonNull
  public final LinearLayout taxAgreementLayout;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is ever null once
   * the object exists.
   */
  private OpportunitySettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imgSelected, @NonNull ActionbarNoShadowBinding actionBar,
      @NonNull ArchivesTypeItemBinding archivesType, @NonNull LinearLayout applyLayout,
      @NonNull LinearLayout assistantLayout, @NonNull LinearLayout contactSecretaryLayout,
      @NonNull LinearLayout identitySettingLayout, @NonNull LinearLayout opportunityLayout,
      @NonNull LinearLayout profileSettingLayout, @NonNull LinearLayout receiveSettingLayout,
      @NonNull LinearLayout taxAgreementLayout, @NonNull TextView contactText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imgSelected = imgSelected;
    this.actionBar = actionBar;
    this.archivesType = archivesType;
    this.applyLayout = applyLayout;
    this.assistantLayout = assistantLayout;
    this.contactSecretaryLayout = contactSecretaryLayout;
    this.identitySettingLayout = identitySettingLayout;
    this.opportunityLayout = opportunityLayout;
    this.profileSettingLayout = profileSettingLayout;
    this.receiveSettingLayout = receiveSettingLayout;
    this.taxAgreementLayout = taxAgreementLayout;
    this.contactText = contactText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout gets no parent layout params and stays unattached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned root as the inflated LinearLayout; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main_opportunity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checkBox field is filled from id checkBox2, and titleText from id txt_title2 further
      // down; field names and ids differ, so search by id when changing the layout.
      id = R.id.checkBox2;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_selected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // The included action bar is first checked as a plain View so that its absence is reported
      // with this outer id, and only then is it handed to ActionbarNoShadowBinding.bind.
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbar_no_shadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar_no_shadow == null) {
        break missingId;
      }
      ActionbarNoShadowBinding actionBar = ActionbarNoShadowBinding.bind(layoutActionbar_no_shadow);

      // The same two-step pattern is used for the archives type item: a null check on the outer
      // id, then the nested bind.
      id = R.id.layout_item_archives_type;
      View layoutItemArchivesType = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemArchivesType == null) {
        break missingId;
      }
      ArchivesTypeItemBinding archivesType = ArchivesTypeItemBinding.bind(layoutItemArchivesType);

      id = R.id.ly_apply;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.ly_assistant;
      LinearLayout assistantLayout = ViewBindings.findChildViewById(rootView, id);
      if (assistantLayout == null) {
        break missingId;
      }

      id = R.id.ly_contact_secretary;
      LinearLayout contactSecretaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactSecretaryLayout == null) {
        break missingId;
      }

      id = R.id.ly_identity_setting;
      LinearLayout identitySettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (identitySettingLayout == null) {
        break missingId;
      }

      id = R.id.ly_opportunity;
      LinearLayout opportunityLayout = ViewBindings.findChildViewById(rootView, id);
      if (opportunityLayout == null) {
        break missingId;
      }

      id = R.id.ly_profile_setting;
      LinearLayout profileSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingLayout == null) {
        break missingId;
      }

      id = R.id.ly_receive_setting;
      LinearLayout receiveSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveSettingLayout == null) {
        break missingId;
      }

      id = R.id.ly_tax_agreement;
      LinearLayout taxAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxAgreementLayout == null) {
        break missingId;
      }

      id = R.id.txt_contact;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      // If every view up to txt_contact exists but txt_title2 does not, id still holds
      // R.id.txt_title2 when the block is left, so the message ends in id/txt_title2.
      id = R.id.txt_title2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view message.
      return new OpportunitySettingBinding((LinearLayout) rootView, checkBox, imgSelected,
          actionBar, archivesType, applyLayout, assistantLayout, contactSecretaryLayout,
          identitySettingLayout, opportunityLayout, profileSettingLayout, receiveSettingLayout,
          taxAgreementLayout, contactText, titleText);
    }
    // This is reached only through a break, since the block otherwise returns; getResourceName
    // turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
