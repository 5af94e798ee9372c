/*
 * Gives typed, field-by-field access to the views of the activity_advice_detail layout. An inflate
 * overload creates the layout and passes its root to bind, or a caller can hand an already
 * inflated root straight to bind. bind resolves each required child by ID, wraps the included
 * toolbar in its own binding, and then builds the holder. Every field is final and set once in the
 * private constructor, so a binding stays tied to the one view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class AdviceDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAnswer;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * Holds a nested binding for an included layout rather than a plain view; the toolbar's own
   * children are reached through its fields.
   */
  @NonNull
  public final OpportunityToolbarBinding layoutOpportunityToolbar;

  @NonNull
  public final LinearLayout lyApply;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtActivityPrice;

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
   * Only bind calls this constructor, and only after every lookup has returned a view, so each
   * field is non-null once construction finishes.
   */
  private AdviceDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAnswer,
      @NonNull ImageView imgAvatar, @NonNull ImageView imgEmpty,
      @NonNull OpportunityToolbarBinding layoutOpportunityToolbar, @NonNull LinearLayout lyApply,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtActivityPrice,
      @NonNull TextView txtAvatar, @NonNull TextView txtContent, @NonNull TextView txtName,
      @NonNull TextView txtPrice, @NonNull TextView txtStatus, @NonNull TextView txtWork) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.imgAvatar = imgAvatar;
    this.imgEmpty = imgEmpty;
    this.layoutOpportunityToolbar = layoutOpportunityToolbar;
    this.lyApply = lyApply;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtActivityPrice = txtActivityPrice;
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

  /**
   * With no parent, the inflated root gets no layout parameters from a container and is left
   * unattached, so the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static AdviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, while a non-null
    // parent still supplies layout parameters; attaching is then done by hand, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_advice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its ID in id before searching, so a break leaves id holding exactly the ID
   * that failed and the message names the first absent view; views after it are never searched.
   */
  @NonNull
  public static AdviceDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_answer;
      // findChildViewById looks only below the root, not at the root itself, and returns null when
      // no descendant matches, which is what triggers the break.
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
      // The include's top view is found by its ID in this layout and then handed to
      // OpportunityToolbarBinding.bind, so the toolbar's children are resolved inside that subtree
      // only.
      OpportunityToolbarBinding binding_layoutOpportunityToolbar = OpportunityToolbarBinding.bind(layoutOpportunityToolbar);

      id = R.id.ly_apply;
      LinearLayout lyApply = ViewBindings.findChildViewById(rootView, id);
      if (lyApply == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.txt_activity_price;
      TextView txtActivityPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtActivityPrice == null) {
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

      // The cast needs the layout root to be a RelativeLayout; any other root type fails here with
      // ClassCastException, after all lookups have already succeeded.
      return new AdviceDetailBinding((RelativeLayout) rootView, btnAnswer, imgAvatar, imgEmpty,
          binding_layoutOpportunityToolbar, lyApply, nestedScrollView, recyclerView,
          swipeRefreshLayout, txtActivityPrice, txtAvatar, txtContent, txtName, txtPrice, txtStatus,
          txtWork);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name, so a missing txt_work gives a message ending in id/txt_work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
