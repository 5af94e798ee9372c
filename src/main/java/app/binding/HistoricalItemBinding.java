/*
 * Binds a historical list item whose LinearLayout root must contain a LinearLayout with the
 * timeline id, throwing with that id's name when it is absent.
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

public final class HistoricalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The inner timeline container, a separate view from the root even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout timelineLy;

  private HistoricalItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout timelineLy) {
    this.rootView = rootView;
    this.timelineLy = timelineLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoricalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoricalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then attaches by hand if asked, so bind receives the item root
    // and never parent.
    View root = inflater.inflate(R.layout.item_historical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoricalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id checked, so any failure message names this one view.
      id = R.id.timeline_ly;
      LinearLayout timelineLy = ViewBindings.findChildViewById(rootView, id);
      if (timelineLy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new HistoricalItemBinding((LinearLayout) rootView, timelineLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
