/*
 * Gives typed access to the views of the activity_folder layout. The inflate overloads build the
 * view tree, and bind looks up each required child in a fixed order, wraps the included action bar
 * in its own ActionbarNoShadowBinding, and returns an instance only when every lookup succeeds. A
 * missing child stops binding with an exception naming the first absent id.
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

public final class ActivityFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding made from the included action bar view rather than that view, so its inner
   * views are reached through it.
   */
  @NonNull
  public final ActionbarNoShadowBinding actionbar;

  @NonNull
  public final LinearLayout createLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  private ActivityFolderBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarNoShadowBinding actionbar, @NonNull LinearLayout createLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView cancelText,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.createLayout = createLayout;
    this.recyclerView = recyclerView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. The addView
    // below does the attaching, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's id; only a full
    // pass reaches the return.
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      ActionbarNoShadowBinding actionbar = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.ly_create;
      LinearLayout createLayout = ViewBindings.findChildViewById(rootView, id);
      if (createLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityFolderBinding((LinearLayout) rootView, actionbar, createLayout,
          recyclerView, cancelText, confirmText);
    }
    // The first gap decides the message: with ly_create and txt_confirm both absent, id is still
    // R.id.ly_create at the break, giving text like "Missing required view with ID:
    // <package>:id/ly_create".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
