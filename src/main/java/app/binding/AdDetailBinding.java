/*
 * Wraps the activity_ad_detail layout and exposes its action bar include, progress bar and web
 * view as typed fields. Callers either inflate the layout through one of the two inflate methods
 * or hand an already built root to bind. Both paths end in bind, which looks up every required
 * child and throws if one is absent. Fields are final, so a binding refers to one view tree for
 * its whole life.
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

public final class AdDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionbarNoShadowBinding actionbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webLegal;

  private AdDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionbarNoShadowBinding actionbar, @NonNull ProgressBar progressBar,
      @NonNull WebView webLegal) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.progressBar = progressBar;
    this.webLegal = webLegal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ad_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view in lookup order; a layout lacking only web_legal reports web_legal.
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The include's root is wrapped in its own nested binding, so callers reach the action bar's
      // children through actionbar.
      ActionbarNoShadowBinding actionbar = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_legal;
      WebView webLegal = ViewBindings.findChildViewById(rootView, id);
      if (webLegal == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AdDetailBinding((RelativeLayout) rootView, actionbar, progressBar, webLegal);
    }
    // Turns the numeric id into its resource name for the message; every missing view is reported
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
