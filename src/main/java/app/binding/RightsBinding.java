/*
 * Binds the activity_rights layout, a LinearLayout root that holds a WebView. The inflate
 * overloads inflate the layout and call bind. bind finds the WebView by id and throws a
 * NullPointerException naming web_rights if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RightsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webRights;

  /**
   * Stores the views that bind resolved; it performs no checks of its own.
   */
  private RightsBinding(@NonNull LinearLayout rootView, @NonNull WebView webRights) {
    this.rootView = rootView;
    this.webRights = webRights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rights, parent, false);
    // Attaching with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightsBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.web_rights;
      WebView webRights = ViewBindings.findChildViewById(rootView, id);
      if (webRights == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after the WebView
      // lookup has succeeded.
      return new RightsBinding((LinearLayout) rootView, webRights);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
