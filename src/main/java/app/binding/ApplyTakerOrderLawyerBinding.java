/*
 * Holds typed references to the views of the activity_apply_taker_order_lawyer layout, so callers
 * can reach them without their own id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up every required child by id, wraps the included action-bar
 * layout in its own ActionBarCourseBinding, and only then calls the private constructor. The first
 * id not found ends the lookups and becomes a NullPointerException naming that id, so an instance
 * exists only when all sixteen children were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ApplyTakerOrderLawyerBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to RelativeLayout in bind; it is private and handed out only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup agencyBtn;

  @NonNull
  public final TextView businessRange;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView lawFirm;

  /**
   * Not a view but a binding for the included action-bar layout; its own fields give access to
   * that layout's children.
   */
  @NonNull
  public final ActionBarCourseBinding layoutActionbar4course;

  @NonNull
  public final LinearLayout layoutTeam;

  @NonNull
  public final TextView licenseNum;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final TextView realName;

  @NonNull
  public final TextView recertification;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView teamRoleTypeBtn;

  @NonNull
  public final ImageView weChatHint;

  @NonNull
  public final EditText weChatNum;

  @NonNull
  public final RadioButton yes;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores the
   * arguments without checking them.
   */
  private ApplyTakerOrderLawyerBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup agencyBtn, @NonNull TextView businessRange,
      @NonNull TextView currentStatus, @NonNull TextView job, @NonNull TextView lawFirm,
      @NonNull ActionBarCourseBinding layoutActionbar4course, @NonNull LinearLayout layoutTeam,
      @NonNull TextView licenseNum, @NonNull RadioButton no, @NonNull TextView realName,
      @NonNull TextView recertification, @NonNull Button submit, @NonNull TextView teamRoleTypeBtn,
      @NonNull ImageView weChatHint, @NonNull EditText weChatNum, @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.agencyBtn = agencyBtn;
    this.businessRange = businessRange;
    this.currentStatus = currentStatus;
    this.job = job;
    this.lawFirm = lawFirm;
    this.layoutActionbar4course = layoutActionbar4course;
    this.layoutTeam = layoutTeam;
    this.licenseNum = licenseNum;
    this.no = no;
    this.realName = realName;
    this.recertification = recertification;
    this.submit = submit;
    this.teamRoleTypeBtn = teamRoleTypeBtn;
    this.weChatHint = weChatHint;
    this.weChatNum = weChatNum;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyTakerOrderLawyerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout parameters from a container and is
    // attached nowhere; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyTakerOrderLawyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the parent supply layout
    // parameters during inflation without attaching yet. parent must not be null when
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_apply_taker_order_lawyer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that was already inflated, not only one from inflate. The root must be a
   * RelativeLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static ApplyTakerOrderLawyerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup breaks out of this labelled block on null, which skips the return. The lookup
    // order decides which id is reported when several are absent: with both job and submit
    // missing, only job is named.
    missingId: {
      id = R.id.agencyBtn;
      RadioGroup agencyBtn = ViewBindings.findChildViewById(rootView, id);
      if (agencyBtn == null) {
        break missingId;
      }

      id = R.id.businessRange;
      TextView businessRange = ViewBindings.findChildViewById(rootView, id);
      if (businessRange == null) {
        break missingId;
      }

      id = R.id.currentStatus;
      TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.lawFirm;
      TextView lawFirm = ViewBindings.findChildViewById(rootView, id);
      if (lawFirm == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its nested binding is stored. Any
      // failure inside ActionBarCourseBinding.bind propagates from here, before layoutTeam and the
      // later ids are looked up.
      id = R.id.layout_actionbar4course;
      View layoutActionbar4course = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar4course == null) {
        break missingId;
      }
      ActionBarCourseBinding binding_layoutActionbar4course = ActionBarCourseBinding.bind(layoutActionbar4course);

      id = R.id.layoutTeam;
      LinearLayout layoutTeam = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeam == null) {
        break missingId;
      }

      id = R.id.licenseNum;
      TextView licenseNum = ViewBindings.findChildViewById(rootView, id);
      if (licenseNum == null) {
        break missingId;
      }

      id = R.id.no;
      RadioButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.realName;
      TextView realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }

      id = R.id.recertification;
      TextView recertification = ViewBindings.findChildViewById(rootView, id);
      if (recertification == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.teamRoleTypeBtn;
      TextView teamRoleTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (teamRoleTypeBtn == null) {
        break missingId;
      }

      id = R.id.weChatHint;
      ImageView weChatHint = ViewBindings.findChildViewById(rootView, id);
      if (weChatHint == null) {
        break missingId;
      }

      id = R.id.weChatNum;
      EditText weChatNum = ViewBindings.findChildViewById(rootView, id);
      if (weChatNum == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new ApplyTakerOrderLawyerBinding((RelativeLayout) rootView, agencyBtn, businessRange,
          currentStatus, job, lawFirm, binding_layoutActionbar4course, layoutTeam, licenseNum, no,
          realName, recertification, submit, teamRoleTypeBtn, weChatHint, weChatNum, yes);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName turns it
    // into the package:id/name form, so a missing businessRange is reported with a name ending in
    // id/businessRange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
