/*
 * Maps the activity_fav_folder layout onto typed fields: an included action bar, four LinearLayout
 * sections, a RecyclerView and a count label. The inflate overloads only inflate and optionally
 * attach; they leave all lookups to bind. bind checks seven children in the order they appear in
 * its block and binds the action bar include as soon as its root is found. If a child is missing,
 * no instance is built and the exception names the id of the first missing child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityFavFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included action bar; its inner views are reached through this object.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbar;

  @NonNull
  public final LinearLayout lyArticles;

  @NonNull
  public final LinearLayout lyCodeView;

  @NonNull
  public final LinearLayout lyCreate;

  @NonNull
  public final LinearLayout lyTtCode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtCodeCount;

  private ActivityFavFolderBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarNoShadowBinding layoutActionbar, @NonNull LinearLayout lyArticles,
      @NonNull LinearLayout lyCodeView, @NonNull LinearLayout lyCreate,
      @NonNull LinearLayout lyTtCode, @NonNull RecyclerView recyclerView,
      @NonNull TextView txtCodeCount) {
    this.rootView = rootView;
    this.layoutActionbar = layoutActionbar;
    this.lyArticles = lyArticles;
    this.lyCodeView = lyCodeView;
    this.lyCreate = lyCreate;
    this.lyTtCode = lyTtCode;
    this.recyclerView = recyclerView;
    this.txtCodeCount = txtCodeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must place the returned root
    // into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached. The manual addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fav_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavFolderBinding bind(@NonNull View rootView) {
    // Leaving this block early means the view with this id is missing.
    int id;
    // The action bar is checked first here, so a layout missing both the action bar and
    // ly_articles reports layout_actionbar_no_shadow. If only ly_tt_code is missing, the first
    // four checks pass and ly_tt_code is named, while recycler_view and txt_code_count are never
    // looked up.
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }
      // Wraps the include's root so the layoutActionbar field exposes that layout's binding.
      ActionbarNoShadowBinding binding_layoutActionbar = ActionbarNoShadowBinding.bind(layoutActionbar);

      id = R.id.ly_articles;
      LinearLayout lyArticles = ViewBindings.findChildViewById(rootView, id);
      if (lyArticles == null) {
        break missingId;
      }

      id = R.id.ly_code_view;
      LinearLayout lyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (lyCodeView == null) {
        break missingId;
      }

      id = R.id.ly_create;
      LinearLayout lyCreate = ViewBindings.findChildViewById(rootView, id);
      if (lyCreate == null) {
        break missingId;
      }

      id = R.id.ly_tt_code;
      LinearLayout lyTtCode = ViewBindings.findChildViewById(rootView, id);
      if (lyTtCode == null) {
        break missingId;
      }

      // The lookup uses R.id.recycler_view, which is a different constant from the
      // R.id.recyclerView used by the coupon list binding.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_code_count;
      TextView txtCodeCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCodeCount == null) {
        break missingId;
      }

      // Reached only after all seven children were found. The cast requires the root to be a
      // LinearLayout.
      return new ActivityFavFolderBinding((LinearLayout) rootView, binding_layoutActionbar,
          lyArticles, lyCodeView, lyCreate, lyTtCode, recyclerView, txtCodeCount);
    }
    // The id still holds the value from the failed lookup, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
