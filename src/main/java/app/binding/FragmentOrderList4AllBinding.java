/*
 * Binds a LinearLayout-rooted view with two text labels, an image, a banner, a LinearLayout and an
 * included layout. The included layout is held as its own binding, built from the view found under
 * its id. bind resolves the children in field order, builds the nested binding as soon as its view
 * is found, and throws a NullPointerException that names the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.youth.banner.Banner;

public final class FragmentOrderList4AllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView citySelectName;

  @NonNull
  public final ImageView closePage;

  /**
   * Nested holder for the included layout, so callers reach its children through this field rather
   * than through a plain View.
   */
  @NonNull
  public final RecyclerviewNoBgBinding layoutRecyclerviewNoBg;

  @NonNull
  public final Banner opportunityBanner;

  @NonNull
  public final TextView selectOrderType;

  @NonNull
  public final LinearLayout showPopTop;

  private FragmentOrderList4AllBinding(@NonNull LinearLayout rootView, @NonNull TextView citySelectName,
      @NonNull ImageView closePage, @NonNull RecyclerviewNoBgBinding layoutRecyclerviewNoBg,
      @NonNull Banner opportunityBanner, @NonNull TextView selectOrderType, @NonNull LinearLayout showPopTop) {
    this.rootView = rootView;
    this.citySelectName = citySelectName;
    this.closePage = closePage;
    this.layoutRecyclerviewNoBg = layoutRecyclerviewNoBg;
    this.opportunityBanner = opportunityBanner;
    this.selectOrderType = selectOrderType;
    this.showPopTop = showPopTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderList4AllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderList4AllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_order_list_4_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderList4AllBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.citySelectName;
      TextView citySelectName = ViewBindings.findChildViewById(rootView, id);
      if (citySelectName == null) {
        break missingId;
      }

      id = R.id.closePage;
      ImageView closePage = ViewBindings.findChildViewById(rootView, id);
      if (closePage == null) {
        break missingId;
      }

      id = R.id.layout_recyclerview_no_bg;
      // Fetched as a plain View because the nested binding below resolves the included layout's
      // own children.
      View layoutRecyclerviewNoBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyclerviewNoBg == null) {
        break missingId;
      }
      // Runs before the banner and the remaining lookups, so any failure inside the nested bind
      // surfaces before those ids are checked.
      RecyclerviewNoBgBinding binding_layoutRecyclerviewNoBg = RecyclerviewNoBgBinding.bind(layoutRecyclerviewNoBg);

      id = R.id.opportunityBanner;
      // Banner comes from com.youth.banner; the generic lookup casts to it on assignment, so a
      // view of another type here throws ClassCastException.
      Banner opportunityBanner = ViewBindings.findChildViewById(rootView, id);
      if (opportunityBanner == null) {
        break missingId;
      }

      id = R.id.selectOrderType;
      TextView selectOrderType = ViewBindings.findChildViewById(rootView, id);
      if (selectOrderType == null) {
        break missingId;
      }

      id = R.id.showPopTop;
      LinearLayout showPopTop = ViewBindings.findChildViewById(rootView, id);
      if (showPopTop == null) {
        break missingId;
      }

      // The root cast happens only after every lookup and the nested bind succeed.
      return new FragmentOrderList4AllBinding((LinearLayout) rootView, citySelectName, closePage,
          binding_layoutRecyclerviewNoBg, opportunityBanner, selectOrderType, showPopTop);
    }
    // id holds the last value set before the break; a failure inside the nested bind does not
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
