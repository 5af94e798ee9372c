/*
 * Binds the views of the activity_lawyer_editinfo layout into one object of final, typed fields.
 * The inflate overloads create the tree from that layout and hand its root to bind. bind then runs
 * thirty-three lookups in a fixed sequence beneath the root and calls the private constructor only
 * when all of them return a view. The first lookup that returns null ends binding with a
 * NullPointerException naming that id, so a partly bound instance is never produced. getRoot gives
 * back the top LinearLayout for display or attachment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundImageView;
import com.pelrivel.readlaw.R;

/**
 * Instances come only from bind, reached through the inflate overloads or called directly. Every
 * field is final and set once, so a binding stays tied to the view objects of the tree it was
 * built from.
 */
public final class ActivityLawyerEditinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottom;

  /**
   * Bound from the id box_setting_user_info; the field name differs from the id, so search layouts
   * by the id string, not this name.
   */
  @NonNull
  public final LinearLayout userInfoBox;

  /**
   * Held as an AutoCompleteTextView, so callers can set a suggestion adapter on it without
   * casting.
   */
  @NonNull
  public final AutoCompleteTextView licenseAgency;

  /**
   * Bound from the id et_licenseumber as spelled there; searching layouts for this field's name
   * will not find it.
   */
  @NonNull
  public final EditText licenseNumber;

  @NonNull
  public final EditText settingsName;

  /**
   * A RoundImageView from the com.kproduce.roundcorners library, not a platform ImageView.
   */
  @NonNull
  public final RoundImageView headAvatar;

  @NonNull
  public final TextView inputNum;

  /**
   * Bound from lyCompany, the only ly id in this class written in camel case rather than with an
   * underscore.
   */
  @NonNull
  public final LinearLayout companyLayout;

  @NonNull
  public final LinearLayout experienceLayout;

  @NonNull
  public final LinearLayout lawServiceLayout;

  @NonNull
  public final LinearLayout postLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout qrLayout;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvAward;

  /**
   * Stored as an EditText rather than a TextView, so getText returns an Editable that can be
   * changed in place.
   */
  @NonNull
  public final EditText tvComplie;

  @NonNull
  public final TextView tvDecriptionLabel;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvQr;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtConsultant;

  @NonNull
  public final TextView txtJobTitle;

  @NonNull
  public final TextView txtProvidedService;

  @NonNull
  public final TextView txtRegion;

  @NonNull
  public final TextView txtSettingsEducation;

  @NonNull
  public final TextView txtSettingsJob;

  /**
   * Private and called only from bind once all thirty-three children are found. Argument order
   * must match the field list: swapping two same-typed arguments such as tv4 and tv8 would still
   * compile but store the wrong views.
   */
  private ActivityLawyerEditinfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull View bottom, @NonNull LinearLayout userInfoBox,
      @NonNull AutoCompleteTextView licenseAgency, @NonNull EditText licenseNumber,
      @NonNull EditText settingsName, @NonNull RoundImageView headAvatar,
      @NonNull TextView inputNum, @NonNull LinearLayout companyLayout,
      @NonNull LinearLayout experienceLayout, @NonNull LinearLayout lawServiceLayout,
      @NonNull LinearLayout postLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout qrLayout, @NonNull TextView tv, @NonNull TextView tv4,
      @NonNull TextView tv8, @NonNull TextView tvAward, @NonNull EditText tvComplie,
      @NonNull TextView tvDecriptionLabel, @NonNull TextView tvEducation,
      @NonNull TextView tvHead, @NonNull TextView tvJob, @NonNull TextView tvNameLabel,
      @NonNull TextView tvOrganization, @NonNull TextView tvQr, @NonNull TextView txt,
      @NonNull TextView txtConsultant, @NonNull TextView txtJobTitle,
      @NonNull TextView txtProvidedService, @NonNull TextView txtRegion,
      @NonNull TextView txtSettingsEducation, @NonNull TextView txtSettingsJob) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bottom = bottom;
    this.userInfoBox = userInfoBox;
    this.licenseAgency = licenseAgency;
    this.licenseNumber = licenseNumber;
    this.settingsName = settingsName;
    this.headAvatar = headAvatar;
    this.inputNum = inputNum;
    this.companyLayout = companyLayout;
    this.experienceLayout = experienceLayout;
    this.lawServiceLayout = lawServiceLayout;
    this.postLayout = postLayout;
    this.progressBar = progressBar;
    this.qrLayout = qrLayout;
    this.tv = tv;
    this.tv4 = tv4;
    this.tv8 = tv8;
    this.tvAward = tvAward;
    this.tvComplie = tvComplie;
    this.tvDecriptionLabel = tvDecriptionLabel;
    this.tvEducation = tvEducation;
    this.tvHead = tvHead;
    this.tvJob = tvJob;
    this.tvNameLabel = tvNameLabel;
    this.tvOrganization = tvOrganization;
    this.tvQr = tvQr;
    this.txt = txt;
    this.txtConsultant = txtConsultant;
    this.txtJobTitle = txtJobTitle;
    this.txtProvidedService = txtProvidedService;
    this.txtRegion = txtRegion;
    this.txtSettingsEducation = txtSettingsEducation;
    this.txtSettingsJob = txtSettingsJob;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout handed to the constructor, typed narrower than ViewBinding's
    // View so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityLawyerEditinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLawyerEditinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only shapes layout params.
    // Attachment happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lawyer_editinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLawyerEditinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every lookup assigns id before searching, so breaking out of this block leaves id naming the
    // view that was not found. The code after the block runs only after such a break, because a
    // full pass returns.
    missingId: {
      id = R.id.arrow;
      // findChildViewById is generic, so the result is cast to the declared local type at
      // assignment. A view with this id but another class fails there with a ClassCastException,
      // not at the null check.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // This id is read from the com.airbnb.lottie.R class instead of the app's R. Lookup and
      // error naming treat it like any other int id.
      id = com.airbnb.lottie.R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.box_setting_user_info;
      LinearLayout userInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBox == null) {
        break missingId;
      }

      id = R.id.et_licenseagency;
      AutoCompleteTextView licenseAgency = ViewBindings.findChildViewById(rootView, id);
      if (licenseAgency == null) {
        break missingId;
      }

      id = R.id.et_licenseumber;
      EditText licenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (licenseNumber == null) {
        break missingId;
      }

      id = R.id.et_settings_name;
      EditText settingsName = ViewBindings.findChildViewById(rootView, id);
      if (settingsName == null) {
        break missingId;
      }

      id = R.id.head_avatar;
      RoundImageView headAvatar = ViewBindings.findChildViewById(rootView, id);
      if (headAvatar == null) {
        break missingId;
      }

      id = R.id.inputnum;
      TextView inputNum = ViewBindings.findChildViewById(rootView, id);
      if (inputNum == null) {
        break missingId;
      }

      id = R.id.lyCompany;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.ly_experience;
      LinearLayout experienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (experienceLayout == null) {
        break missingId;
      }

      id = R.id.ly_law_service;
      LinearLayout lawServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lawServiceLayout == null) {
        break missingId;
      }

      id = R.id.ly_post;
      LinearLayout postLayout = ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qr_layout;
      RelativeLayout qrLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrLayout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_complie;
      EditText tvComplie = ViewBindings.findChildViewById(rootView, id);
      if (tvComplie == null) {
        break missingId;
      }

      id = R.id.tv_decription_label;
      TextView tvDecriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDecriptionLabel == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_qr;
      TextView tvQr = ViewBindings.findChildViewById(rootView, id);
      if (tvQr == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_consultant;
      TextView txtConsultant = ViewBindings.findChildViewById(rootView, id);
      if (txtConsultant == null) {
        break missingId;
      }

      id = R.id.txt_jobTitle;
      TextView txtJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtJobTitle == null) {
        break missingId;
      }

      id = R.id.txt_providedService;
      TextView txtProvidedService = ViewBindings.findChildViewById(rootView, id);
      if (txtProvidedService == null) {
        break missingId;
      }

      id = R.id.txt_region;
      TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      id = R.id.txt_settings_education;
      TextView txtSettingsEducation = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsEducation == null) {
        break missingId;
      }

      id = R.id.txt_settings_job;
      TextView txtSettingsJob = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingsJob == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is only cast, so the layout's top element
      // must be a LinearLayout or this throws ClassCastException.
      return new ActivityLawyerEditinfoBinding((LinearLayout) rootView, arrow, bottom, userInfoBox,
          licenseAgency, licenseNumber, settingsName, headAvatar, inputNum, companyLayout,
          experienceLayout, lawServiceLayout, postLayout, progressBar, qrLayout, tv, tv4, tv8,
          tvAward, tvComplie, tvDecriptionLabel, tvEducation, tvHead, tvJob, tvNameLabel,
          tvOrganization, tvQr, txt, txtConsultant, txtJobTitle, txtProvidedService, txtRegion,
          txtSettingsEducation, txtSettingsJob);
    }
    // Lookups stop at the first gap. If tv_qr were absent, the twenty-five lookups before it would
    // have succeeded, id would still hold R.id.tv_qr, and the seven after it would never run, so
    // the message names only "<package>:id/tv_qr".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
