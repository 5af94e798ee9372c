/*
 * Binds the main found-tab fragment layout: a CoordinatorLayout holding an empty-state container,
 * an included knowledge action bar and a list. inflate builds the tree and hands the root to bind.
 * bind resolves the three children by id in order, wraps the included bar's view in its own
 * binding, and then constructs the instance. The first missing id aborts binding with an exception
 * that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FoundFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * This nested binding covers the included action bar, so its views are reached through this
   * field rather than looked up again.
   */
  @NonNull
  public final ActionbarKnowledgeBinding knowledgeActionBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FoundFragmentBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull FrameLayout emptyContainer, @NonNull ActionbarKnowledgeBinding knowledgeActionBar,
      @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootLayout;
    this.emptyContainer = emptyContainer;
    this.knowledgeActionBar = knowledgeActionBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FoundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FoundFragmentBinding.bind(root);
  }

  @NonNull
  public static FoundFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_knowledge;
      // The view is taken as a plain View because only its id is known here, and the nested
      // binding interprets its children.
      View knowledgeActionBarView = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeActionBarView == null) {
        break missingId;
      }
      // The nested binding is built before recyclerView is looked up, so anything the nested bind
      // raises comes ahead of a missing recyclerView.
      ActionbarKnowledgeBinding knowledgeActionBar = ActionbarKnowledgeBinding.bind(knowledgeActionBarView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout is the last step, so a different root type throws
      // ClassCastException only after all children are found.
      return new FoundFragmentBinding((CoordinatorLayout) rootView, emptyContainer,
          knowledgeActionBar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
