/*
 * Binds an order list screen made of five state text views and an included recycler view layout,
 * which is wrapped in its own nested binding. bind resolves the include first, builds the nested
 * binding from it, then finds each state label; the first absent id ends the search and is
 * reported. inflate creates the tree and delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout file R.layout.fragment_my_publish_order_list
 */
public final class FragmentMyPublishOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included list layout; its children are reached through this object, not
   * through this class's root.
   */
  @NonNull
  public final RecyclerviewNoBgBinding layoutRecyclerviewNoBg;

  @NonNull
  public final TextView stateAll;

  @NonNull
  public final TextView stateApply;

  @NonNull
  public final TextView stateCancel;

  @NonNull
  public final TextView stateComplete;

  @NonNull
  public final TextView stateGoing;

  /**
   * Private, so the only instances are those that bind has fully checked.
   */
  private FragmentMyPublishOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerviewNoBgBinding layoutRecyclerviewNoBg, @NonNull TextView stateAll,
      @NonNull TextView stateApply, @NonNull TextView stateCancel, @NonNull TextView stateComplete,
      @NonNull TextView stateGoing) {
    this.rootView = rootView;
    this.layoutRecyclerviewNoBg = layoutRecyclerviewNoBg;
    this.stateAll = stateAll;
    this.stateApply = stateApply;
    this.stateCancel = stateCancel;
    this.stateComplete = stateComplete;
    this.stateGoing = stateGoing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPublishOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPublishOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the LinearLayout root itself, which bind requires;
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_my_publish_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPublishOrderListBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.layout_recyclerview_no_bg;
      // Only the include's presence is tested here; the view is then passed to
      // RecyclerviewNoBgBinding.bind.
      View layoutRecyclerviewNoBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerviewNoBg == null) {
        break missingId;
      }
      // Runs before any state label is checked, so if the nested bind throws, that exception
      // leaves first even when labels are also missing.
      RecyclerviewNoBgBinding binding_layoutRecyclerviewNoBg = RecyclerviewNoBgBinding.bind(layoutRecyclerviewNoBg);

      id = R.id.stateAll;
      TextView stateAll = ViewBindings.findChildViewById(rootView, id);
      if (stateAll == null) {
        break missingId;
      }

      id = R.id.stateApply;
      TextView stateApply = ViewBindings.findChildViewById(rootView, id);
      if (stateApply == null) {
        break missingId;
      }

      id = R.id.stateCancel;
      TextView stateCancel = ViewBindings.findChildViewById(rootView, id);
      if (stateCancel == null) {
        break missingId;
      }

      id = R.id.stateComplete;
      TextView stateComplete = ViewBindings.findChildViewById(rootView, id);
      if (stateComplete == null) {
        break missingId;
      }

      // Final lookup: with only stateGoing absent, all earlier steps pass and the message ends in
      // id/stateGoing.
      id = R.id.stateGoing;
      TextView stateGoing = ViewBindings.findChildViewById(rootView, id);
      if (stateGoing == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups; a different root type throws
      // ClassCastException here.
      return new FragmentMyPublishOrderListBinding((LinearLayout) rootView,
          binding_layoutRecyclerviewNoBg, stateAll, stateApply, stateCancel, stateComplete,
          stateGoing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
