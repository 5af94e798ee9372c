/*
 * Binds the activity_verification_webview layout, a LinearLayout root with a progress bar and a
 * web view. inflate builds the tree and hands it to bind. bind requires both children, checking
 * the progress bar before the web view, and otherwise throws with the name of the first one
 * absent.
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

public final class VerificationWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webViewLawyerCredential;

  private VerificationWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbar, @NonNull WebView webViewLawyerCredential) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.webViewLawyerCredential = webViewLawyerCredential;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that parent, when given, only supplies layout params;
    // the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verification_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Reached only if the progress bar was found, so if both views are absent the message names
      // progressbar.
      id = R.id.webViewLawyerCredential;
      WebView webViewLawyerCredential = ViewBindings.findChildViewById(rootView, id);
      if (webViewLawyerCredential == null) {
        break missingId;
      }

      // rootView is cast only here, after both lookups succeed.
      return new VerificationWebviewBinding((LinearLayout) rootView, progressbar,
          webViewLawyerCredential);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
