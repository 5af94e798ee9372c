/*
 * Binds a layout whose RelativeLayout root holds an included action bar layout, a ProgressBar and
 * a WebView. inflate creates the views and calls bind. bind checks the three children in order and
 * hands the included layout to its own binding. It throws NullPointerException naming the first id
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ActivityTgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionbarNoShadowBinding actionbar;

  /**
   * Found under the id progressbar, spelled in lower case unlike this field.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityTgBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionbarNoShadowBinding actionbar, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root. A non-null parent only supplies
    // layout params, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_tg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTgBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      View layout_actionbar_no_shadow = ViewBindings.findChildViewById(rootView, id);
      if (layout_actionbar_no_shadow == null) {
        break missingId;
      }
      // The nested bind can throw for its own missing views before progressbar and webView are
      // ever looked up.
      ActionbarNoShadowBinding actionbar = ActionbarNoShadowBinding.bind(layout_actionbar_no_shadow);

      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityTgBinding((RelativeLayout) rootView, actionbar, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
