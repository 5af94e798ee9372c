/*
 * Binds the partner college fragment layout, whose LinearLayout root holds one required WebView.
 * inflate builds the tree and passes its root to bind, which throws naming collegeTabWebView if
 * that view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class FragmentPartnerCollegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView collegeTabWebView;

  private FragmentPartnerCollegeBinding(@NonNull LinearLayout rootView,
      @NonNull WebView collegeTabWebView) {
    this.rootView = rootView;
    this.collegeTabWebView = collegeTabWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartnerCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartnerCollegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own root; attaching to parent afterwards
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_partner_college, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartnerCollegeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id that can reach the throw is collegeTabWebView.
    missingId: {
      id = R.id.collegeTabWebView;
      WebView collegeTabWebView = ViewBindings.findChildViewById(rootView, id);
      if (collegeTabWebView == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type throws ClassCastException.
      return new FragmentPartnerCollegeBinding((LinearLayout) rootView, collegeTabWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
