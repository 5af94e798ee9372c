/*
 * Wraps the layout_tab_icon layout, whose root is a single ImageView with no child views. Both
 * inflate overloads end in bind, which only checks for null and casts the root to ImageView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrivel.readlaw.R;

/**
 * A view binding class for the layout file 'layout_tab_icon.xml'
 */
public final class LayoutTabIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Private, so bind is the only constructor path.
   */
  private LayoutTabIconBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the ImageView root itself. Attaching it, if asked, requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tab_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabIconBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only guard. Casting null succeeds in Java, so
    // without it a null root would produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutTabIconBinding((ImageView) rootView);
  }
}
