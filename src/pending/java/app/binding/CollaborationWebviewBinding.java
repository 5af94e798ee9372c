package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollaborationWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView collaborationCommonWebview;

  @NonNull
  public final ActionbarNoShadowBinding layoutActionbarNoShadow;

  @NonNull
  public final ProgressBar progressbar;

  private CollaborationWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull WebView collaborationCommonWebview,
      @NonNull ActionbarNoShadowBinding layoutActionbarNoShadow, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.collaborationCommonWebview = collaborationCommonWebview;
    this.layoutActionbarNoShadow = layoutActionbarNoShadow;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollaborationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollaborationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the inflated root, not parent. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_collaboration_webview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollaborationWebviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.collaborationCommonWebview;
      WebView collaborationCommonWebview = ViewBindings.findChildViewById(rootView, id);
      if (collaborationCommonWebview == null) {
        break missingId;
      }

      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The included action bar is bound as soon as it is found, before the progress bar is looked
      // up.
      ActionbarNoShadowBinding binding_layoutActionbarNoShadow = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout. It runs only
      // after every child was found.
      return new CollaborationWebviewBinding((LinearLayout) rootView, collaborationCommonWebview,
          binding_layoutActionbarNoShadow, progressbar);
    }
    // id still holds the lookup that came back null, so the message names the first missing view
    // in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
