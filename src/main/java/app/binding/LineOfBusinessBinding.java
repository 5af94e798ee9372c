/*
 * Binds the activity_lineofbusiness layout: a flow layout, a hint and a text view, a selection
 * container, a recycler view, and an included action bar. The inflate overloads inflate detached,
 * attach on request and hand the root to bind. bind finds each child by id in a fixed order. The
 * included action bar is found as a plain view and then wrapped by its own binding class, and the
 * constructor stores that nested binding rather than the view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.zhy.view.flowlayout.FlowLayout;

public final class LineOfBusinessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This FlowLayout is the com.zhy type, not the org.apmem one used by the order evaluation
   * binding, so the layout must declare this class for the lookup to return it.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final TextView hint;

  /**
   * This field holds a nested binding built from the included layout's root, not a view; its
   * children are reached through it.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selected;

  @NonNull
  public final TextView txt;

  private LineOfBusinessBinding(@NonNull RelativeLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull TextView hint, @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout selected, @NonNull TextView txt) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.hint = hint;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.recyclerView = recyclerView;
    this.selected = selected;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineOfBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineOfBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_lineofbusiness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineOfBusinessBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The lookup order is flowLayout, hint, the action bar include, recyclerView, selected, txt,
      // and id always holds the one being tried, so a break reports the first missing id in this
      // order.
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      // The include is fetched as a plain View because only its root is needed here; its typed
      // children come from the nested bind on the next line.
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView is checked, and whatever it throws is not caught
      // here. A fault inside the included layout therefore surfaces before any later missing id is
      // reported.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected;
      LinearLayout selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root element must be a RelativeLayout, or this cast throws a ClassCastException.
      return new LineOfBusinessBinding((RelativeLayout) rootView, flowLayout, hint,
          binding_layoutActionbarNoShadow, recyclerView, selected, txt);
    }
    // Example: a missing txt view produces a message ending in id/txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
