/*
 * Binds the activity_mine_author_follow layout: a LinearLayout root with an included action bar, a
 * RecyclerView and a SwipeRefreshLayout. Either inflate overload creates the tree and calls bind.
 * bind resolves the three ids in that order and wraps the include in an ActionbarNoShadowBinding.
 * It then returns the holder, or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MineAuthorFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapper binding for the included action bar, built in bind from the view under
   * layout_actionbar_no_shadow.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Reached only from bind after all three lookups succeeded, so no field is ever null.
   */
  private MineAuthorFollowBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAuthorFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAuthorFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate itself, so the result is the layout root. When the
    // flag is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_mine_author_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAuthorFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is looked up first, so a layout missing it reports layout_actionbar_no_shadow
      // even if the other two views are also absent.
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ActionbarNoShadowBinding.bind always receives an
      // existing view.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; otherwise
      // ClassCastException is thrown instead of the missing-view exception.
      return new MineAuthorFollowBinding((LinearLayout) rootView, binding_layoutActionbarNoShadow,
          recyclerView, swipeRefreshLayout);
    }
    // Converts the last attempted id into a name such as package:id/recyclerView for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
