/*
 * Binds the course introduction layout: an included short empty-state view, wrapped in its own
 * EmptyViewShortBinding, and a NoScrollWebView. bind finds the included view by ID and wraps it,
 * then finds the web view. It throws with the missing ID if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;
import com.quavoria.widget.NoScrollWebView;

public final class CourseIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so the empty-state children are reached through its fields rather than by ID
   * lookups on this root.
   */
  @NonNull
  public final EmptyViewShortBinding emptyView;

  @NonNull
  public final NoScrollWebView webView;

  /**
   * Stores the wrapper built in bind together with the web view; it does no lookups of its own.
   */
  private CourseIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewShortBinding emptyView, @NonNull NoScrollWebView webView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams; when attachToParent is true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_course_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseIntroduceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    missingId: {
      id = R.id.layout_common_empty_view_short;
      // Found as a plain View; only after the null check is it passed to
      // EmptyViewShortBinding.bind, so that call never receives null from here.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyViewShortBinding binding_emptyView = EmptyViewShortBinding.bind(emptyView);

      id = R.id.webView;
      // Looked up after the nested bind, so the empty-state view is wrapped before the web view is
      // checked.
      NoScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the fragment layout's root to be a LinearLayout.
      return new CourseIntroduceBinding((LinearLayout) rootView, binding_emptyView, webView);
    }
    // id is still the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
