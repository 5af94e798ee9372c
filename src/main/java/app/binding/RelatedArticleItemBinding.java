package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrivel.readlaw.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource {@code R.layout.item_related_article}.
 */
public final class RelatedArticleItemBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to LinearLayout. getRoot returns it with that
   * narrower type.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView title;

  private RelatedArticleItemBinding(@NonNull LinearLayout root, @NonNull TextView title) {
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates a new view hierarchy from the given layout resource and binds it to
   * the root.
   *
   * @param inflater LayoutInflater used to inflate the view of layout resource.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   * @return the new RelatedArticleItemBinding for the inflated root view.
   */
  @NonNull
  public static RelatedArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater apply parent's layout
    // params. It still returns the inflated view itself rather than parent, and bind needs that
    // view.
    View view = inflater.inflate(R.layout.item_related_article, parent, false);
    if (attachToParent) {
      // Although parent is @Nullable, it must be non-null when attachToParent is true, or this
      // call throws.
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Convenience method which invokes {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   * with attachToParent = false.
   *
   * @param inflater LayoutInflater used to inflate the view of layout resource.
   * @return the new RelatedArticleItemBinding for the inflated root view.
   */
  @NonNull
  public static RelatedArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds the views from the given root.
   *
   * @param rootView Root view of the given layout resource.
   * @return the new RelatedArticleItemBinding bound to views of the given rootView.
   * @throws NullPointerException if a required view is missing in the given rootView.
   */
  @NonNull
  public static RelatedArticleItemBinding bind(@NonNull View rootView) {
    // A null result is reported as a missing view, named by its resource name, so no binding is
    // built with a null field.
    final TextView title = ViewBindings.findChildViewById(rootView, R.id.txt_title);
    if (title == null) {
      final String missingId = rootView.getResources().getResourceName(R.id.txt_title);
      throw new NullPointerException("Missing required view with ID: "
          .concat(missingId));
    }
    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new RelatedArticleItemBinding((LinearLayout) rootView, title);
  }
}
