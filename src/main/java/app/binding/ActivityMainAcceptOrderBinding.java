/*
 * Binds the accept-order main screen layout under a FrameLayout root: a publish ImageButton, three
 * LinearLayout entries, a Toolbar and a RecyclerView. bind looks these six views up one after
 * another and builds the binding once all are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainAcceptOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Named btnPublish but bound to the view with id imgbtn_publish, so search the layout for that
   * id, not for the field name.
   */
  @NonNull
  public final ImageButton btnPublish;

  @NonNull
  public final LinearLayout lyOrder;

  @NonNull
  public final LinearLayout lyOrderAll;

  @NonNull
  public final LinearLayout lySetting;

  /**
   * The view under main_toolbar must be this appcompat Toolbar or a subclass of it; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMainAcceptOrderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnPublish, @NonNull LinearLayout lyOrder,
      @NonNull LinearLayout lyOrderAll, @NonNull LinearLayout lySetting,
      @NonNull Toolbar mainToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.lyOrder = lyOrder;
    this.lyOrderAll = lyOrderAll;
    this.lySetting = lySetting;
    this.mainToolbar = mainToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainAcceptOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainAcceptOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true. Attaching happens through
    // addView, so the returned root is the FrameLayout itself.
    View root = inflater.inflate(R.layout.activity_main_accept_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainAcceptOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Here and in each step below, the id is set first so that a null result breaks out with id
      // naming that view. For example, a layout without ly_setting breaks after three views were
      // found and reports ly_setting.
      id = R.id.imgbtn_publish;
      ImageButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.ly_order;
      LinearLayout lyOrder = ViewBindings.findChildViewById(rootView, id);
      if (lyOrder == null) {
        break missingId;
      }

      id = R.id.ly_order_all;
      LinearLayout lyOrderAll = ViewBindings.findChildViewById(rootView, id);
      if (lyOrderAll == null) {
        break missingId;
      }

      id = R.id.ly_setting;
      LinearLayout lySetting = ViewBindings.findChildViewById(rootView, id);
      if (lySetting == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only with all six views non-null; the root must be a FrameLayout for this cast to
      // succeed.
      return new ActivityMainAcceptOrderBinding((FrameLayout) rootView, btnPublish, lyOrder,
          lyOrderAll, lySetting, mainToolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
