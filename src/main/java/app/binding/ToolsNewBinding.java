/*
 * Binds the tools screen layout: a rounded search area, an XTabLayout and a RecyclerView under a
 * LinearLayout root. inflate creates the tree, and bind resolves the three children in order. It
 * builds the binding only when all of them exist, and otherwise throws with the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kproduce.roundcorners.RoundLinearLayout;
import com.pelrivel.readlaw.R;
import com.xtablayout.xtablayout.XTabLayout;

public final class ToolsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID ly_search must be a RoundLinearLayout, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout searchLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * Receives views bind has already found; the argument order differs from no field and is matched
   * in bind's return.
   */
  private ToolsNewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout searchLayout, @NonNull RecyclerView recyclerView,
      @NonNull XTabLayout tabLayout) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; addView below requires it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tools_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.ly_search;
      RoundLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Checked after ly_search, so with both absent the error names ly_search.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a LinearLayout root.
      return new ToolsNewBinding((LinearLayout) rootView, searchLayout, recyclerView, tabLayout);
    }
    // Turns the failed numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
