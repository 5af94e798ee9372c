/*
 * Binds a layout whose root is a LinearLayout and holds six views: a TextView, a FrameLayout, a
 * nested LinearLayout, a Button, a TextTableView and a StepsView. Callers get direct references to
 * them and need no lookups by id. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from bind alone for a root that is already inflated. bind looks up
 * each child in a fixed order and throws on the first one it cannot find, so a returned instance
 * has every field set. Nothing changes after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.StepsView;
import com.quavoria.widget.TextTableView;

public final class ActivityOpportunityOrderWithApplicantsBinding implements ViewBinding {
  /**
   * The root of the layout; the six public fields are all views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applicationCount;

  @NonNull
  public final FrameLayout applicationUser;

  @NonNull
  public final LinearLayout applicationUserList;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final TextTableView lyForms;

  @NonNull
  public final StepsView stepsView4Application;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityOpportunityOrderWithApplicantsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applicationCount, @NonNull FrameLayout applicationUser,
      @NonNull LinearLayout applicationUserList, @NonNull Button btnCancelOrder,
      @NonNull TextTableView lyForms, @NonNull StepsView stepsView4Application) {
    this.rootView = rootView;
    this.applicationCount = applicationCount;
    this.applicationUser = applicationUser;
    this.applicationUserList = applicationUserList;
    this.btnCancelOrder = btnCancelOrder;
    this.lyForms = lyForms;
    this.stepsView4Application = stepsView4Application;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpportunityOrderWithApplicantsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params for, so the root's
    // layout attributes from the XML are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpportunityOrderWithApplicantsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that the returned view is the layout's own root and not parent. A
    // given parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_opportunity_order_with_applicants, parent, false);
    // Setting attachToParent with a null parent throws NullPointerException here, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpportunityOrderWithApplicantsBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      // Lookups run in this order. If both btnCancelOrder and lyForms are absent, id still holds
      // btnCancelOrder when the block is left, so the message names that one.
      id = R.id.applicationCount;
      TextView applicationCount = ViewBindings.findChildViewById(rootView, id);
      if (applicationCount == null) {
        break missingId;
      }

      id = R.id.applicationUser;
      FrameLayout applicationUser = ViewBindings.findChildViewById(rootView, id);
      if (applicationUser == null) {
        break missingId;
      }

      id = R.id.applicationUserList;
      LinearLayout applicationUserList = ViewBindings.findChildViewById(rootView, id);
      if (applicationUserList == null) {
        break missingId;
      }

      id = R.id.btnCancelOrder;
      Button btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.lyForms;
      TextTableView lyForms = ViewBindings.findChildViewById(rootView, id);
      if (lyForms == null) {
        break missingId;
      }

      id = R.id.stepsView4Application;
      StepsView stepsView4Application = ViewBindings.findChildViewById(rootView, id);
      if (stepsView4Application == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of any other type throws
      // ClassCastException here even when all six children were found.
      return new ActivityOpportunityOrderWithApplicantsBinding((LinearLayout) rootView,
          applicationCount, applicationUser, applicationUserList, btnCancelOrder, lyForms,
          stepsView4Application);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
