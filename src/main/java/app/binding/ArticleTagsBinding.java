/*
 * Wraps the item_article_tags layout, giving typed access to its LinearLayout root and the one
 * required TextView; the inflate overloads create the views and hand them to bind, which checks
 * them, so any instance holds non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrivel.readlaw.R;

public final class ArticleTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtTag;

  private ArticleTagsBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.txtTag = txtTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for that
    // parent without adding the view; attaching is done just below, which needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.item_article_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleTagsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id for the error message.
    int id;
    missingId: {
      id = R.id.txt_tag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new ArticleTagsBinding((LinearLayout) rootView, txtTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
