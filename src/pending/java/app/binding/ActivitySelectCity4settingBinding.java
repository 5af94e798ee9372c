package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.quavoria.opportunity.order.list.widget.QuickSelectBar;
import com.zhy.view.flowlayout.FlowLayout;

/**
 * A view binding class for the layout {@code activity_select_city4setting.xml}.
 */
public final class ActivitySelectCity4settingBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the included layout_actionbar_no_shadow view.
   */
  @NonNull
  public final ActionbarNoShadowBinding actionbarNoShadow;

  @NonNull
  public final TextView fastPositionText;

  @NonNull
  public final QuickSelectBar fastScroller;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Bound from R.id.hint.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final ListView listView;

  /**
   * Bound from R.id.selected.
   */
  @NonNull
  public final LinearLayout selectedLayout;

  /**
   * Parameter order matches bind's lookup order by id, so actionbarNoShadow comes fifth even
   * though its field is declared first.
   */
  private ActivitySelectCity4settingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fastPositionText, @NonNull QuickSelectBar fastScroller,
      @NonNull FlowLayout flowLayout, @NonNull TextView hintText,
      @NonNull ActionbarNoShadowBinding actionbarNoShadow, @NonNull ListView listView,
      @NonNull LinearLayout selectedLayout) {
    this.rootView = rootView;
    this.actionbarNoShadow = actionbarNoShadow;
    this.fastPositionText = fastPositionText;
    this.fastScroller = fastScroller;
    this.flowLayout = flowLayout;
    this.hintText = hintText;
    this.listView = listView;
    this.selectedLayout = selectedLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCity4settingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCity4settingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root. With attachToRoot true, the parent would
    // come back instead. addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_city4setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCity4settingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A miss at any step leaves id on that view and jumps to the error below; later views are not
    // checked.
    missingId: {
      id = R.id.fast_position;
      TextView fastPositionText = ViewBindings.findChildViewById(rootView, id);
      if (fastPositionText == null) {
        break missingId;
      }

      id = R.id.fast_scroller;
      QuickSelectBar fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // Throws from ActionbarNoShadowBinding.bind if the included layout lacks its own views, before
      // listView and selected are checked.
      ActionbarNoShadowBinding binding_actionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.selected;
      LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      // Root must be a RelativeLayout, else ClassCastException.
      return new ActivitySelectCity4settingBinding((RelativeLayout) rootView, fastPositionText,
          fastScroller, flowLayout, hintText, binding_actionbarNoShadow, listView, selectedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
