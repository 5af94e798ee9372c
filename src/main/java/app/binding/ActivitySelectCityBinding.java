package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;
import com.quavoria.opportunity.order.list.widget.QuickSelectBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The ActivitySelectCityBinding
 * 
 */
public final class ActivitySelectCityBinding implements ViewBinding {
  /**
   * This holds the same views as PopOrderSelectCityBinding without bottomView, but several ids
   * differ. Each binding stays tied to its own layout.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * The Fast position.
   */
  @androidx.annotation.NonNull
  public final TextView fastPosition;

  /**
   * The Fast scroller.
   */
  @androidx.annotation.NonNull
  public final QuickSelectBar fastScroller;

  /**
   * The List view.
   */
  @androidx.annotation.NonNull
  public final ListView listView;

  /**
   * The order matches the call in bind: fastPosition, fastScroller, listView.
   */
  private ActivitySelectCityBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull TextView fastPosition,
      @androidx.annotation.NonNull QuickSelectBar fastScroller,
      @androidx.annotation.NonNull ListView listView) {
    this.rootView = rootView;
    this.fastPosition = fastPosition;
    this.fastScroller = fastScroller;
    this.listView = listView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity select city binding.
   *
   * @param inflater the inflater
   * @return the activity select city binding
   */
  @androidx.annotation.NonNull
  public static ActivitySelectCityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity select city binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity select city binding
   */
  @androidx.annotation.NonNull
  public static ActivitySelectCityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity select city binding.
   *
   * @param rootView the root view
   * @return the activity select city binding
   */
  @androidx.annotation.NonNull
  public static ActivitySelectCityBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // These ids are fast_position and fast_scroller, unlike fastPosition and fastScroller in
      // PopOrderSelectCityBinding. They are different resources; only listView is shared.
      id = R.id.fast_position;
      TextView fastPosition = ViewBindings.findChildViewById(rootView, id);
      if (fastPosition == null) {
        break missingId;
      }

      id = R.id.fast_scroller;
      QuickSelectBar fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ActivitySelectCityBinding((RelativeLayout) rootView, fastPosition, fastScroller,
          listView);
    }
    // id holds the first lookup that came back null. The message reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
