/*
 * Wraps the empty-state layout. inflate builds it, and bind casts its root to LinearLayout, after
 * which the constructor fills each child field by an id search from that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrivel.readlaw.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for empty_view: the root (also as emptyLayout) with its picture, loading indicator, title
 * and text lines.
 */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final View loadingView;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyText;

  private EmptyViewBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
    // emptyLayout and rootLayout are one object, so changes made through either act on the same
    // view.
    this.emptyLayout = rootLayout;
    // Child lookups happen here with findViewById, which also checks the root itself. Nothing here
    // tests the result for null or throws on a missing id, unlike the bind methods that use
    // findChildViewById.
    this.emptyImage = rootLayout.findViewById(R.id.emptyImage);
    this.loadingView = rootLayout.findViewById(R.id.loadingView);
    this.emptyTitle = rootLayout.findViewById(R.id.emptyTitle);
    this.emptyText = rootLayout.findViewById(R.id.emptyText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return EmptyViewBinding.bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // This explicit check on the annotated parameter makes a null root fail with the name rootView
    // rather than inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyViewBinding((LinearLayout) rootView);
  }
}
