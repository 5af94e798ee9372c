/*
 * Binds an inflated web page screen made of a WebView, a progress bar and an included action bar,
 * which is wrapped in its own nested binding. inflate creates the view tree and calls bind, which
 * finds each child in order, builds the nested binding from the included view, and throws naming
 * the first absent id.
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

/**
 * A view binding class for the layout file R.layout.activity_webview
 */
public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView contentWebView;

  /**
   * Nested binding for the included action bar; reach that bar's children through this object
   * rather than from the root.
   */
  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final ProgressBar progressbar;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView contentWebView, @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root that bind expects;
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.contentWebView;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      // Kept as a plain View because only its presence is tested here; the view is then handed to
      // the nested binding's bind.
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method before progressbar is looked
      // up.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only after all three lookups succeed.
      return new ActivityWebviewBinding((RelativeLayout) rootView, contentWebView,
          binding_layoutActionbarNoShadow, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
