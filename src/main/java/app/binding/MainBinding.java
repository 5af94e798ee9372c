/*
 * Inflates a layout and binds a plain View, a FrameLayout and a FragmentTabHost under a
 * FrameLayout root. Both inflate overloads end in bind. bind resolves the three ids in order and
 * throws NullPointerException naming the first one not found; otherwise every field is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.R;
import com.pelrivel.readlaw.widget.FragmentTabHost;

/**
 * Instances exist only once bind has found all three views, since the constructor is private.
 */
public final class MainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FragmentTabHost tabHost;

  private MainBinding(@NonNull FrameLayout rootView, @NonNull View bottom,
      @NonNull FrameLayout content, @NonNull FragmentTabHost tabHost) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.content = content;
    this.tabHost = tabHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Written with the full package name because the simple name R in this file refers to the
    // imported class.
    View root = inflater.inflate(com.pelrivel.readlaw.R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below. For example, with bottom and content present but
    // no tabHost, id is left at the tabHost id.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = com.willy.ratingbar.R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.pelrivel.readlaw.R.id.tabHost;
      FragmentTabHost tabHost = ViewBindings.findChildViewById(rootView, id);
      if (tabHost == null) {
        break missingId;
      }

      // Casts the root to FrameLayout after all lookups succeed; a root of another type throws
      // ClassCastException here.
      return new MainBinding((FrameLayout) rootView, bottom, content, tabHost);
    }
    // Builds the message from the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
