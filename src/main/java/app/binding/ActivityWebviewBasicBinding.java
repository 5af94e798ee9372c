/*
 * Inflates the activity_webview_basic layout, or wraps one already inflated, and exposes its
 * WebView and ProgressBar beside the RelativeLayout root. Both inflate overloads end in bind. bind
 * needs contentWebView and progressbar, checked in that order, and throws naming the first one
 * absent.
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
 * A view binding class for the layout {@code activity_webview_basic.xml}.
 */
public final class ActivityWebviewBasicBinding implements ViewBinding {
  /**
   * The root view of this layout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.contentWebView.
   */
  @NonNull
  public final WebView contentWebView;

  /**
   * Bound to R.id.progressbar.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ActivityWebviewBasicBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView contentWebView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_webview_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBasicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Example: a tree with the WebView but no progressbar passes the first check, breaks on the
    // second and reports "<package>:id/progressbar".
    missingId: {
      id = R.id.contentWebView;
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ActivityWebviewBasicBinding((RelativeLayout) rootView, contentWebView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
