/*
 * Wraps the activity_profile_judgement layout, a LinearLayout root with four Buttons, an
 * ImageView, a SwipeRefreshLayout and a RecyclerView, in one object of typed references. Either
 * inflate overload inflates the layout and passes its root to bind. bind checks the seven ids in a
 * fixed order and throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileJudgementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button areaBtn;

  @NonNull
  public final Button courtBtn;

  @NonNull
  public final ImageView imgAvatar;

  /**
   * Typed as RecyclerView and looked up by the id listView.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final Button regionBtn;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Also a Button, bound from the id year, like areaBtn, courtBtn and regionBtn.
   */
  @NonNull
  public final Button year;

  private ProfileJudgementBinding(@NonNull LinearLayout rootView, @NonNull Button areaBtn,
      @NonNull Button courtBtn, @NonNull ImageView imgAvatar, @NonNull RecyclerView listView,
      @NonNull Button regionBtn, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Button year) {
    this.rootView = rootView;
    this.areaBtn = areaBtn;
    this.courtBtn = courtBtn;
    this.imgAvatar = imgAvatar;
    this.listView = listView;
    this.regionBtn = regionBtn;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileJudgementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileJudgementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root the parent's LayoutParams while
    // keeping the returned view the root, which bind needs. The addView that follows requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_profile_judgement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileJudgementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookup order decides which id is reported. If both court_btn and year are missing, court_btn
    // is named, because its check comes first and break skips the rest.
    missingId: {
      id = R.id.area_btn;
      Button areaBtn = ViewBindings.findChildViewById(rootView, id);
      if (areaBtn == null) {
        break missingId;
      }

      id = R.id.court_btn;
      Button courtBtn = ViewBindings.findChildViewById(rootView, id);
      if (courtBtn == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.region_btn;
      Button regionBtn = ViewBindings.findChildViewById(rootView, id);
      if (regionBtn == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.year;
      Button year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ProfileJudgementBinding((LinearLayout) rootView, areaBtn, courtBtn, imgAvatar,
          listView, regionBtn, swipeRefreshLayout, year);
    }
    // id holds the id of the failed lookup, so the message names that view's resource rather than
    // an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
