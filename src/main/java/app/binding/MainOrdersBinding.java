/*
 * Binds the orders screen layout to typed fields, including a nested binding for the included
 * list-bottom layout. inflate builds the tree and passes it to bind. bind finds eleven required
 * children in a fixed order and wraps the included bottom view with ListBottomViewBinding.bind. It
 * either returns a complete binding or throws for the first id it cannot find. A caller holding an
 * already inflated tree can call bind directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class MainOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageButton publishButton;

  /**
   * Binding over the included bottom layout, giving access to that layout's own views through one
   * field.
   */
  @NonNull
  public final ListBottomViewBinding bottomView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout cityLayout;

  @NonNull
  public final RelativeLayout orderTypeLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView myOrderText;

  @NonNull
  public final TextView orderTypeText;

  private MainOrdersBinding(@NonNull FrameLayout rootView, @NonNull ImageView backImage,
      @NonNull ImageButton publishButton, @NonNull ListBottomViewBinding bottomView,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout cityLayout, @NonNull RelativeLayout orderTypeLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView cityText,
      @NonNull TextView myOrderText, @NonNull TextView orderTypeText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.publishButton = publishButton;
    this.bottomView = bottomView;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.cityLayout = cityLayout;
    this.orderTypeLayout = orderTypeLayout;
    this.refreshLayout = refreshLayout;
    this.cityText = cityText;
    this.myOrderText = myOrderText;
    this.orderTypeText = orderTypeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only lends layout params here; attaching happens
    // through addView below, which means attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_main_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainOrdersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every lookup that returns null breaks to the error path below, so a partially filled binding
    // is never built; with all eleven found, the return inside the block exits before the throw.
    missingId: {
      id = R.id.imgBack;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.img_btn_publish;
      ImageButton publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.layout_list_bottom_view;
      // The included layout is fetched as a plain View first so the null check can name its id;
      // its own children are then resolved by the nested binding, scoped to that included view.
      View layoutListBottomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListBottomView == null) {
        break missingId;
      }
      ListBottomViewBinding bottomView = ListBottomViewBinding.bind(layoutListBottomView);

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_city;
      RelativeLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.select_order_type;
      RelativeLayout orderTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txt_city;
      TextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.txt_my_order;
      TextView myOrderText = ViewBindings.findChildViewById(rootView, id);
      if (myOrderText == null) {
        break missingId;
      }

      id = R.id.txt_order_type;
      TextView orderTypeText = ViewBindings.findChildViewById(rootView, id);
      if (orderTypeText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new MainOrdersBinding((FrameLayout) rootView, backImage, publishButton, bottomView,
          scrollView, recyclerView, cityLayout, orderTypeLayout, refreshLayout, cityText,
          myOrderText, orderTypeText);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example one ending in id/txt_city when that view is absent, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
