/*
 * Binds the activity_recyle_view layout, which has no direct views of its own. It holds two
 * included layouts, each wrapped in its own binding class. inflate inflates detached, attaches on
 * request and calls bind. bind finds each include's root by id and passes it to that class's bind,
 * then stores the two nested bindings with the LinearLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class RecyleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionbarBinding layoutActionbar;

  /**
   * RecycleViewBinding is a different class from this RecyleViewBinding despite the near-identical
   * name, and the two must not be swapped.
   */
  @NonNull
  public final RecycleViewBinding layoutRecyleviewView;

  private RecyleViewBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarBinding layoutActionbar,
      @NonNull RecycleViewBinding layoutRecyleviewView) {
    this.rootView = rootView;
    this.layoutActionbar = layoutActionbar;
    this.layoutRecyleviewView = layoutRecyleviewView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_recyle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyleViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The action bar include is resolved and bound before the recycler include is looked up. If
      // the first is missing, the second is never checked.
      id = R.id.layout_actionbar;
      View layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }
      // Whatever the nested bind throws for a fault inside the included layout is not caught here
      // and replaces the missing-id message below.
      ActionbarBinding binding_layoutActionbar = ActionbarBinding.bind(layoutActionbar);

      id = R.id.layout_recyleview_view;
      View layoutRecyleviewView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecyleviewView == null) {
        break missingId;
      }
      // The include is found under the id layout_recyleview_view and bound with
      // RecycleViewBinding, so the layout's include must carry exactly that id.
      RecycleViewBinding binding_layoutRecyleviewView = RecycleViewBinding.bind(layoutRecyleviewView);

      // The root element must be a LinearLayout, or this cast fails.
      return new RecyleViewBinding((LinearLayout) rootView, binding_layoutActionbar,
          binding_layoutRecyleviewView);
    }
    // Only the outer include ids can reach this message; a failure inside either nested bind exits
    // through that bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
