/*
 * Inflates a layout holding an included action bar, a ProgressBar and a WebView, and exposes them
 * as public final fields behind the ViewBinding interface. Both inflate overloads end in bind.
 * bind checks the three ids in order and throws NullPointerException naming the first one absent.
 * Otherwise it returns an instance whose fields are all non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class CommonWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webView;

  private CommonWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow,
      @NonNull ProgressBar progressbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.progressbar = progressbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false, so the returned view is the layout root itself, which bind needs and
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWebviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The include is bound straight after its lookup. An id missing inside it therefore throws
      // from the nested bind before progressbar or webView are checked.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new CommonWebviewBinding((LinearLayout) rootView, binding_layoutActionbarNoShadow,
          progressbar, webView);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
