/*
 * Binds activity_user_page to a Button, a Toolbar, a SwipeRefreshLayout and a WebView under a
 * RelativeLayout root. Both inflate overloads end in bind. bind looks up btn, main_toolbar,
 * swipe_refresh_layout and web_profile in that order and builds the binding only when all four are
 * present; otherwise it throws, naming the first missing one. The class only holds references and
 * does not configure any view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserPageBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final Button btn;

  @androidx.annotation.NonNull
  public final Toolbar mainToolbar;

  @androidx.annotation.NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Found by a recursive search beneath the root, so it is located however deeply the layout nests
   * it.
   */
  @androidx.annotation.NonNull
  public final WebView webProfile;

  private UserPageBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull Button btn, @androidx.annotation.NonNull Toolbar mainToolbar,
      @androidx.annotation.NonNull SwipeRefreshLayout swipeRefreshLayout, @androidx.annotation.NonNull WebView webProfile) {
    this.rootView = rootView;
    this.btn = btn;
    this.mainToolbar = mainToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webProfile = webProfile;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static UserPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static UserPageBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_page, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static UserPageBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups stop at the first null, so later views are never searched once one is missing.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      Toolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_profile;
      WebView webProfile = ViewBindings.findChildViewById(rootView, id);
      if (webProfile == null) {
        break missingId;
      }

      // The RelativeLayout cast ties this binding to the layout's current root type. Changing that
      // root in the layout means changing the field, getRoot and this cast together.
      return new UserPageBinding((RelativeLayout) rootView, btn, mainToolbar, swipeRefreshLayout,
          webProfile);
    }
    // getResourceName returns the package-qualified name, so the message identifies the view
    // unambiguously.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
