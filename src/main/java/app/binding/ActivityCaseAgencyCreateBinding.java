/*
 * Binds the views of the activity_caseagency_create layout to typed final fields: a Button, an
 * ImageView, a TextTableView, a LinearLayout, a StepsView and a TextView. Both inflate overloads
 * build the view tree and pass it to bind, which does every lookup once and either returns a
 * complete binding or throws. bind can also be called directly on a tree that was inflated
 * elsewhere. After construction nothing is reassigned, and getRoot returns the RelativeLayout that
 * the tree was built on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.StepsView;
import com.quavoria.widget.TextTableView;

public final class ActivityCaseAgencyCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imgFailed;

  @NonNull
  public final TextTableView lyForms;

  @NonNull
  public final LinearLayout lyProgress;

  @NonNull
  public final StepsView stepsView;

  @NonNull
  public final TextView txtHint;

  /**
   * The constructor is private, so bind is the only path that creates instances, and every field
   * has already been checked non-null by then.
   */
  private ActivityCaseAgencyCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull ImageView imgFailed, @NonNull TextTableView lyForms,
      @NonNull LinearLayout lyProgress, @NonNull StepsView stepsView,
      @NonNull TextView txtHint) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgFailed = imgFailed;
    this.lyForms = lyForms;
    this.lyProgress = lyProgress;
    this.stepsView = stepsView;
    this.txtHint = txtHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseAgencyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params,
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseAgencyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build matching layout
    // params without adding the view. Attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.activity_caseagency_create, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or a NullPointerException is thrown
      // here before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseAgencyCreateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.img_failed;
      ImageView imgFailed = ViewBindings.findChildViewById(rootView, id);
      if (imgFailed == null) {
        break missingId;
      }

      id = R.id.ly_forms;
      TextTableView lyForms = ViewBindings.findChildViewById(rootView, id);
      if (lyForms == null) {
        break missingId;
      }

      id = R.id.ly_progress;
      LinearLayout lyProgress = ViewBindings.findChildViewById(rootView, id);
      if (lyProgress == null) {
        break missingId;
      }

      id = R.id.stepsView;
      StepsView stepsView = ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = R.id.txt_hint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Another root type throws
      // ClassCastException even when all six children were found.
      return new ActivityCaseAgencyCreateBinding((RelativeLayout) rootView, btnCancel, imgFailed,
          lyForms, lyProgress, stepsView, txtHint);
    }
    // This is reached only through a break, with id still holding the failed lookup. For example,
    // if img_failed is absent, the message names img_failed even though btn_cancel was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
