/*
 * Binds the activity_system_permission layout, a LinearLayout root holding a LinearLayout named
 * list and a TextView settingPage. inflate builds the tree and may attach it, then bind finds both
 * ids in order or throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class SystemPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a LinearLayout, not an adapter-backed list, so its contents are whatever child views
   * it holds.
   */
  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView settingPage;

  private SystemPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout list,
      @NonNull TextView settingPage) {
    this.rootView = rootView;
    this.list = list;
    this.settingPage = settingPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root for bind; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_system_permission, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. Attaching happens before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.settingPage;
      TextView settingPage = ViewBindings.findChildViewById(rootView, id);
      if (settingPage == null) {
        break missingId;
      }

      // Reached only when list and settingPage were both found. A root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new SystemPermissionBinding((LinearLayout) rootView, list, settingPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
