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
 * The class Pop order select city binding. 
 * 
 */
public final class PopOrderSelectCityBinding implements ViewBinding {
  /**
   * The root is cast to RelativeLayout in bind. A layout whose root is another type fails there
   * with a ClassCastException. getRoot returns it with that type.
   */
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  /**
   * The Bottom view.
   */
  @androidx.annotation.NonNull
  public final View bottomView;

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

  private PopOrderSelectCityBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull View bottomView, @androidx.annotation.NonNull TextView fastPosition,
      @androidx.annotation.NonNull QuickSelectBar fastScroller,
      @androidx.annotation.NonNull ListView listView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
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
   * Inflate pop order select city binding.
   *
   * @param inflater the inflater
   * @return the pop order select city binding
   */
  @androidx.annotation.NonNull
  public static PopOrderSelectCityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate pop order select city binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the pop order select city binding
   */
  @androidx.annotation.NonNull
  public static PopOrderSelectCityBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but with false so it
    // does not attach. Attaching happens at most once, below. If attachToParent is true, parent
    // must be non-null or the next call throws a NullPointerException.
    View root = inflater.inflate(R.layout.pop_4_order_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind pop order select city binding.
   *
   * @param rootView the root view
   * @return the pop order select city binding
   */
  @androidx.annotation.NonNull
  public static PopOrderSelectCityBinding bind(@androidx.annotation.NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the id that came back null.
    // Checks run in the order written, and only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.fastPosition;
      TextView fastPosition = ViewBindings.findChildViewById(rootView, id);
      if (fastPosition == null) {
        break missingId;
      }

      id = R.id.fastScroller;
      QuickSelectBar fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new PopOrderSelectCityBinding((RelativeLayout) rootView, bottomView, fastPosition,
          fastScroller, listView);
    }
    // This is reached only through a break. The message uses the full resource name of id rather
    // than the bare integer, so the missing view can be read straight from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
