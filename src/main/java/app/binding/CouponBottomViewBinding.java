/*
 * Binds the bottom_view_coupon layout to typed view references. Both inflate overloads inflate the
 * layout detached, add it to the parent only when asked, then pass the root to bind. bind looks up
 * the close text view and the recycler view by id and builds the instance from them. Because the
 * constructor is private and bind throws at the first failed lookup, every instance holds non-null
 * views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;

public final class CouponBottomViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final RecyclerView recyclerView;

  private CouponBottomViewBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView close,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, and its root layout params are not
    // applied, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call always passes false so that parent only supplies layout params; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.bottom_view_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponBottomViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // id always holds the id being looked up, so after a break it names the first view not
      // found. Lookups run close first, so if both views are missing only close is reported.
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RoundLinearLayout; any other root type
      // fails here with a ClassCastException.
      return new CouponBottomViewBinding((RoundLinearLayout) rootView, close, recyclerView);
    }
    // getResourceName gives the package:id/name form, so a missing recycler view yields a message
    // ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
