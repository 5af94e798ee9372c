/*
 * Binds include_empty_4_all, a LinearLayout holding an emptyTxt TextView. With only one child to
 * check, bind skips the labelled block the other bindings use and throws right away when that view
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmptyBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root, so getRoot() and container are interchangeable.
   */
  @androidx.annotation.NonNull
  public final LinearLayout container;

  @androidx.annotation.NonNull
  public final TextView emptyText;

  /**
   * Parameters come in the order rootView, emptyText, container, unlike the field order, so bind
   * passes emptyText second.
   */
  private EmptyBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView emptyText, @androidx.annotation.NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.emptyText = emptyText;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static EmptyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static EmptyBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_empty_4_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static EmptyBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looked up among the root's descendants, so the root's own ID is not matched by this search.
    TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.emptyTxt);
    if (emptyText == null) {
      // Uses R.id.emptyTxt directly, because a single lookup needs no id variable to remember
      // which view failed.
      String missingId = rootView.getResources().getResourceName(R.id.emptyTxt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout also serves as the container.
    return new EmptyBinding((LinearLayout) rootView, emptyText, (LinearLayout) rootView);
  }
}
