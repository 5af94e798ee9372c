package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class Activity face verification webview binding. 
 * 
 */
public final class ActivityFaceVerificationWebviewBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout with both children present. Otherwise bind throws before any
   * binding exists.
   */
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * The Progress bar.
   */
  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  /**
   * The Web view.
   */
  @androidx.annotation.NonNull
  public final WebView webView;

  private ActivityFaceVerificationWebviewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ProgressBar progressBar,
      @androidx.annotation.NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity face verification webview binding.
   *
   * @param inflater the inflater
   * @return the activity face verification webview binding
   */
  @androidx.annotation.NonNull
  public static ActivityFaceVerificationWebviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity face verification webview binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity face verification webview binding
   */
  @androidx.annotation.NonNull
  public static ActivityFaceVerificationWebviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params. A null parent with
    // attachToParent true throws a NullPointerException on the next call.
    View root = inflater.inflate(R.layout.activity_face_verification_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity face verification webview binding.
   *
   * @param rootView the root view
   * @return the activity face verification webview binding
   */
  @androidx.annotation.NonNull
  public static ActivityFaceVerificationWebviewBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The id is progressbar in lower case, unlike the field progressBar. The web view likewise
      // comes from webViewFace, not webView. Renaming a field does not rename its id.
      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webViewFace;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityFaceVerificationWebviewBinding((LinearLayout) rootView, progressBar,
          webView);
    }
    // This is reached only after a break. The name reported is that of the first lookup that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
