/*
 * Binds activity_profile_web, whose RelativeLayout root contains a button, a toolbar, a
 * SwipeRefreshLayout and a WebView, to typed fields. Both inflate methods delegate to bind, which
 * resolves the four children by id in a fixed order and throws NullPointerException for the first
 * one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ProfileWebBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a RelativeLayout, since bind casts the passed root to that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WebView webProfile;

  private ProfileWebBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull Toolbar mainToolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull WebView webProfile) {
    this.rootView = rootView;
    this.btn = btn;
    this.mainToolbar = mainToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webProfile = webProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself, while a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_profile_web, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileWebBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the first child that was not
    // found. For example, if the toolbar is absent, the message names main_toolbar and the later
    // lookups are skipped.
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

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new ProfileWebBinding((RelativeLayout) rootView, btn, mainToolbar, swipeRefreshLayout,
          webProfile);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
