/*
 * Gives typed access to the views of the activity_legal_detail layout: an included action bar, a
 * progress bar, a text view and a WebView. The inflate overloads inflate the layout and hand its
 * root to bind. bind builds the nested action bar binding from the include's root and then finds
 * the remaining three views. The first one that is missing causes a NullPointerException naming
 * its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class LegalDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the included layout found at layout_actionbar_no_shadow, not a single
   * view.
   */
  @NonNull
  public final ActionbarNoShadowBinding actionBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView testUrl;

  @NonNull
  public final WebView webLegal;

  private LegalDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionbarNoShadowBinding actionBar, @NonNull ProgressBar progressBar,
      @NonNull TextView testUrl, @NonNull WebView webLegal) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.progressBar = progressBar;
    this.testUrl = testUrl;
    this.webLegal = webLegal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params for the root. A caller passing
    // attachToParent as true must pass a parent, for the addView below.
    View root = inflater.inflate(R.layout.activity_legal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves the id that was not found. The include is
    // resolved first, so a missing action bar is reported before any later view is checked.
    missingId: {
      id = R.id.layout_actionbar_no_shadow;
      View layoutActionbarNoShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbarNoShadow == null) {
        break missingId;
      }
      // The nested binding is built immediately from the include's root, before progressbar,
      // testUrl and web_legal are looked up.
      ActionbarNoShadowBinding actionBar = ActionbarNoShadowBinding.bind(layoutActionbarNoShadow);

      // The id is spelled progressbar, in lower case, while the field is progressBar.
      id = R.id.progressbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.testUrl;
      TextView testUrl = ViewBindings.findChildViewById(rootView, id);
      if (testUrl == null) {
        break missingId;
      }

      id = R.id.web_legal;
      WebView webLegal = ViewBindings.findChildViewById(rootView, id);
      if (webLegal == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup succeeds.
      return new LegalDetailBinding((RelativeLayout) rootView, actionBar, progressBar, testUrl,
          webLegal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
