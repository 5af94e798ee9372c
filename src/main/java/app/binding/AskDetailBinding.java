/*
 * Wraps one inflated activity_ask_detail_new layout and holds a typed reference to each of its
 * required child views, plus a nested toolbar binding. Callers either use an inflate overload,
 * which inflates the layout and hands the root to bind, or call bind directly on a root they
 * already have. bind resolves every view before it builds the object, so an instance exists only
 * when all twelve view references and the toolbar binding are non-null; otherwise bind throws. The
 * fields are final, so a binding stays tied to the root it was made from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class AskDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAnswer;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final OpportunityToolbarBinding layoutOpportunityToolbar;

  @NonNull
  public final LinearLayout lyApply;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtAvatar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtWork;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees every
   * argument was found non-null.
   */
  private AskDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAnswer,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgEmpty,
      @NonNull OpportunityToolbarBinding layoutOpportunityToolbar, @NonNull LinearLayout lyApply,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtAvatar, @NonNull TextView txtContent, @NonNull TextView txtName,
      @NonNull TextView txtPrice, @NonNull TextView txtStatus, @NonNull TextView txtWork) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.imgAvatar = imgAvatar;
    this.imgEmpty = imgEmpty;
    this.layoutOpportunityToolbar = layoutOpportunityToolbar;
    this.lyApply = lyApply;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAvatar = txtAvatar;
    this.txtContent = txtContent;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtStatus = txtStatus;
    this.txtWork = txtWork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no container to resolve the root's layout
    // attributes against and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach. The parent is still
    // passed so the root gets layout parameters from it, and attaching happens on the next step.
    View root = inflater.inflate(R.layout.activity_ask_detail_new, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and the first missing one ends the block, so only that one id
    // is reported even when several views are absent.
    missingId: {
      id = R.id.btn_answer;
      Button btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.layout_opportunity_toolbar;
      View layoutOpportunityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpportunityToolbar == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View first and only then wrapped; any checks on
      // its own children happen inside that binding's bind.
      OpportunityToolbarBinding binding_layoutOpportunityToolbar = OpportunityToolbarBinding.bind(layoutOpportunityToolbar);

      id = R.id.ly_apply;
      LinearLayout lyApply = ViewBindings.findChildViewById(rootView, id);
      if (lyApply == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_avatar;
      TextView txtAvatar = ViewBindings.findChildViewById(rootView, id);
      if (txtAvatar == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_work;
      TextView txtWork = ViewBindings.findChildViewById(rootView, id);
      if (txtWork == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      return new AskDetailBinding((RelativeLayout) rootView, btnAnswer, imgAvatar, imgEmpty,
          binding_layoutOpportunityToolbar, lyApply, recyclerView, swipeRefreshLayout, txtAvatar,
          txtContent, txtName, txtPrice, txtStatus, txtWork);
    }
    // Reached only through a break. getResourceName turns the int id into a "package:type/entry"
    // name, so a missing txt_name yields "Missing required view with ID: <package>:id/txt_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
