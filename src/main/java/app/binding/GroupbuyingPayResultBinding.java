/*
 * Binds the group-buying pay result layout: two buttons, a LinearLayout and three included
 * layouts, each include wrapped in its own binding class through that class's bind. inflate builds
 * the tree and delegates to bind. bind checks the ids in field order and builds each nested
 * binding as soon as its include is found. It either returns a complete instance or throws for the
 * first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupbuyingPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backCourse;

  @NonNull
  public final Button invitationPic;

  @NonNull
  public final ActionbarNoShadowBinding layoutActionbar;

  /**
   * Nested binding of the include found under layout_activity_pay_course_result. That include's
   * own views are reached through this object, not through fields of this class.
   */
  @NonNull
  public final PayCourseResultBinding layoutActivityPayCourseResult;

  @NonNull
  public final GroupBuyingMemberBinding layoutIncludeGroupbuyingMember;

  @NonNull
  public final LinearLayout lyJoinRes;

  private GroupbuyingPayResultBinding(@NonNull LinearLayout rootView, @NonNull Button backCourse,
      @NonNull Button invitationPic, @NonNull ActionbarNoShadowBinding layoutActionbar,
      @NonNull PayCourseResultBinding layoutActivityPayCourseResult,
      @NonNull GroupBuyingMemberBinding layoutIncludeGroupbuyingMember,
      @NonNull LinearLayout lyJoinRes) {
    this.rootView = rootView;
    this.backCourse = backCourse;
    this.invitationPic = invitationPic;
    this.layoutActionbar = layoutActionbar;
    this.layoutActivityPayCourseResult = layoutActivityPayCourseResult;
    this.layoutIncludeGroupbuyingMember = layoutIncludeGroupbuyingMember;
    this.lyJoinRes = lyJoinRes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupbuyingPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupbuyingPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind works on the layout root itself. parent, if given,
    // only supplies layout params until addView below attaches the root; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_groupbuying_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupbuyingPayResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backCourse;
      Button backCourse = ViewBindings.findChildViewById(rootView, id);
      if (backCourse == null) {
        break missingId;
      }

      id = R.id.invitationPic;
      Button invitationPic = ViewBindings.findChildViewById(rootView, id);
      if (invitationPic == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }
      // Each nested bind runs right after its include is found. A missing view inside this action
      // bar therefore throws from ActionbarNoShadowBinding.bind before the pay result include, the
      // member include or lyJoinRes are checked.
      ActionbarNoShadowBinding binding_layoutActionbar = ActionbarNoShadowBinding.bind(layoutActionbar);

      id = R.id.layout_activity_pay_course_result;
      View layoutActivityPayCourseResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityPayCourseResult == null) {
        break missingId;
      }
      PayCourseResultBinding binding_layoutActivityPayCourseResult = PayCourseResultBinding.bind(layoutActivityPayCourseResult);

      id = R.id.layout_include_groupbuying_member;
      View layoutIncludeGroupbuyingMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludeGroupbuyingMember == null) {
        break missingId;
      }
      // This is the last nested binding. GroupBuyingMemberBinding.bind can throw for its own
      // children before lyJoinRes is looked up.
      GroupBuyingMemberBinding binding_layoutIncludeGroupbuyingMember = GroupBuyingMemberBinding.bind(layoutIncludeGroupbuyingMember);

      id = R.id.lyJoinRes;
      LinearLayout lyJoinRes = ViewBindings.findChildViewById(rootView, id);
      if (lyJoinRes == null) {
        break missingId;
      }

      // Arguments are matched by position. Swapping the two Button arguments would still compile
      // but would mix up backCourse and invitationPic.
      return new GroupbuyingPayResultBinding((LinearLayout) rootView, backCourse, invitationPic,
          binding_layoutActionbar, binding_layoutActivityPayCourseResult,
          binding_layoutIncludeGroupbuyingMember, lyJoinRes);
    }
    // id is the lookup that failed. With backCourse and invitationPic present and
    // layout_actionbar_no_shadow absent, the message names layout_actionbar_no_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
