/*
 * Binds the fragment_knowledge layout to a nested action-bar binding, a TabLayout and a
 * NoScrollViewPager, all under a LinearLayout root. Each inflate overload inflates the layout and
 * hands the root to bind. bind resolves the children by id in a fixed order and wraps the
 * action-bar child with ActionbarCustomBinding. On the first absent id it throws a
 * NullPointerException carrying that id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.pelrivel.readlaw.R;
import com.quavoria.widget.NoScrollViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included action bar as a binding object, so its inner views are reached through this
   * field's own fields.
   */
  @NonNull
  public final ActionbarCustomBinding actionBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private KnowledgeBinding(@NonNull LinearLayout rootView, @NonNull ActionbarCustomBinding actionBar,
      @NonNull TabLayout tabLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes are not turned into layout params until
    // it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_knowledge, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.layout_actionbar_custom;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Runs only after the action-bar child was found, so the nested bind never receives null;
      // its own failures propagate from here.
      ActionbarCustomBinding binding_actionBar = ActionbarCustomBinding.bind(actionBar);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The pager is looked up last, so if tabLayout is also absent, tabLayout is the id named in
      // the exception.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new KnowledgeBinding((LinearLayout) rootView, binding_actionBar, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
