package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class Activity coupon detail binding. 
 * 
 */
public final class ActivityCouponDetailBinding implements ViewBinding {
  /**
   * Two members are bindings for included layouts rather than plain views. Each is built in bind
   * from the root of its include.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The Action bar.
   */
  @androidx.annotation.NonNull
  public final ActionbarNoShadowBinding actionBar;

  /**
   * The Coupon card.
   */
  @androidx.annotation.NonNull
  public final CouponCardBinding couponCard;

  /**
   * The Goto home.
   */
  @androidx.annotation.NonNull
  public final TextView gotoHome;

  /**
   * The Recycler view.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  /**
   * gotoHome comes first here although it is declared after actionBar and couponCard. The order
   * follows the constructor call in bind, so keep the two in step.
   */
  private ActivityCouponDetailBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView gotoHome,
      @androidx.annotation.NonNull ActionbarNoShadowBinding actionBar,
      @androidx.annotation.NonNull CouponCardBinding couponCard,
      @androidx.annotation.NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.couponCard = couponCard;
    this.gotoHome = gotoHome;
    this.recyclerView = recyclerView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity coupon detail binding.
   *
   * @param inflater the inflater
   * @return the activity coupon detail binding
   */
  @androidx.annotation.NonNull
  public static ActivityCouponDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity coupon detail binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity coupon detail binding
   */
  @androidx.annotation.NonNull
  public static ActivityCouponDetailBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity coupon detail binding.
   *
   * @param rootView the root view
   * @return the activity coupon detail binding
   */
  @androidx.annotation.NonNull
  public static ActivityCouponDetailBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gotoHome;
      TextView gotoHome = ViewBindings.findChildViewById(rootView, id);
      if (gotoHome == null) {
        break missingId;
      }

      // Only the include root is checked here, and a null result is reported under this id. Checks
      // on views inside the included layout belong to the nested bind, not to this method.
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      ActionbarNoShadowBinding actionBar = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      // The coupon card binding is built before recyclerView is checked. A missing recyclerView
      // therefore still throws after both nested bindings have been created.
      id = R.id.layout_item_coupon_card;
      View layoutItemCouponCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemCouponCard == null) {
        break missingId;
      }
      CouponCardBinding couponCard = CouponCardBinding.bind(layoutItemCouponCard);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityCouponDetailBinding((LinearLayout) rootView, gotoHome, actionBar,
          couponCard, recyclerView);
    }
    // id holds whichever of the four lookups returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
