/*
 * Gives typed access to the message center layout: a close image, an open button, a container, a
 * list and the included action bar. inflate builds the tree and passes its root to bind. bind
 * checks the five required views in order and throws, naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityWsMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clostHint;

  /**
   * Nested binding for the included action bar, created from the include's root view.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final Button openPush;

  @NonNull
  public final LinearLayout pushSwitch;

  @NonNull
  public final RecyclerView subjectListView;

  /**
   * Only bind calls this, after all five lookups returned non-null.
   */
  private ActivityWsMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clostHint, @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull Button openPush, @NonNull LinearLayout pushSwitch,
      @NonNull RecyclerView subjectListView) {
    this.rootView = rootView;
    this.clostHint = clostHint;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.openPush = openPush;
    this.pushSwitch = pushSwitch;
    this.subjectListView = subjectListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWsMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWsMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned root is the layout's own LinearLayout. parent, if given,
    // only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ws_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWsMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, skipping the return; id still holds the id that
    // failed.
    missingId: {
      id = R.id.clostHint;
      ImageView clostHint = ViewBindings.findChildViewById(rootView, id);
      if (clostHint == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // Runs as soon as the include is found, before the later lookups; if a later view is
      // missing, this nested binding is dropped along with the exception.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.openPush;
      Button openPush = ViewBindings.findChildViewById(rootView, id);
      if (openPush == null) {
        break missingId;
      }

      id = R.id.pushSwitch;
      LinearLayout pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.subjectListView;
      RecyclerView subjectListView = ViewBindings.findChildViewById(rootView, id);
      if (subjectListView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new ActivityWsMessageCenterBinding((LinearLayout) rootView, clostHint,
          binding_layoutActionbarNoShadow, openPush, pushSwitch, subjectListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
